/*
 * One category block: its name and id, an isMore flag, and the MicroApply entries in data. All are
 * plain fields with accessors.
 */
package com.galvilor.ServiceOfHunanGov.entity;

import java.util.List;

public class HomeCenterApply {
    public String categoryName;
    public boolean isMore;
    public String applyCategoryId;
    public List<MicroApply> data;

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * The getter is isIsMore and the setter setIsMore, so bean-style tools see a property named
     * isMore. The public field can also be used directly.
     */
    public boolean isIsMore() {
        return isMore;
    }

    public String getApplyCategoryId() {
        return applyCategoryId;
    }

    public List<MicroApply> getData() {
        return data;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setIsMore(boolean isMore) {
        this.isMore = isMore;
    }

    public void setApplyCategoryId(String applyCategoryId) {
        this.applyCategoryId = applyCategoryId;
    }

    public void setData(List<MicroApply> data) {
        this.data = data;
    }
}
