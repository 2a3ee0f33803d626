package com.galvilor.ServiceOfHunanGov.entity;

/**
 * One pushed message of the user's message history; createTime is in epoch milliseconds.
 */
public class MessageRecord {
    public String title;
    public String message;
    public String icon;
    public long createTime;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getIcon() {
        return icon;
    }

    public long getCreateTime() {
        return createTime;
    }
}
