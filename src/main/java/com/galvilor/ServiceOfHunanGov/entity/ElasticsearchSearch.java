/*
 * Carries one search result as public fields with getters and setters. Every field except
 * targetScore is a String, so flags such as judgeLogin and targetEnable, and the updateTime value,
 * are held as text; any interpretation happens in the code that reads them. Unlike AppUpdate, it
 * does not implement Serializable, so it cannot go into a Bundle through putSerializable.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class ElasticsearchSearch {//跳转对象

    public String dataType;
    /**
     * Text rather than boolean, so tests on it compare strings with equals.
     */
    public String judgeLogin;
    public String searchId;
    public String targetEnable;
    public String targetIcon;
    public String targetName;
    /**
     * Primitive float, so an absent value reads as 0.0 rather than null, and a real score of zero
     * looks the same.
     */
    public float targetScore;
    public String targetSubTitle;
    public String targetType;
    public String targetUrl;
    public String targetVersion;
    /**
     * Kept as an unparsed string; no date handling happens in this class.
     */
    public String updateTime;

    public String getDataType() {
        return dataType;
    }

    public String getJudgeLogin() {
        return judgeLogin;
    }

    public String getSearchId() {
        return searchId;
    }

    public String getTargetEnable() {
        return targetEnable;
    }

    public String getTargetIcon() {
        return targetIcon;
    }

    public String getTargetName() {
        return targetName;
    }

    public float getTargetScore() {
        return targetScore;
    }

    public String getTargetSubTitle() {
        return targetSubTitle;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setJudgeLogin(String judgeLogin) {
        this.judgeLogin = judgeLogin;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setTargetEnable(String targetEnable) {
        this.targetEnable = targetEnable;
    }

    public void setTargetIcon(String targetIcon) {
        this.targetIcon = targetIcon;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetScore(float targetScore) {
        this.targetScore = targetScore;
    }

    public void setTargetSubTitle(String targetSubTitle) {
        this.targetSubTitle = targetSubTitle;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
