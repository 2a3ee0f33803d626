/*
 * Stores four strings tying an applyId to a flagship name, icon and URL, each with a plain getter
 * and setter; nothing is validated, so nulls and empty values are kept as given, and the public
 * fields can also be set directly.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class Supervise {

    public String applyId;
    public String flagshipName;
    public String flagshipIcon;
    public String flagshipUrl;

    public String getApplyId() {
        return applyId;
    }

    public String getFlagshipIcon() {
        return flagshipIcon;
    }

    public String getFlagshipName() {
        return flagshipName;
    }

    public String getFlagshipUrl() {
        return flagshipUrl;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setFlagshipIcon(String flagshipIcon) {
        this.flagshipIcon = flagshipIcon;
    }

    public void setFlagshipName(String flagshipName) {
        this.flagshipName = flagshipName;
    }

    public void setFlagshipUrl(String flagshipUrl) {
        this.flagshipUrl = flagshipUrl;
    }
}
