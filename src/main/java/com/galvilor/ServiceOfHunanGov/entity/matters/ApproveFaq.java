/*
 * Holds one question title and its reply text in public string fields with plain getters and
 * setters.
 */
package com.galvilor.ServiceOfHunanGov.entity.matters;

/**
 * FAQTITLE	问题标题
 * REPLYCONTENT	答复内容详情
 */

public class ApproveFaq {
    public String faqTitle;
    public String replyContent;

    public String getFaqTitle() {
        return faqTitle;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setFaqTitle(String faqTitle) {
        this.faqTitle = faqTitle;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
