package com.galvilor.ServiceOfHunanGov.entity;

/**
 * A matter in the hot or browsed matters lists: its id and name.
 */
public class InquireHotMatters {
    public String approveId;
    public String approveName;

    public String getApproveId() {
        return approveId;
    }

    public String getApproveName() {
        return approveName;
    }
}
