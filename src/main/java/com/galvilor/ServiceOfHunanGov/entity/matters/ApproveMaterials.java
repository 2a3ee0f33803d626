/*
 * Describes one application material as six public String fields, each with a plain getter and
 * setter that pass values through unchanged. toString prints all six in declaration order. No
 * field is parsed or checked, so counts and yes/no flags are carried as whatever text was
 * supplied.
 */
package com.galvilor.ServiceOfHunanGov.entity.matters;

/**
 * Describe:申请材料
 */

public class ApproveMaterials {

    // 材料名称
    public String materialTitle;
    // 原件份数
    public String copiesNum;
    // 提交方式
    public String commitWay;
    // 材料编码
    public String materialId;
    // 是否空白
    public String isBlank;
    // 是否模版文本
    public String isModel;

    public String getCommitWay() {
        return commitWay;
    }

    /**
     * copiesNum is text, so a count arrives as a string such as "2" and must be parsed by the
     * caller before any arithmetic.
     */
    public String getCopiesNum() {
        return copiesNum;
    }

    /**
     * isBlank and isModel are Strings rather than booleans; null means never set, and comparisons
     * need equals.
     */
    public String getIsBlank() {
        return isBlank;
    }

    public String getIsModel() {
        return isModel;
    }

    public String getMaterialId() {
        return materialId;
    }

    public String getMaterialTitle() {
        return materialTitle;
    }

    public void setCommitWay(String commitWay) {
        this.commitWay = commitWay;
    }

    public void setCopiesNum(String copiesNum) {
        this.copiesNum = copiesNum;
    }

    public void setIsBlank(String isBlank) {
        this.isBlank = isBlank;
    }

    public void setIsModel(String isModel) {
        this.isModel = isModel;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setMaterialTitle(String materialTitle) {
        this.materialTitle = materialTitle;
    }

    @Override
    public String toString() {
        // Each value is quoted, and null prints as null, e.g. materialTitle "Form" with copiesNum
        // unset gives ApproveMaterials{materialTitle='Form', copiesNum='null', and so on.
        return "ApproveMaterials{" +
                "materialTitle='" + materialTitle + '\'' +
                ", copiesNum='" + copiesNum + '\'' +
                ", commitWay='" + commitWay + '\'' +
                ", materialId='" + materialId + '\'' +
                ", isBlank='" + isBlank + '\'' +
                ", isModel='" + isModel + '\'' +
                '}';
    }
}
