/*
 * Holds the full record of one news item as thirteen String fields, with getters that return each
 * stored value unchanged. Every setter trims leading and trailing whitespace and passes null
 * through. Because the fields are public, a value written straight to a field skips the trim. So
 * only values that go through the setters are sure to be trimmed.
 */
package com.galvilor.ServiceOfHunanGov.entity.news;

public class NewsRichText {
    public String id;
    public String vcAuthor;
    public String vcTitle;
    public String vcKeyword;
    public String vcEditor;
    public String vcCataName;
    public String vcBlink;
    public String vcContent;
    public String vcSource;
    /**
     * Kept as text and never parsed, so whatever format the caller supplies is stored with only
     * the trim applied.
     */
    public String createDate;
    public String vcWebName;
    public String vcDescribe;
    public String vcCode;

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getVcAuthor() {
        return vcAuthor;
    }

    public String getVcBlink() {
        return vcBlink;
    }

    public String getVcCataName() {
        return vcCataName;
    }

    public String getVcCode() {
        return vcCode;
    }

    public String getVcContent() {
        return vcContent;
    }

    public String getVcDescribe() {
        return vcDescribe;
    }

    public String getVcEditor() {
        return vcEditor;
    }

    public String getVcKeyword() {
        return vcKeyword;
    }

    public String getVcSource() {
        return vcSource;
    }

    public String getVcTitle() {
        return vcTitle;
    }

    public String getVcWebName() {
        return vcWebName;
    }

    /**
     * Each setter follows this pattern. Null stays null, and "  x  " is stored as "x". An
     * all-blank string becomes an empty string rather than null, so a check for a missing value
     * must test both null and empty.
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate == null ? null : createDate.trim();
    }

    public void setId(String id) {
        this.id = id == null ? null : id.trim();
    }

    public void setVcAuthor(String vcAuthor) {
        this.vcAuthor = vcAuthor == null ? null : vcAuthor.trim();
    }

    public void setVcBlink(String vcBlink) {
        this.vcBlink = vcBlink == null ? null : vcBlink.trim();
    }

    public void setVcCataName(String vcCataName) {
        this.vcCataName = vcCataName == null ? null : vcCataName.trim();
    }

    public void setVcCode(String vcCode) {
        this.vcCode = vcCode == null ? null : vcCode.trim();
    }

    /**
     * trim() removes only characters at or below U+0020 at the two ends. Line breaks and spaces
     * inside the content are kept, while a leading or trailing newline is removed.
     */
    public void setVcContent(String vcContent) {
        this.vcContent = vcContent == null ? null : vcContent.trim();
    }

    public void setVcDescribe(String vcDescribe) {
        this.vcDescribe = vcDescribe == null ? null : vcDescribe.trim();
    }

    public void setVcEditor(String vcEditor) {
        this.vcEditor = vcEditor == null ? null : vcEditor.trim();
    }

    public void setVcKeyword(String vcKeyword) {
        this.vcKeyword = vcKeyword == null ? null : vcKeyword.trim();
    }

    public void setVcSource(String vcSource) {
        this.vcSource = vcSource == null ? null : vcSource.trim();
    }

    public void setVcTitle(String vcTitle) {
        this.vcTitle = vcTitle == null ? null : vcTitle.trim();
    }

    public void setVcWebName(String vcWebName) {
        this.vcWebName = vcWebName == null ? null : vcWebName.trim();
    }

    /**
     * Prints all thirteen fields in declaration order, including the whole of vcContent, so the
     * string grows with the content length. Null fields print as 'null'.
     */
    @Override
    public String toString() {
        return "NewsRichText{" +
                "id='" + id + '\'' +
                ", vcAuthor='" + vcAuthor + '\'' +
                ", vcTitle='" + vcTitle + '\'' +
                ", vcKeyword='" + vcKeyword + '\'' +
                ", vcEditor='" + vcEditor + '\'' +
                ", vcCataName='" + vcCataName + '\'' +
                ", vcBlink='" + vcBlink + '\'' +
                ", vcContent='" + vcContent + '\'' +
                ", vcSource='" + vcSource + '\'' +
                ", createDate='" + createDate + '\'' +
                ", vcWebName='" + vcWebName + '\'' +
                ", vcDescribe='" + vcDescribe + '\'' +
                ", vcCode='" + vcCode + '\'' +
                '}';
    }
}
