/*
 * Holds the details of one application: identity and display fields, usage counters, collection
 * and rating state, service description and contact. Every field is public, and each getter and
 * setter only reads or writes its own field, so both paths give the same result and no value is
 * checked or converted. toString writes all 22 fields in its own order, not in declaration order.
 */
package com.galvilor.ServiceOfHunanGov.entity;

/**
 * 应用信息
 */

public class ApplyInfo {
    /**
     * 应用ID
     */
    public String applyId;
    /**
     * 应用标题
     */
    public String applyName;
    /**
     * 应用二级标题
     */
    public String subTitle;
    /**
     * 应用图标
     */
    public String applyIcon;
    /**
     * 应用地址
     */
    public String applyUrl;

    /**
     * The five counters are boxed Integer, so a missing count stays null, and unboxing one into an
     * int, as in int n = getBrowseNum(), throws NullPointerException when it is null.
     */
    public Integer browseNum;
    public Integer collectionNum;
    public Integer giveLikeNum;
    public Integer shareNum;
    public Integer handleNum;

    /**
     * isCollection and isUserScore are held as String, not boolean, so an unset value is null and
     * reading them means comparing text.
     */
    public String isCollection;
    public String isUserScore;
    /**
     * Unlike the counters, score is a primitive float: it can never be null and defaults to 0.0f,
     * so an unset score cannot be told apart from a score of 0.
     */
    public float score;
    /**
     * 应用主题
     */
    public String serviceSubject;
    /**
     * 适用区域
     */
    public String serviceArea;
    public String serviceSite;
    /**
     * 当前版本
     */
    public String serviceVersion;

    /**
     * updateStatus and updateContent are two separate Strings, and nothing in this class keeps
     * them consistent with each other or with serviceVersion.
     */
    public String updateStatus;
    public String updateContent;
    /**
     * 服务内容
     */
    public String serviceContent;

    /**
     * 服务种类
     */
    public String serviceCategoryName;
    /**
     * 电话
     */
    public String mobile;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyName() {
        return applyName;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * The icon is kept as a String, unlike the int icon in AffairsBean, so the two types cannot
     * share an icon value without conversion.
     */
    public String getApplyIcon() {
        return applyIcon;
    }

    public void setApplyIcon(String applyIcon) {
        this.applyIcon = applyIcon;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }

    /**
     * Returns the boxed value as stored, null included, and the matching setter accepts null just
     * as freely.
     */
    public Integer getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(Integer browseNum) {
        this.browseNum = browseNum;
    }

    public Integer getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(Integer collectionNum) {
        this.collectionNum = collectionNum;
    }

    public Integer getGiveLikeNum() {
        return giveLikeNum;
    }

    public void setGiveLikeNum(Integer giveLikeNum) {
        this.giveLikeNum = giveLikeNum;
    }

    public Integer getShareNum() {
        return shareNum;
    }

    public void setShareNum(Integer shareNum) {
        this.shareNum = shareNum;
    }

    public Integer getHandleNum() {
        return handleNum;
    }

    public void setHandleNum(Integer handleNum) {
        this.handleNum = handleNum;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getIsUserScore() {
        return isUserScore;
    }

    public void setIsUserScore(String isUserScore) {
        this.isUserScore = isUserScore;
    }

    public float getScore() {
        return score;
    }

    /**
     * Any float is stored, including negatives and NaN, because no range is enforced here.
     */
    public void setScore(float score) {
        this.score = score;
    }

    public String getServiceSubject() {
        return serviceSubject;
    }

    public void setServiceSubject(String serviceSubject) {
        this.serviceSubject = serviceSubject;
    }

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }

    public String getServiceSite() {
        return serviceSite;
    }

    public void setServiceSite(String serviceSite) {
        this.serviceSite = serviceSite;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public void setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        this.serviceCategoryName = serviceCategoryName;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Stored as given, with no phone number format checked.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * String fields are wrapped in single quotes and null ones print as the text null, so an unset
     * applyId appears as applyId='null'. Numeric fields print bare, for example shareNum=null or
     * score=0.0.
     */
    @Override
    public String toString() {
        return "ApplyInfo{" +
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
