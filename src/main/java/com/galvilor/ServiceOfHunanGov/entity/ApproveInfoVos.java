/*
 * A reduced approval record that has the first six scalar fields of ApproveInfoVo with the same
 * names and types, plus approveScore, and no lists. Values can be copied field by field between
 * the two classes without conversion.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class ApproveInfoVos {

    /*
    事项名称
     */
    public String approveName;

    /*
    最小流水号
     */
    public Integer minSeq;

    public String xzssDepName;

    /**
     * 是否支持网上申办
     */
    public String isonline;

    /**
     * 事项id
     */
    public String id;

    /*
    移动端支持情况及地址
    */
    public String mobileterminalurl;

    /**
     * A primitive float that defaults to 0.0. Its getter and setter come after the other setters,
     * and toString leaves it out.
     */
    public float approveScore;

    public String getApproveName() {
        return approveName;
    }

    public Integer getMinSeq() {
        return minSeq;
    }

    public String getXzssDepName() {
        return xzssDepName;
    }

    public String getIsonline() {
        return isonline;
    }

    public String getId() {
        return id;
    }

    public String getMobileterminalurl() {
        return mobileterminalurl;
    }

    public void setApproveName(String approveName) {
        this.approveName = approveName;
    }

    public void setMinSeq(Integer minSeq) {
        this.minSeq = minSeq;
    }

    public void setXzssDepName(String xzssDepName) {
        this.xzssDepName = xzssDepName;
    }

    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobileterminalurl(String mobileterminalurl) {
        this.mobileterminalurl = mobileterminalurl;
    }

    public float getApproveScore() {
        return approveScore;
    }

    public void setApproveScore(float approveScore) {
        this.approveScore = approveScore;
    }

    /**
     * Uses the same layout as ApproveInfoVo's toString for the shared fields, and null values
     * print as null. An instance whose only field set is id "7" prints
     * "ApproveInfoVos{approveName='null'"? No: it prints "ApproveInfoVos{approveName='null',
     * minSeq=null, ..., id='7', ...}" with approveName in quotes because the quote characters are
     * literal text.
     */
    @Override
    public String toString() {
        return "ApproveInfoVos{" +
                "approveName='" + approveName + '\'' +
                ", minSeq=" + minSeq +
                ", xzssDepName='" + xzssDepName + '\'' +
                ", isonline='" + isonline + '\'' +
                ", id='" + id + '\'' +
                ", mobileterminalurl='" + mobileterminalurl + '\'' +
                '}';
    }
}
