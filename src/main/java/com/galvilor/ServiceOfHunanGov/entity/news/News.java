/*
 * Holds one news list entry as seven String fields, each with a plain getter and setter. Because
 * every field is public, values can also be read or written directly. No value is checked,
 * converted or trimmed, so a null or blank string is read back exactly as it was set. NewsPaging
 * groups these entries into pages.
 */
package com.galvilor.ServiceOfHunanGov.entity.news;

public class News {
    public String icon;
    public String blink;
    public String title;
    public String newsId;
    public String sourceName;
    public String deploytime;
    public String categoryType;

    public String getBlink() {
        return blink;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public String getDeploytime() {
        return deploytime;
    }

    public String getIcon() {
        return icon;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getTitle() {
        return title;
    }

    public void setBlink(String blink) {
        this.blink = blink;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public void setDeploytime(String deploytime) {
        this.deploytime = deploytime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints the fields in declaration order, each in single quotes, and a null field shows as
     * 'null'. For example, a News with only title set to A prints title='A' and the other six as
     * 'null'.
     */
    @Override
    public String toString() {
        return "News{" +
                "icon='" + icon + '\'' +
                ", blink='" + blink + '\'' +
                ", title='" + title + '\'' +
                ", newsId='" + newsId + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", deploytime='" + deploytime + '\'' +
                ", categoryType='" + categoryType + '\'' +
                '}';
    }
}
