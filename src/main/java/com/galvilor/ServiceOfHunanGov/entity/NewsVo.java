/*
 * Carries seven string values for one news item, with a getter and setter per field and no
 * validation, copying or derived state; the public fields can also be read or assigned directly.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class NewsVo {

    public String blink;
    public String categoryType;
    /**
     * deploytime is a String, not a date type, so nothing here parses it, and comparing two values
     * with compareTo orders them as text, not as times.
     */
    public String deploytime;
    public String icon;
    public String newsId;
    public String sourceName;
    public String title;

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
}
