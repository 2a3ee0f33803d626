/*
 * Holds three text values for one attachment (code, name and path) as public fields with plain
 * accessors and no toString, so printing one shows only the default Object form.
 */
package com.galvilor.ServiceOfHunanGov.entity.matters;

public class ApproveMaterialsResult {

    public String attachCode;
    public String attachName;
    /**
     * Plain text; nothing here resolves or checks the path.
     */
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
