/*
 * Three count values, each kept as a String with plain accessors. Callers must parse them before
 * doing arithmetic, and Integer.parseInt fails on a null or non-numeric value.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class InquireMattersTotal {
    public String naturalpersonTypeCount;
    public String orgTypeCount;
    public String themeTypeCount;

    public String getNaturalpersonTypeCount() {
        return naturalpersonTypeCount;
    }

    public String getOrgTypeCount() {
        return orgTypeCount;
    }

    public String getThemeTypeCount() {
        return themeTypeCount;
    }

    public void setNaturalpersonTypeCount(String naturalpersonTypeCount) {
        this.naturalpersonTypeCount = naturalpersonTypeCount;
    }

    public void setOrgTypeCount(String orgTypeCount) {
        this.orgTypeCount = orgTypeCount;
    }

    public void setThemeTypeCount(String themeTypeCount) {
        this.themeTypeCount = themeTypeCount;
    }
}
