/*
 * Holds the detail view of one user case: the matter name, two codes, a single applicant record
 * and an ordered list of processing steps. Every field and accessor keeps the snake_case of the
 * field, as in getApprove_name, so the JavaBeans property names keep the underscores. The
 * applicant and step types are static nested classes with only String fields and plain accessors,
 * so each can be created on its own. No class here defines toString, and nothing validates, copies
 * or sorts what it holds.
 */
package com.galvilor.ServiceOfHunanGov.entity.matters;

import java.util.List;

public class GetUserApproveInfoVo {

    /**
     * Property name stays approve_name through getApprove_name/setApprove_name; renaming either
     * side alone would split it into two properties.
     */
    public String approve_name;  //事项名称
    /**
     * A single nested object, null until set; callers reading applicant fields must check it
     * first.
     */
    public ApplicantInfoBean applicantInfo; //申请人信息
    public String instance_code;  //受理序号
    public String query_code;
    /**
     * The list reference is stored and returned as is, so step order is exactly what the caller
     * supplied; nothing here sorts by opinion_time.
     */
    public List<TacheInfoBean> tacheInfo;  // 办理过程

    public ApplicantInfoBean getApplicantInfo() {
        return applicantInfo;
    }

    public String getApprove_name() {
        return approve_name;
    }

    public String getInstance_code() {
        return instance_code;
    }

    public String getQuery_code() {
        return query_code;
    }

    public List<TacheInfoBean> getTacheInfo() {
        return tacheInfo;
    }

    public void setApplicantInfo(ApplicantInfoBean applicantInfo) {
        this.applicantInfo = applicantInfo;
    }

    public void setApprove_name(String approve_name) {
        this.approve_name = approve_name;
    }

    public void setInstance_code(String instance_code) {
        this.instance_code = instance_code;
    }

    public void setQuery_code(String query_code) {
        this.query_code = query_code;
    }

    public void setTacheInfo(List<TacheInfoBean> tacheInfo) {
        this.tacheInfo = tacheInfo;
    }

    /**
     * Static, so it holds no reference to an outer GetUserApproveInfoVo and can be built with new
     * GetUserApproveInfoVo.ApplicantInfoBean().
     */
    public static class ApplicantInfoBean {

        /**
         * All nine applicant fields are Strings, including sex and certificate_type, so no set of
         * allowed values is enforced here.
         */
        public String addr;
        /**
         * certificate_num is kept as text, so any leading zeros or trailing letters are preserved.
         */
        public String certificate_num;
        public String email;
        public String phone;
        public String residence;
        public String remark;
        public String sex;
        public String name;
        public String certificate_type;

        public String getAddr() {
            return addr;
        }

        public String getCertificate_num() {
            return certificate_num;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getResidence() {
            return residence;
        }

        public String getRemark() {
            return remark;
        }

        public String getSex() {
            return sex;
        }

        public String getName() {
            return name;
        }

        public String getCertificate_type() {
            return certificate_type;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setCertificate_num(String certificate_num) {
            this.certificate_num = certificate_num;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setResidence(String residence) {
            this.residence = residence;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCertificate_type(String certificate_type) {
            this.certificate_type = certificate_type;
        }
    }

    /**
     * Static like ApplicantInfoBean; each instance is one step in the tacheInfo list.
     */
    public static class TacheInfoBean {

        public String handle_result;
        public String opinion_content;
        public String tache_name;
        /**
         * The time is a String, not a parsed date, so any ordering or comparison by time must
         * first parse it outside this class.
         */
        public String opinion_time;

        public String getHandle_result() {
            return handle_result;
        }

        public String getOpinion_content() {
            return opinion_content;
        }

        public String getTache_name() {
            return tache_name;
        }

        public String getOpinion_time() {
            return opinion_time;
        }

        public void setHandle_result(String handle_result) {
            this.handle_result = handle_result;
        }

        public void setOpinion_content(String opinion_content) {
            this.opinion_content = opinion_content;
        }

        public void setTache_name(String tache_name) {
            this.tache_name = tache_name;
        }

        public void setOpinion_time(String opinion_time) {
            this.opinion_time = opinion_time;
        }
    }
}
