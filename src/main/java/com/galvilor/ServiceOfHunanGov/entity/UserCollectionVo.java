/*
 * Holds twelve values about a target: ids, display strings, a version, a float score, updateTime
 * and minSeq. Each sits behind a getter and setter with no checks, and toString prints all of them
 * for debugging.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class UserCollectionVo {

    public String id;
    public String targetType;
    public String targetName;
    public String targetIcon;
    public String targetSubTitle;
    public String targetEnable;
    public String targetUrl;
    /**
     * targetVersion is a String, so versions compare as text, not numerically: "1.10" is less than
     * "1.9" under compareTo.
     */
    public String targetVersion;
    /**
     * targetScore is a primitive float, so an instance built without setting it reports 0.0, not
     * null.
     */
    public float targetScore;
    /**
     * updateTime is kept as raw text with no parsing or format check.
     */
    public String updateTime;
    public String targetId;
    /**
     * minSeq is a String, so ordering by it compares text, and "10" sorts before "9".
     */
    public String minSeq;

    public String getId() {
        return id;
    }

    public String getMinSeq() {
        return minSeq;
    }

    public String getTargetEnable() {
        return targetEnable;
    }

    public String getTargetIcon() {
        return targetIcon;
    }

    public String getTargetId() {
        return targetId;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setMinSeq(String minSeq) {
        this.minSeq = minSeq;
    }

    public void setTargetEnable(String targetEnable) {
        this.targetEnable = targetEnable;
    }

    public void setTargetIcon(String targetIcon) {
        this.targetIcon = targetIcon;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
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

    /**
     * Lists fields in declaration order, not accessor order. String fields are single-quoted but
     * targetScore is not, so an unset instance prints targetScore=0.0 while its strings print as
     * 'null'.
     */
    @Override
    public String toString() {
        return "UserCollectionVo{" +
                "id='" + id + '\'' +
                ", targetType='" + targetType + '\'' +
                ", targetName='" + targetName + '\'' +
                ", targetIcon='" + targetIcon + '\'' +
                ", targetSubTitle='" + targetSubTitle + '\'' +
                ", targetEnable='" + targetEnable + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", targetVersion='" + targetVersion + '\'' +
                ", targetScore=" + targetScore +
                ", updateTime='" + updateTime + '\'' +
                ", targetId='" + targetId + '\'' +
                ", minSeq='" + minSeq + '\'' +
                '}';
    }
}
