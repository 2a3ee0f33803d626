/*
 * Plain holder for one entry with an icon, a title and a subtitle. The fields are public, the
 * accessors add no checks, and toString prints all three.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class AffairsBean {
    /**
     * An int, so an entry whose icon was never set reads as 0.
     */
    public int icon;
    public String title;
    public String subTitle;

    public int getIcon() {
        return icon;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "AffairsBean{" +
                "icon=" + icon +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                '}';
    }
}
