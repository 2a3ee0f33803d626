/*
 * Pairs a search-history id with the searched text, built through either constructor.
 */
package com.galvilor.ServiceOfHunanGov.entity;

/**
 * 历史搜索
 */

public class SearchHistory {
    public Long id;
    public String searchName;  //搜索名


    public SearchHistory(Long id, String searchName) {
        this.id = id;
        this.searchName = searchName;
    }

    public Long getId() {
        return id;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    /**
     * Leaves both fields null; because id is a Long, null stays distinct from 0.
     */
    public SearchHistory() {
    }
}
