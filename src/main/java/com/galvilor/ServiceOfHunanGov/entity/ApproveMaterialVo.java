/*
 * Describes one required application material, such as its title, number of copies and way of
 * submission, as a plain mutable record. ApproveInfoVo carries a list of these, and its toString
 * prints each one through the toString defined here.
 */
package com.galvilor.ServiceOfHunanGov.entity;

/**
 * Every field is a String, including copiesNum, so a count is kept as text and is never parsed or
 * range-checked here. isBlank and isModel are also text rather than booleans.
 */
public class ApproveMaterialVo {
    /*
    材料标题
     */
    public String materialTitle;

    /*
    提交份数
     */
    public String copiesNum;

    /*
    提交形式
     */
    public String commitWay;

    /*
    材料编码
     */
    public String materialId;

    /**
     * 是不是有空白材料样式表
     */
    public String isBlank;

    /**
     * 是不是有材料填写的范本
     */
    public String isModel;

    public String getMaterialTitle() {
        return materialTitle;
    }

    /**
     * Returns the count as stored text. A caller needing a number must parse it and handle null or
     * non-numeric values.
     */
    public String getCopiesNum() {
        return copiesNum;
    }

    public String getCommitWay() {
        return commitWay;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getIsBlank() {
        return isBlank;
    }

    public String getIsModel() {
        return isModel;
    }

    public void setMaterialTitle(String materialTitle) {
        this.materialTitle = materialTitle;
    }

    public void setCopiesNum(String copiesNum) {
        this.copiesNum = copiesNum;
    }

    public void setCommitWay(String commitWay) {
        this.commitWay = commitWay;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setIsBlank(String isBlank) {
        this.isBlank = isBlank;
    }

    public void setIsModel(String isModel) {
        this.isModel = isModel;
    }

    /**
     * Prints every field inside single quotes, so a null value shows as 'null' and cannot be told
     * apart from the literal text null. Inside an ApproveInfoVo's printed list, each material
     * appears in this form.
     */
    @Override
    public String toString() {
        return "ApproveMaterialVo{" +
                "materialTitle='" + materialTitle + '\'' +
                ", copiesNum='" + copiesNum + '\'' +
                ", commitWay='" + commitWay + '\'' +
                ", materialId='" + materialId + '\'' +
                ", isBlank='" + isBlank + '\'' +
                ", isModel='" + isModel + '\'' +
                '}';
    }
}
