/*
 * Holds the full detail record of one matter as a flat, mutable bean: 51 public fields, each with
 * a plain get/set pair that reads or writes the field directly, with no checks, trimming,
 * defaulting or conversion. Most values are text, a few are numbers, and three are nested lists of
 * charge, FAQ and material entries. Because the fields are public, callers can also skip the
 * accessors and read or write them directly. Nothing here ties one field to another, so related
 * groups such as the two sets of department contact details are filled and read independently.
 * toString renders the record as one line for logs.
 */
package com.galvilor.ServiceOfHunanGov.entity.matters;

import java.util.List;

/**
 * Describe:事项详细信息
 */

public class ApproveInfo {

    /**
     * Text identifier, null until a caller sets it; nothing in this class checks its format or
     * uniqueness.
     */
    public String id;
    /**
     * Boxed Integer, so it stays null when unset rather than 0; unboxing getMinSeq() into an int
     * then throws NullPointerException.
     */
    public Integer minSeq;
    /**
     * Kept as text, not a number, so any leading zeros or letters are stored exactly as given.
     */
    public String approveCodeMain;//事项code
    public String approveName;//事项名字
    public String typeCode;
    public String acceptanceCondition;
    /**
     * Boxed like minSeq, so null and 0 are different states here; compare commitmentLimit, which
     * is a primitive int and reads 0 when never set.
     */
    public Integer approveLimit; //事项办件时间

    /**
     * Like every accessor in this class, this returns the field as is, with null passed straight
     * through.
     */
    public String getAcceptanceCondition() {
        return acceptanceCondition;
    }

    public void setAcceptanceCondition(String acceptanceCondition) {
        this.acceptanceCondition = acceptanceCondition;
    }

    /**
     * Returns the stored list object itself, not a copy, so adding to or removing from the result
     * changes this record; null until setApproveCharges is called.
     */
    public List<ApproveCharge> getApproveCharges() {
        return approveCharges;
    }

    /**
     * Keeps the caller's list reference, so the caller and this record share one list afterwards;
     * null is accepted and simply stored.
     */
    public void setApproveCharges(List<ApproveCharge> approveCharges) {
        this.approveCharges = approveCharges;
    }

    public String getApproveCodeMain() {
        return approveCodeMain;
    }

    public void setApproveCodeMain(String approveCodeMain) {
        this.approveCodeMain = approveCodeMain;
    }

    public String getApproveContent() {
        return approveContent;
    }

    public void setApproveContent(String approveContent) {
        this.approveContent = approveContent;
    }

    /**
     * Same sharing rule as getApproveCharges: the live list is returned, or null if none was set.
     */
    public List<ApproveFaq> getApproveFaqs() {
        return approveFaqs;
    }

    public void setApproveFaqs(List<ApproveFaq> approveFaqs) {
        this.approveFaqs = approveFaqs;
    }

    /**
     * May return null; callers doing arithmetic must check before unboxing.
     */
    public Integer getApproveLimit() {
        return approveLimit;
    }

    public void setApproveLimit(Integer approveLimit) {
        this.approveLimit = approveLimit;
    }

    /**
     * Returns the live material list, or null; elements print through ApproveMaterials.toString
     * when this record is printed.
     */
    public List<ApproveMaterials> getApproveMaterials() {
        return approveMaterials;
    }

    public void setApproveMaterials(List<ApproveMaterials> approveMaterials) {
        this.approveMaterials = approveMaterials;
    }

    public String getApproveName() {
        return approveName;
    }

    public void setApproveName(String approveName) {
        this.approveName = approveName;
    }

    /**
     * Primitive float, so an unset score reads 0.0f and cannot be told apart from a real zero
     * score.
     */
    public float getApproveScore() {
        return approveScore;
    }

    public void setApproveScore(float approveScore) {
        this.approveScore = approveScore;
    }

    public String getApproveSource() {
        return approveSource;
    }

    public void setApproveSource(String approveSource) {
        this.approveSource = approveSource;
    }

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    public String getAuthorityDivision() {
        return authorityDivision;
    }

    public void setAuthorityDivision(String authorityDivision) {
        this.authorityDivision = authorityDivision;
    }

    public String getChargeGist() {
        return chargeGist;
    }

    public void setChargeGist(String chargeGist) {
        this.chargeGist = chargeGist;
    }

    public String getChargeStandard() {
        return chargeStandard;
    }

    public void setChargeStandard(String chargeStandard) {
        this.chargeStandard = chargeStandard;
    }

    /**
     * Primitive int, so this never returns null; a record never given a value reports 0.
     */
    public int getCommitmentLimit() {
        return commitmentLimit;
    }

    public void setCommitmentLimit(int commitmentLimit) {
        this.commitmentLimit = commitmentLimit;
    }

    public String getComplaintTel() {
        return complaintTel;
    }

    public void setComplaintTel(String complaintTel) {
        this.complaintTel = complaintTel;
    }

    public String getConsultTel() {
        return consultTel;
    }

    public void setConsultTel(String consultTel) {
        this.consultTel = consultTel;
    }

    public String getDoScope() {
        return doScope;
    }

    public void setDoScope(String doScope) {
        this.doScope = doScope;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImplementationSubject() {
        return implementationSubject;
    }

    public void setImplementationSubject(String implementationSubject) {
        this.implementationSubject = implementationSubject;
    }

    public String getIntermediaryServices() {
        return intermediaryServices;
    }

    public void setIntermediaryServices(String intermediaryServices) {
        this.intermediaryServices = intermediaryServices;
    }

    /**
     * The flag is a String, not a boolean; callers comparing it must use equals rather than ==,
     * and a null value means it was never set.
     */
    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public String getIsIntermediaryServices() {
        return isIntermediaryServices;
    }

    public void setIsIntermediaryServices(String isIntermediaryServices) {
        this.isIntermediaryServices = isIntermediaryServices;
    }

    /**
     * With JavaBeans naming, getIsonline/setIsonline expose a property called isonline; renaming
     * them to getIsOnline would change that property name to isOnline.
     */
    public String getIsonline() {
        return isonline;
    }

    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }

    public String getJointAgency() {
        return jointAgency;
    }

    public void setJointAgency(String jointAgency) {
        this.jointAgency = jointAgency;
    }

    public String getLogisticsExpress() {
        return logisticsExpress;
    }

    public void setLogisticsExpress(String logisticsExpress) {
        this.logisticsExpress = logisticsExpress;
    }

    public String getMakeTransaction() {
        return makeTransaction;
    }

    public void setMakeTransaction(String makeTransaction) {
        this.makeTransaction = makeTransaction;
    }

    public Integer getMinSeq() {
        return minSeq;
    }

    public void setMinSeq(Integer minSeq) {
        this.minSeq = minSeq;
    }

    /**
     * As with isonline, the all-lower-case accessor name keeps the property name identical to the
     * field name mobileterminalurl.
     */
    public String getMobileterminalurl() {
        return mobileterminalurl;
    }

    public void setMobileterminalurl(String mobileterminalurl) {
        this.mobileterminalurl = mobileterminalurl;
    }

    public String getOnlinePayment() {
        return onlinePayment;
    }

    public void setOnlinePayment(String onlinePayment) {
        this.onlinePayment = onlinePayment;
    }

    public String getOperationSystem() {
        return operationSystem;
    }

    public void setOperationSystem(String operationSystem) {
        this.operationSystem = operationSystem;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPowersource() {
        return powersource;
    }

    public void setPowersource(String powersource) {
        this.powersource = powersource;
    }

    public String getQuantitativeRestriction() {
        return quantitativeRestriction;
    }

    public void setQuantitativeRestriction(String quantitativeRestriction) {
        this.quantitativeRestriction = quantitativeRestriction;
    }

    public String getRightsCode() {
        return rightsCode;
    }

    public void setRightsCode(String rightsCode) {
        this.rightsCode = rightsCode;
    }

    public String getServeObject() {
        return serveObject;
    }

    public void setServeObject(String serveObject) {
        this.serveObject = serveObject;
    }

    public String getSettingGist() {
        return settingGist;
    }

    public void setSettingGist(String settingGist) {
        this.settingGist = settingGist;
    }

    public String getSpecialProcedure() {
        return specialProcedure;
    }

    public void setSpecialProcedure(String specialProcedure) {
        this.specialProcedure = specialProcedure;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getTransactAddress() {
        return transactAddress;
    }

    public void setTransactAddress(String transactAddress) {
        this.transactAddress = transactAddress;
    }

    public String getTransactionFrom() {
        return transactionFrom;
    }

    public void setTransactionFrom(String transactionFrom) {
        this.transactionFrom = transactionFrom;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    /**
     * The four xzfyDep accessors are independent; setting one leaves the other three untouched and
     * possibly null.
     */
    public String getXzfyDepAddress() {
        return xzfyDepAddress;
    }

    public void setXzfyDepAddress(String xzfyDepAddress) {
        this.xzfyDepAddress = xzfyDepAddress;
    }

    public String getXzfyDepName() {
        return xzfyDepName;
    }

    public void setXzfyDepName(String xzfyDepName) {
        this.xzfyDepName = xzfyDepName;
    }

    public String getXzfyDepPhone() {
        return xzfyDepPhone;
    }

    public void setXzfyDepPhone(String xzfyDepPhone) {
        this.xzfyDepPhone = xzfyDepPhone;
    }

    public String getXzfyDepWebsite() {
        return xzfyDepWebsite;
    }

    public void setXzfyDepWebsite(String xzfyDepWebsite) {
        this.xzfyDepWebsite = xzfyDepWebsite;
    }

    /**
     * The four xzssDep accessors behave like the xzfyDep group: no link between them, each null
     * until set.
     */
    public String getXzssDepAddress() {
        return xzssDepAddress;
    }

    public void setXzssDepAddress(String xzssDepAddress) {
        this.xzssDepAddress = xzssDepAddress;
    }

    public String getXzssDepName() {
        return xzssDepName;
    }

    public void setXzssDepName(String xzssDepName) {
        this.xzssDepName = xzssDepName;
    }

    public String getXzssDepPhone() {
        return xzssDepPhone;
    }

    public void setXzssDepPhone(String xzssDepPhone) {
        this.xzssDepPhone = xzssDepPhone;
    }

    public String getXzssDepWebsite() {
        return xzssDepWebsite;
    }

    public void setXzssDepWebsite(String xzssDepWebsite) {
        this.xzssDepWebsite = xzssDepWebsite;
    }

    /**
     * The remaining fields are declared after the accessors; Java resolves field names across the
     * whole class body, so the methods above compile against them regardless of their position.
     */
    public String isonline;
    public String mobileterminalurl;
    public String isCharge;
    public String makeTransaction;
    public String onlinePayment;
    public String logisticsExpress;

    /**
     * Primitive int with a default of 0, unlike the boxed approveLimit, so it can never hold null.
     */
    public int commitmentLimit;
    public String transactAddress;
    public String rightsCode;
    public String approveSource;//事项来源
    public String approveContent;//事项内容
    public String authorityDivision;//是否属于上下级审批
    public String implementationSubject;//实施主体
    public String operationSystem; //办理系统
    public String jointAgency;//牵头单位
    public String isIntermediaryServices;//是否需要中介
    public String intermediaryServices; //中介服务事项
    public String quantitativeRestriction;

    public String orgName; //审批单位
    public String specialProcedure;//特殊程序

    public String complaintTel;//投诉电话

    public String xzfyDepName;//行政复议的单位名称
    public String xzfyDepPhone;//行政复议的电话号码
    public String xzfyDepAddress;//行政复议的单位地址
    public String xzfyDepWebsite;//行政复议的单位网址

    public String workTime;//办事时间
    public String consultTel;//办事咨询电话
    public String transactionFrom;//发起机关或主管机关
    public String serveObject;//适用对象
    public String transType;//申请人类型
    public String doScope;
    public String settingGist;//设定依据

    /*投诉申述条件*/
    public String xzssDepAddress; //投诉申述的单位地址
    public String xzssDepName;//投诉申述的单位名称

    public String xzssDepPhone;//投诉申述的单位电话
    public String xzssDepWebsite;//投诉申述的单位网址

    public String powersource;

    /**
     * A float holds the nearest binary value, so a score such as 4.7 is stored approximately; it
     * defaults to 0.0f and is the one field that toString leaves out.
     */
    public float approveScore;//网评评分

    /**
     * Starts as null, not an empty list, so code that iterates it must check for null first.
     */
    public List<ApproveCharge> approveCharges; //收费内容集合

    /**
     * Stored as plain text; nothing here resolves, normalises or checks the path.
     */
    public String attachPath;//附件路径
    public String chargeGist;//收费依据
    public String chargeStandard;//收费标准
    public List<ApproveFaq> approveFaqs;//办理过程中常见问题
    /**
     * Null by default like the other two lists; the element type's toString controls how each
     * material appears in this record's toString.
     */
    public List<ApproveMaterials> approveMaterials;//申请材料集合

    @Override
    public String toString() {
        // Built by plain string concatenation, so null fields print as null; String fields are
        // wrapped in single quotes, while numbers and lists are not. For example, approveName "A"
        // with minSeq unset starts as ApproveInfo{approveName='A', minSeq=null, and so on. Lists
        // print through List.toString, which calls each element's own toString. approveScore is
        // not included.
        return "ApproveInfo{" +
                "approveName='" + approveName + '\'' +
                ", minSeq=" + minSeq +
                ", xzssDepName='" + xzssDepName + '\'' +
                ", isonline='" + isonline + '\'' +
                ", id='" + id + '\'' +
                ", mobileterminalurl='" + mobileterminalurl + '\'' +
                ", isCharge='" + isCharge + '\'' +
                ", makeTransaction='" + makeTransaction + '\'' +
                ", onlinePayment='" + onlinePayment + '\'' +
                ", logisticsExpress='" + logisticsExpress + '\'' +
                ", commitmentLimit=" + commitmentLimit +
                ", transactAddress='" + transactAddress + '\'' +
                ", rightsCode='" + rightsCode + '\'' +
                ", approveCodeMain='" + approveCodeMain + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", approveLimit=" + approveLimit +
                ", consultTel='" + consultTel + '\'' +
                ", workTime='" + workTime + '\'' +
                ", transactionFrom='" + transactionFrom + '\'' +
                ", serveObject='" + serveObject + '\'' +
                ", transType='" + transType + '\'' +
                ", doScope='" + doScope + '\'' +
                ", settingGist='" + settingGist + '\'' +
                ", acceptanceCondition='" + acceptanceCondition + '\'' +
                ", approveSource='" + approveSource + '\'' +
                ", approveContent='" + approveContent + '\'' +
                ", authorityDivision='" + authorityDivision + '\'' +
                ", implementationSubject='" + implementationSubject + '\'' +
                ", operationSystem='" + operationSystem + '\'' +
                ", jointAgency='" + jointAgency + '\'' +
                ", isIntermediaryServices='" + isIntermediaryServices + '\'' +
                ", intermediaryServices='" + intermediaryServices + '\'' +
                ", quantitativeRestriction='" + quantitativeRestriction + '\'' +
                ", orgName='" + orgName + '\'' +
                ", specialProcedure='" + specialProcedure + '\'' +
                ", complaintTel='" + complaintTel + '\'' +
                ", xzfyDepName='" + xzfyDepName + '\'' +
                ", xzfyDepPhone='" + xzfyDepPhone + '\'' +
                ", xzfyDepAddress='" + xzfyDepAddress + '\'' +
                ", xzfyDepWebsite='" + xzfyDepWebsite + '\'' +
                ", xzssDepAddress='" + xzssDepAddress + '\'' +
                ", xzssDepPhone='" + xzssDepPhone + '\'' +
                ", xzssDepWebsite='" + xzssDepWebsite + '\'' +
                ", powersource='" + powersource + '\'' +
                ", chargeGist='" + chargeGist + '\'' +
                ", chargeStandard='" + chargeStandard + '\'' +
                ", attachPath='" + attachPath + '\'' +
                ", approveMaterials=" + approveMaterials +
                ", approveCharges=" + approveCharges +
                ", approveFaqs=" + approveFaqs +
                '}';
    }

}
