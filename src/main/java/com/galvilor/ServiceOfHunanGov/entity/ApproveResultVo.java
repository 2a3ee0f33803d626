/*
 * Holds an attachment's code, name and path as three plain strings with getters and setters; it
 * has no toString and no checks.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class ApproveResultVo {
    public String attachCode;

    public String attachName;

    public String attachPath;

    public String getAttachCode() {
        return attachCode;
    }

    public String getAttachName() {
        return attachName;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachCode(String attachCode) {
        this.attachCode = attachCode;
    }

    public void setAttachName(String attachName) {
        this.attachName = attachName;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }
}
