/*
 * Four string fields (icon, name, applyId and url), each with a plain getter and setter. There is
 * no validation, so null or empty values pass through unchanged.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class InquireSupervise {

    public String flagshipIcon;
    public String flagshipName;
    public String applyId;
    public String flagshipUrl;

    public String getFlagshipIcon() {
        return flagshipIcon;
    }

    public String getFlagshipName() {
        return flagshipName;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getFlagshipUrl() {
        return flagshipUrl;
    }

    public void setFlagshipIcon(String flagshipIcon) {
        this.flagshipIcon = flagshipIcon;
    }

    public void setFlagshipName(String flagshipName) {
        this.flagshipName = flagshipName;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setFlagshipUrl(String flagshipUrl) {
        this.flagshipUrl = flagshipUrl;
    }
}
