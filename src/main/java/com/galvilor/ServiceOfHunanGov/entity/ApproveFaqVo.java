/*
 * Pairs one question with its answer as two public Strings with plain accessors, and both are null
 * until set.
 */
package com.galvilor.ServiceOfHunanGov.entity;

/**
 * 办理FAQVO
 */

public class ApproveFaqVo {
    public String faqTitle;//常见问题
    public String replyContent;//解答内容


    public String getFaqTitle() {
        return faqTitle;
    }

    public void setFaqTitle(String faqTitle) {
        this.faqTitle = faqTitle;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
