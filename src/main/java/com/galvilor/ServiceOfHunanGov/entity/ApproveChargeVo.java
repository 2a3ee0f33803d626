/*
 * Carries one fee entry as four String fields with plain accessors. Nothing is parsed or checked,
 * so fee amounts stay as text and unset fields are null.
 */
package com.galvilor.ServiceOfHunanGov.entity;

/**
 * 办理收费VO
 */

public class ApproveChargeVo {
    public String feestand;//收费标准
    /**
     * A String flag, not a boolean, so its accepted values are whatever the data supplies.
     */
    public String isdesc;//是否说明
    public String feename;//费用名称
    public String descexplain;//说明内容

    public String getFeestand() {
        return feestand;
    }

    public void setFeestand(String feestand) {
        this.feestand = feestand;
    }

    public String getIsdesc() {
        return isdesc;
    }

    public void setIsdesc(String isdesc) {
        this.isdesc = isdesc;
    }

    public String getFeename() {
        return feename;
    }

    public void setFeename(String feename) {
        this.feename = feename;
    }

    public String getDescexplain() {
        return descexplain;
    }

    public void setDescexplain(String descexplain) {
        this.descexplain = descexplain;
    }
}
