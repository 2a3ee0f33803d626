package com.galvilor.ServiceOfHunanGov.entity;

/**
 * A menu or tile item: an icon resource id, a title and a subtitle.
 */
public class Bean {
    public int icon;
    public String title;
    public String subTitle;

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
