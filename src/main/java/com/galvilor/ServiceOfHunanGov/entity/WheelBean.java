package com.galvilor.ServiceOfHunanGov.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Title and items of a wheel picker dialog, passed to it in its arguments.
 */
public class WheelBean implements Serializable {
    public String title;
    public List<String> list;

    public WheelBean(String title, List<String> list) {
        this.title = title;
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getList() {
        return list;
    }
}
