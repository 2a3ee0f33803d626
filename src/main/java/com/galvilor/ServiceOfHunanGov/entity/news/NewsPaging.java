/*
 * Carries one page of News entries with a page number, a page size and a flag for whether another
 * page follows. The scalar fields are stored as set with no range checks, so a page of 0 or a
 * negative size is kept.
 */
package com.galvilor.ServiceOfHunanGov.entity.news;

import java.util.ArrayList;
import java.util.List;

public class NewsPaging {
    public boolean isNextPage;
    public int pageSize;
    public int page;
    public List<News> news;

    public boolean getIsNextPage() {
        return isNextPage;
    }

    // Never returns null; an empty list stands in for missing data.
    public List<News> getNews() {
        // When news is null, a new empty list is built on every call and never stored, so items
        // added to it are lost.
        return news == null ? new ArrayList<News>() : news;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setIsNextPage(boolean isNextPage) {
        this.isNextPage = isNextPage;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Prints the raw news field rather than getNews(), so an unset list appears here as news=null.
     */
    @Override
    public String toString() {
        return "NewsPaging{" +
                "isNextPage=" + isNextPage +
                ", pageSize=" + pageSize +
                ", page=" + page +
                ", news=" + news +
                '}';
    }
}
