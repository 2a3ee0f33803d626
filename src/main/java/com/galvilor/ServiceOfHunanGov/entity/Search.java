/*
 * Carries one page of search results, a separate list of recommended results, and the paging
 * numbers that go with them. Each value is read or written directly or through its accessor.
 * Nothing here checks that page, pageSize, total and isNext agree with one another or with the
 * sizes of the lists.
 */
package com.galvilor.ServiceOfHunanGov.entity;

import java.util.List;

public class Search {
    public List<ElasticsearchSearch> data;
    public String isNext;
    /**
     * page, pageSize and total are primitive ints, so an unset instance reports 0 for each instead
     * of null.
     */
    public int page;
    public int pageSize;
    public List<ElasticsearchSearch> recommendData;
    public int total;

    public List<ElasticsearchSearch> getData() {
        return data;
    }

    public String getIsNext() {
        return isNext;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ElasticsearchSearch> getRecommendData() {
        return recommendData;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<ElasticsearchSearch> data) {
        this.data = data;
    }

    public void setIsNext(String isNext) {
        this.isNext = isNext;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecommendData(List<ElasticsearchSearch> recommendData) {
        this.recommendData = recommendData;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
