/*
 * Holds one category of service items as a plain data holder: its id, name and icon, the list of
 * MicroApply entries under it, and a flag saying whether more entries exist. Values are reached
 * through the public fields or through matching getters and setters, and no method validates,
 * converts or derives anything.
 */
package com.galvilor.ServiceOfHunanGov.entity;

import java.util.List;

/**
 * 描述：热门服务事项（原查询服务事项）
 */


public class QueryService {
    public String applyCategoryId;/**服务事项类型ID**/
    public String categoryName;/**服务事项类型名称**/
    public List<MicroApply> applyVoList;/**微应用集合**/
    public String categoryIcon;/**服务事项类型icon**/
    public String isMore;/**是否有更多**/

    public String getApplyCategoryId() { return applyCategoryId; }

    public List<MicroApply> getApplyVoList() {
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

    public void setApplyCategoryId(String applyCategoryId) { this.applyCategoryId = applyCategoryId; }

    /**
     * The list is stored and returned by reference, so later changes a caller makes to it show
     * through this object.
     */
    public void setApplyVoList(List<MicroApply> applyVoList) {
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
