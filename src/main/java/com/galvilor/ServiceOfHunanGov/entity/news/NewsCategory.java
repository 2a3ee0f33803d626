package com.galvilor.ServiceOfHunanGov.entity.news;

/**
 * A news category: its id and its name, one tab each.
 */
public class NewsCategory {
    public String id;
    public String categoryName;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
