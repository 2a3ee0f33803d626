/*
 * Groups a list of MicroAppBean entries under one category described by four strings; the getters
 * and setters pass the strings and the list reference straight through without checks.
 */
package com.galvilor.ServiceOfHunanGov.entity;

import java.util.List;

public class QueryServiceVo {

    public String applyCategoryId;
    public String  categoryIcon;
    public String  categoryName;
    /**
     * isMore is stored as text rather than a boolean, and nothing in this class reads or
     * interprets it.
     */
    public String  isMore;
    /**
     * setApplyVoList stores the caller's list itself, so later changes to that list show through
     * this object; the field stays null until it is set.
     */
    public List<MicroAppBean> applyVoList;

    public String getApplyCategoryId() {
        return applyCategoryId;
    }

    public List<MicroAppBean> getApplyVoList() {
        return applyVoList;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getIsMore() {
        return isMore;
    }

    public void setApplyCategoryId(String applyCategoryId) {
        this.applyCategoryId = applyCategoryId;
    }

    public void setApplyVoList(List<MicroAppBean> applyVoList) {
        this.applyVoList = applyVoList;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setIsMore(String isMore) {
        this.isMore = isMore;
    }
}
