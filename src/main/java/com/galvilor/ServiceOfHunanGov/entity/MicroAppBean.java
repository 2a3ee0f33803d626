/*
 * Holds six string values as a plain mutable bean: each public field has a getter and setter that
 * read or replace it with no checks, so null and empty strings pass through unchanged. Because the
 * fields are public, code can also read or assign them directly without the accessors.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class MicroAppBean {

    public String applyUrl;
    public String applyName;
    public String subTitle;
    public String applyId;
    public String applyIcon;
    /**
     * enable is kept as a String rather than a boolean, so any text is accepted and this class
     * never interprets it.
     */
    public String enable;

    public String getApplyIcon() {
        return applyIcon;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    public String getEnable() {
        return enable;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setApplyIcon(String applyIcon) {
        this.applyIcon = applyIcon;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Lists all six fields in declaration order, each wrapped in single quotes, so an unset field
     * prints as applyUrl='null' rather than failing.
     */
    @Override
    public String toString() {
        return "MicroAppBean{" +
                "applyUrl='" + applyUrl + '\'' +
                ", applyName='" + applyName + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", applyId='" + applyId + '\'' +
                ", applyIcon='" + applyIcon + '\'' +
                ", enable='" + enable + '\'' +
                '}';
    }
}
