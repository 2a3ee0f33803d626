/*
 * One application entry as public strings with accessors. enable and judgeLogin are text, not
 * booleans, so their meaning is decided by whatever reads them.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class MicroApply {

    public String applyUrl;  //应用URL
    public String applyName;   // 应用名称
    public String subTitle;  //简介
    public String applyId;   //编码
    public String applyIcon; //应用图标
    public String enable;  //是否有效
    public String judgeLogin;  //判断是否需要登录后才能访问

    public String getApplyUrl() {
        return applyUrl;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getApplyIcon() {
        return applyIcon;
    }

    public String getEnable() {
        return enable;
    }

    public String getJudgeLogin() {
        return judgeLogin;
    }

    public void setApplyUrl(String applyUrl) {
        this.applyUrl = applyUrl;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyIcon(String applyIcon) {
        this.applyIcon = applyIcon;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setJudgeLogin(String judgeLogin) {
        this.judgeLogin = judgeLogin;
    }

    /**
     * Prints every field except judgeLogin, so log output does not show that value.
     */
    @Override
    public String toString() {
        return "MicroApply{" +
                "applyUrl='" + applyUrl + '\'' +
                ", applyName='" + applyName + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", applyId='" + applyId + '\'' +
                ", applyIcon='" + applyIcon + '\'' +
                ", enable='" + enable + '\'' +
                '}';
    }
}
