/*
 * Holds five strings for one message record, each with a getter and setter, plus a toString that
 * prints them all; no field is validated or derived.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class UserMsgComplaint {

    public String msgContent;
    public String msgTitle;
    public String createTime;
    /**
     * replyNum is a String rather than a number, so callers must parse it before doing arithmetic,
     * and Integer.parseInt throws NumberFormatException on null or non-digit text.
     */
    public String replyNum;
    public String msgId;

    public String getCreateTime() {
        return createTime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    /**
     * Prints the fields in declaration order, each value single-quoted, so a null shows as 'null'.
     */
    @Override
    public String toString() {
        return "UserMsgComplaint{" +
                "msgContent='" + msgContent + '\'' +
                ", msgTitle='" + msgTitle + '\'' +
                ", createTime='" + createTime + '\'' +
                ", replyNum='" + replyNum + '\'' +
                ", msgId='" + msgId + '\'' +
                '}';
    }
}
