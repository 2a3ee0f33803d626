/*
 * Holds one banner entry as five plain strings: a picture address, a link target, a type,
 * parameters and a request type. The full constructor and the setters store values exactly as
 * given, with no parsing or checks. The no-argument constructor leaves every field null.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class SysAvdBanner {
    public String avdPicurl;
    public String avdLinkHref;
    public String avdType;
    public String params;
    public String requestAvdType;

    /**
     * Arguments are assigned in field order, and all five are String, so a swapped pair still
     * compiles. Keep each call's argument order matching the field order.
     */
    public SysAvdBanner(String avdPicurl, String avdLinkHref, String avdType, String params, String requestAvdType) {
        this.avdPicurl = avdPicurl;
        this.avdLinkHref = avdLinkHref;
        this.avdType = avdType;
        this.params = params;
        this.requestAvdType = requestAvdType;
    }

    public String getAvdLinkHref() {
        return avdLinkHref;
    }

    public String getAvdPicurl() {
        return avdPicurl;
    }

    public String getAvdType() {
        return avdType;
    }

    public String getParams() {
        return params;
    }

    public String getRequestAvdType() {
        return requestAvdType;
    }

    public void setAvdLinkHref(String avdLinkHref) {
        this.avdLinkHref = avdLinkHref;
    }

    public void setAvdPicurl(String avdPicurl) {
        this.avdPicurl = avdPicurl;
    }

    public void setAvdType(String avdType) {
        this.avdType = avdType;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setRequestAvdType(String requestAvdType) {
        this.requestAvdType = requestAvdType;
    }

    public SysAvdBanner() {
    }
}
