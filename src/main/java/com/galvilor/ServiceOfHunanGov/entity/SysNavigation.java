/*
 * Describes one bottom navigation entry: an id, plus display settings for icon, link, title, type,
 * parameters and colours, with a separate icon and font colour for the selected state. Values come
 * in through the ten-argument constructor, the setters or the public fields, and are read back
 * through matching getters. No method checks or converts any value. toString renders all ten
 * fields for logging.
 */
package com.galvilor.ServiceOfHunanGov.entity;

/**
 * 底部导航栏
 */

public class SysNavigation {
    /**
     * The id is a String, not a number, and no method here checks it for emptiness or uniqueness.
     */
    public String id;
    public String displayIcon;/**图标**/
    public String displayLinkHref;/**链接地址**/
    public String displayTitle;/**标题**/
    public String displayType;/**类型**/
    public String displayParams;/**参数**/
    public String displayBgColor;/**背景颜色**/
    /**
     * displayIcon and displayFontColor describe the normal state, and displayCheckIcon and
     * displayCheckFontColor describe the selected one. Nothing in this class picks between them.
     */
    public String displayCheckIcon;/**选中状态图标**/
    public String displayFontColor;/**字体颜色**/
    public String displayCheckFontColor;/**选中状态字体颜色**/

    /**
     * Leaves all ten fields null, ready to be filled through the setters.
     */
    public SysNavigation() {
    }

    /**
     * Assigns each argument to the field of the same name, in declaration order. All ten are
     * String, so a swapped pair compiles silently and only shows up as wrong display data.
     */
    public SysNavigation(String id, String displayIcon, String displayLinkHref, String displayTitle, String displayType, String displayParams, String displayBgColor, String displayCheckIcon, String displayFontColor, String displayCheckFontColor) {
        this.id = id;
        this.displayIcon = displayIcon;
        this.displayLinkHref = displayLinkHref;
        this.displayTitle = displayTitle;
        this.displayType = displayType;
        this.displayParams = displayParams;
        this.displayBgColor = displayBgColor;
        this.displayCheckIcon = displayCheckIcon;
        this.displayFontColor = displayFontColor;
        this.displayCheckFontColor = displayCheckFontColor;
    }

    public String getDisplayBgColor() {
        return displayBgColor;
    }

    public String getDisplayCheckFontColor() {
        return displayCheckFontColor;
    }

    public String getDisplayCheckIcon() {
        return displayCheckIcon;
    }

    public String getDisplayFontColor() {
        return displayFontColor;
    }

    public String getDisplayIcon() {
        return displayIcon;
    }

    public String getDisplayLinkHref() {
        return displayLinkHref;
    }

    public String getDisplayParams() {
        return displayParams;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getId() {
        return id;
    }

    public void setDisplayBgColor(String displayBgColor) {
        this.displayBgColor = displayBgColor;
    }

    public void setDisplayCheckFontColor(String displayCheckFontColor) {
        this.displayCheckFontColor = displayCheckFontColor;
    }

    public void setDisplayCheckIcon(String displayCheckIcon) {
        this.displayCheckIcon = displayCheckIcon;
    }

    public void setDisplayFontColor(String displayFontColor) {
        this.displayFontColor = displayFontColor;
    }

    public void setDisplayIcon(String displayIcon) {
        this.displayIcon = displayIcon;
    }

    public void setDisplayLinkHref(String displayLinkHref) {
        this.displayLinkHref = displayLinkHref;
    }

    public void setDisplayParams(String displayParams) {
        this.displayParams = displayParams;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Appends each field as name='value' and quotes nulls too. For example, id "1" with
        // nothing else set gives SysNavigation{id='1', displayIcon='null', ...}, so an unset field
        // reads the same as the literal text null.
        final StringBuilder sb = new StringBuilder("SysNavigation{");
        sb.append("id='").append(id).append('\'');
        sb.append(", displayIcon='").append(displayIcon).append('\'');
        sb.append(", displayLinkHref='").append(displayLinkHref).append('\'');
        sb.append(", displayTitle='").append(displayTitle).append('\'');
        sb.append(", displayType='").append(displayType).append('\'');
        sb.append(", displayParams='").append(displayParams).append('\'');
        sb.append(", displayBgColor='").append(displayBgColor).append('\'');
        sb.append(", displayCheckIcon='").append(displayCheckIcon).append('\'');
        sb.append(", displayFontColor='").append(displayFontColor).append('\'');
        sb.append(", displayCheckFontColor='").append(displayCheckFontColor).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
