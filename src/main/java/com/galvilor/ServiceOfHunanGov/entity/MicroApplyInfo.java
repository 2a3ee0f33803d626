/*
 * Detail record for one application: service metadata, update info, contact, usage counters,
 * display fields, and the current user's collection and scoring state, all as public fields with
 * getters and setters. It repeats applyId, applyName, subTitle, applyUrl and applyIcon from
 * MicroApply but has no type link to it, so moving data between them means copying field by field.
 * No method computes or validates anything.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class MicroApplyInfo {

    public String applyId;
    public String serviceSubject; //服务事项主管机关名称
    public String serviceArea; //服务对象
    public String serviceSite;   //机关名称oid号
    public String serviceVersion; //机关版本号
    public String serviceContent; //服务事项描述

    /**
     * Held as text, so a test for a given value compares strings with equals; == would compare
     * references.
     */
    public String updateStatus;  //是否更新内容 0-不更新 1-更新
    public String mobile; //联系方式
    public String updateContent;  //更新内容

    /**
     * The counters are Integer, not int, so a missing value stays null. Unboxing one or doing
     * arithmetic on it, as in shareNum + 1, throws NullPointerException, so check for null first.
     */
    public Integer shareNum; //分享数量
    public Integer giveLikeNum; //点赞数量
    public Integer browseNum; //浏览数量
    public Integer collectionNum; //收藏数量
    public Integer handleNum; //办理量

    public String applyName;   // 应用名称
    public String subTitle;  //简介
    public String applyUrl;  //应用URL
    public String applyIcon; //应用图标

    /**
     * Text, not boolean. Its accessors are getIsCollection and setIsCollection, so bean-style
     * tools see a property named isCollection.
     */
    public String isCollection; //是否已经收藏

    public String serviceCategoryName;//服务事项大类名称

    public String isUserScore;  //0-未打分 1-已打分
    /**
     * Primitive float starting at 0.0, so an unscored entry and a zero score look alike; only
     * isUserScore tells them apart.
     */
    public float score;  //服务打分

    public String getApplyId() {
        return applyId;
    }

    public String getServiceSubject() {
        return serviceSubject;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public String getServiceSite() {
        return serviceSite;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    /**
     * The counter getters return the stored Integer as it is, so a null counter reaches the caller
     * unchanged.
     */
    public Integer getShareNum() {
        return shareNum;
    }

    public Integer getGiveLikeNum() {
        return giveLikeNum;
    }

    public Integer getBrowseNum() {
        return browseNum;
    }

    public Integer getCollectionNum() {
        return collectionNum;
    }

    public Integer getHandleNum() {
        return handleNum;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    public String getApplyIcon() {
        return applyIcon;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public String getIsUserScore() {
        return isUserScore;
    }

    public float getScore() {
        return score;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setServiceSubject(String serviceSubject) {
        this.serviceSubject = serviceSubject;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public void setServiceSite(String serviceSite) {
        this.serviceSite = serviceSite;
    }

    public void setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setShareNum(Integer shareNum) {
        this.shareNum = shareNum;
    }

    public void setGiveLikeNum(Integer giveLikeNum) {
        this.giveLikeNum = giveLikeNum;
    }

    public void setBrowseNum(Integer browseNum) {
        this.browseNum = browseNum;
    }

    public void setCollectionNum(Integer collectionNum) {
        this.collectionNum = collectionNum;
    }

    public void setHandleNum(Integer handleNum) {
        this.handleNum = handleNum;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }

    public void setApplyIcon(String applyIcon) {
        this.applyIcon = applyIcon;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        this.serviceCategoryName = serviceCategoryName;
    }

    public void setIsUserScore(String isUserScore) {
        this.isUserScore = isUserScore;
    }

    /**
     * Any float is accepted; no range check is applied.
     */
    public void setScore(float score) {
        this.score = score;
    }

    /**
     * Prints all fields, with absent counters shown as null and score as a float such as 0.0. The
     * output includes mobile, so logging it also writes the contact number.
     */
    @Override
    public String toString() {
        return "MicroApplyInfo{" +
                "applyId='" + applyId + '\'' +
                ", serviceSubject='" + serviceSubject + '\'' +
                ", serviceArea='" + serviceArea + '\'' +
                ", serviceSite='" + serviceSite + '\'' +
                ", serviceVersion='" + serviceVersion + '\'' +
                ", serviceContent='" + serviceContent + '\'' +
                ", updateStatus='" + updateStatus + '\'' +
                ", mobile='" + mobile + '\'' +
                ", updateContent='" + updateContent + '\'' +
                ", shareNum=" + shareNum +
                ", giveLikeNum=" + giveLikeNum +
                ", browseNum=" + browseNum +
                ", collectionNum=" + collectionNum +
                ", handleNum=" + handleNum +
                ", applyName='" + applyName + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", applyUrl='" + applyUrl + '\'' +
                ", applyIcon='" + applyIcon + '\'' +
                ", isCollection='" + isCollection + '\'' +
                ", serviceCategoryName='" + serviceCategoryName + '\'' +
                ", isUserScore='" + isUserScore + '\'' +
                ", score=" + score +
                '}';
    }
}
