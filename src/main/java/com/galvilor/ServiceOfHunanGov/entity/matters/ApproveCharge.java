/*
 * Holds one fee item for a matter: its name, how it is charged, the fee standard and the free
 * flag. Each value is a public string field named after the lowercase form of a key listed above.
 */
package com.galvilor.ServiceOfHunanGov.entity.matters;

/**
 * FEENAME	收费项目名称
 * DESCEXPLAIN	收费依据描述（例如：按照重量计费）
 * FEESTAND	收费标准
 * ISDESC	是否免费  1：免费 2：不免费
 */

public class ApproveCharge {
    public String feename;
    public String descexplain;
    public String feestand;
    public String isdesc;

    public String getDescexplain() {
        return descexplain;
    }

    public String getFeename() {
        return feename;
    }

    public String getFeestand() {
        return feestand;
    }

    /**
     * Returns the raw string code, and nothing restricts it to the two listed values, so any other
     * text passes through unchanged.
     */
    public String getIsdesc() {
        return isdesc;
    }

    public void setDescexplain(String descexplain) {
        this.descexplain = descexplain;
    }

    public void setFeename(String feename) {
        this.feename = feename;
    }

    public void setFeestand(String feestand) {
        this.feestand = feestand;
    }

    public void setIsdesc(String isdesc) {
        this.isdesc = isdesc;
    }
}
