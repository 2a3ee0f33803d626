/*
 * Holds the basic details of one application matter: its name, score, id, online flag, level,
 * mobile URL and responsible office. Each value sits in a public field with a plain getter and
 * setter. toString reports six of the seven fields.
 */
package com.galvilor.ServiceOfHunanGov.entity.matters;

/**
 * 依申请事项基本信息Bean
 */
public class Approve {

    /**
     * 行使主体事项名称
     */
    public String approveName;

    /**
     * 阳光指数
     */
    public float approveScore;

    /**
     * 行使主体事项ID
     */
    public String id;

    /**
     * 是否提供网上预约: 0:是 1:否
     */
    public String isonline;

    /**
     * 当前登陆者层级
     */
    public Integer minSeq;

    /**
     * 移动终端url地址
     */
    public String mobileterminalurl;

    /**
     * 责任处室
     */
    public String xzssDepName;

    public String getApproveName() {
        return approveName;
    }

    /**
     * The score is a primitive float, so an unset score reads as 0.0 and never as null.
     */
    public float getApproveScore() {
        return approveScore;
    }

    public String getId() {
        return id;
    }

    public String getIsonline() {
        return isonline;
    }

    /**
     * minSeq is an Integer, so this can return null. Unboxing that result into an int would throw
     * a NullPointerException.
     */
    public Integer getMinSeq() {
        return minSeq;
    }

    /**
     * Returns the stored string as is; nothing checks that it is a well-formed URL.
     */
    public String getMobileterminalurl() {
        return mobileterminalurl;
    }

    public String getXzssDepName() {
        return xzssDepName;
    }

    public void setApproveName(String approveName) {
        this.approveName = approveName;
    }

    public void setApproveScore(float approveScore) {
        this.approveScore = approveScore;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }

    public void setMinSeq(Integer minSeq) {
        this.minSeq = minSeq;
    }

    public void setMobileterminalurl(String mobileterminalurl) {
        this.mobileterminalurl = mobileterminalurl;
    }

    public void setXzssDepName(String xzssDepName) {
        this.xzssDepName = xzssDepName;
    }

    @Override
    public String toString() {
        // approveScore is left out of this text, so two objects that differ only in score print
        // the same.
        return "Approve{" +
                "approveName='" + approveName + '\'' +
                ", minSeq=" + minSeq +
                ", xzssDepName='" + xzssDepName + '\'' +
                ", isonline='" + isonline + '\'' +
                ", id='" + id + '\'' +
                ", mobileterminalurl='" + mobileterminalurl + '\'' +
                '}';
    }
}
