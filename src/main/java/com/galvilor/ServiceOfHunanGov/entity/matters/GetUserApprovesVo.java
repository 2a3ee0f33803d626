/*
 * Holds one row of a user's case list as seven public String fields with plain snake_case
 * accessors. Three of the names, query_code, instance_code and approve_name, match fields in
 * GetUserApproveInfoVo, and nothing here links or checks them. There is no toString, and every
 * value is passed through unchanged.
 */
package com.galvilor.ServiceOfHunanGov.entity.matters;

public class GetUserApprovesVo {

    public String query_code; //查询码
    /**
     * Kept as text; sorting these strings matches time order only if every value uses the same
     * fixed-width format.
     */
    public String accept_time;  //受理时间
    public String instance_code;  //受理序号
    public String org_name;    //所属地区
    public String approve_name; //事项名称
    public String instance_name; //申请人名称
    /**
     * The state is free text; no set of allowed states is enforced here.
     */
    public String project_state; //当前状态

    public String getAccept_time() {
        return accept_time;
    }

    public String getApprove_name() {
        return approve_name;
    }

    public String getInstance_code() {
        return instance_code;
    }

    public String getInstance_name() {
        return instance_name;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getProject_state() {
        return project_state;
    }

    public String getQuery_code() {
        return query_code;
    }

    public void setAccept_time(String accept_time) {
        this.accept_time = accept_time;
    }

    public void setApprove_name(String approve_name) {
        this.approve_name = approve_name;
    }

    public void setInstance_code(String instance_code) {
        this.instance_code = instance_code;
    }

    public void setInstance_name(String instance_name) {
        this.instance_name = instance_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setProject_state(String project_state) {
        this.project_state = project_state;
    }

    public void setQuery_code(String query_code) {
        this.query_code = query_code;
    }
}
