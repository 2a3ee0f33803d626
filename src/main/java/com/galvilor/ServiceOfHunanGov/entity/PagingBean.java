package com.galvilor.ServiceOfHunanGov.entity;

import java.util.List;

/**
 * One page of a paged list: the page number, the total count over all pages and this page's rows.
 */
public class PagingBean<T> {
    public int page;
    public int total;
    public List<T> data;

    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getData() {
        return data;
    }
}
