/*
 * Holds six strings for one reply: its content, creator name and icon, type, id and creation time.
 * Each sits behind a plain getter and setter with no validation.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class UserReplyVo {

    public String replyContent;
    /**
     * replyCreateTime is stored as given, with no parsing or time zone handling.
     */
    public String replyCreateTime;
    public String replyId;
    /**
     * replyType is free text, and nothing here limits it to a fixed set of values.
     */
    public String replyType;
    public String replyUserIcon;
    public String replyUserName;

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyCreateTime() {
        return replyCreateTime;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyType() {
        return replyType;
    }

    public String getReplyUserIcon() {
        return replyUserIcon;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyCreateTime(String replyCreateTime) {
        this.replyCreateTime = replyCreateTime;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public void setReplyUserIcon(String replyUserIcon) {
        this.replyUserIcon = replyUserIcon;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }
}
