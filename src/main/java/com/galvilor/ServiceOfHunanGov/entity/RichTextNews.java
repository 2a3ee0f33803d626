/*
 * Holds thirteen string fields for one article record. Unlike the other accessors in this package,
 * every setter here trims leading and trailing whitespace before storing and keeps null as null,
 * so values read back through the getters are already trimmed. Assigning the public fields
 * directly skips that trimming.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class RichTextNews {

    /**
     * createDate is kept as text; its setter only trims it and does no date parsing or format
     * check.
     */
    public String createDate;
    public String id;
    public String vcAuthor;
    public String vcBlink;
    public String vcCataName;
    public String vcCode;
    /**
     * vcContent is trimmed like every other field, so leading or trailing spaces, tabs and line
     * breaks around the whole body are dropped when it goes through setVcContent, while inner
     * whitespace is kept.
     */
    public String vcContent;
    public String vcDescribe;
    public String vcEditor;
    public String vcKeyword;
    public String vcSource;
    public String vcTitle;
    public String vcWebName;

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

    public void setCreateDate(String createDate) {
        // The null check is needed because calling trim on null would throw NullPointerException;
        // trim removes characters at or below U+0020 from both ends, so tabs and newlines go too,
        // but other Unicode spaces stay.
        this.createDate = createDate == null ? null : createDate.trim();
    }

    public void setId(String id) {
        // For example, setId("  42 ") stores "42", setId(null) stores null, and setId("   ")
        // stores the empty string, since trim of all-whitespace input returns "".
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
}
