/*
 * Holds one approval item's full detail record as a plain data object, with its materials, charges
 * and FAQs attached as lists. Every value sits in a public field that also has a getter and a
 * setter, so code can read or write it either way. The getters and setters only copy a field.
 * toString is the only logic, and it joins the values into one debugging line. Nothing in the
 * class makes a caller set fields in any order, and a new instance starts with nulls in its
 * reference fields and zeros in its primitives.
 */
package com.galvilor.ServiceOfHunanGov.entity;

import java.util.List;

/**
 * Mutable and unsynchronized, so an instance shared between threads needs outside locking. Only
 * toString is overridden, so equals and hashCode stay Object identity, and two instances holding
 * the same values are not equal.
 */
public class ApproveInfoVo {

    /*
    事项名称
     */
    public String approveName;

    /*
    最小流水号
     */
    public Integer minSeq;

    /**
     * A single name string with no comment of its own. Its siblings xzssDepAddress, xzssDepPhone
     * and xzssDepWebsite are declared near the end of the class, but this one is grouped with the
     * leading fields and prints third in toString.
     */
    public String xzssDepName;

    /**
     * 是否支持网上申办
     */
    public String isonline;

    /**
     * 事项id
     */
    public String id;

    /*
    移动端支持情况及地址
    */
    public String mobileterminalurl;

    /**
     * Null until it is assigned directly or through setApproveMaterials. Its elements are
     * ApproveMaterialVo records, and toString prints the list after every scalar field.
     */
    public List<ApproveMaterialVo>  approveMaterials;

    /**
     * Holds ApproveChargeVo elements and starts as null, like the other two lists. No code here
     * ties its contents to isCharge, chargeGist or chargeStandard.
     */
    public List<ApproveChargeVo>  approveCharges;

    /*
    常见问题
     */
    public List<ApproveFaqVo> approveFaqs;

    /**
     * 是否收费
     */
    public String isCharge;

    /**
     * 实体窗口是否支持办理
     */
    public String makeTransaction;

    /**
     * 网上收费是否支持
     */
    public String onlinePayment;

    /**
     * 是否支持物流快递
     */
    public String logisticsExpress;

    /**
     * 承诺办理时限
     */
    public int commitmentLimit;

    /**
     * Free text with no format check. Any string, including null or empty, is stored as given.
     */
    public String transactAddress;

    /**
     * 权力维度编号
     */
    public String rightsCode;

    /**
     * 事项实施编码
     */
    public String approveCodeMain;

    /**
     * 事项类型编码
     */
    public String typeCode;

    /**
     * 法定办结时限
     */
    public Integer approveLimit;

    /**
     * 咨询电话
     */
    public String consultTel;


    /**
     * 办公时间
     */
    public String workTime;

    /**
     * Plain string with no comment of its own. It is stored and printed as given and is never
     * parsed.
     */
    public String transactionFrom;

    /**
     * 服务对象
     */
    public String serveObject;

    /**
     * 适合平台
     */
    public String transType;

    /**
     * A primitive float, so it reads 0.0 until set and cannot be null. It is the only field that
     * toString leaves out, so two records that differ only in score print the same text.
     */
    public float approveScore;

    /**
     * 办理范围
     */
    public String doScope;

    /**
     * 设定依据
     */
    public String settingGist;

    /**
     * 受理条件
     */
    public String acceptanceCondition;

    /**
     * 事项来源
     */
    public String approveSource;

    /**
     * 审批结果
     */
    public String approveContent;

    /**
     * 行政区划信息
     */
    public String authorityDivision;

    /**
     * 实施主体名称
     */
    public String implementationSubject;

    /**
     * 操作系统
     */
    public String operationSystem;

    /**
     * 是否有联办
     */
    public String jointAgency;

    /**
     * 是否有中介服务
     */
    public String isIntermediaryServices;

    /**
     *  中介服务说明
     */
    public String intermediaryServices;

    /**
     * 数量限制
     */
    public String quantitativeRestriction;

    /**
     * 发证机关
     */
    public String orgName;

    /**
     * 特别程序
     */
    public String specialProcedure;

    /**
     * 监督投诉电话
     */
    public String complaintTel;

    /**
     * 复议申请联系部门
     */
    public String xzfyDepName;

    /**
     * 复议申请联系电话
     */
    public String xzfyDepPhone;

    /**
     * 复议申请联系地址
     */
    public String xzfyDepAddress;

    /**
     * 复议申请投诉网址
     */
    public String xzfyDepWebsite;

    /**
     * 诉讼申请联系地址
     */
    public String xzssDepAddress;

    /**
     * 诉讼申请联系电话
     */
    public String xzssDepPhone;

    /**
     * 诉讼申请联系网址
     */
    public String xzssDepWebsite;

    /**
     *  权力来源
     */
    public String powersource;

    /**
     * 收费依据
     */
    public String chargeGist;

    /**
     * 收费标准
     */
    public String chargeStandard;

    /**
     * 附件路径
     */
    public String attachPath;


    /**
     * Each getter returns its field as it is, without defaulting or trimming, so a null stays null
     * for the caller.
     */
    public String getApproveName() {
        return approveName;
    }

    /**
     * minSeq is an Integer and may be null. Assigning the result to an int unboxes it and throws
     * NullPointerException when no value was set.
     */
    public Integer getMinSeq() {
        return minSeq;
    }

    public String getXzssDepName() {
        return xzssDepName;
    }

    /**
     * Yes/no facts such as isonline, isCharge, onlinePayment and logisticsExpress are held as
     * Strings, not booleans. This class never reads or checks their values.
     */
    public String getIsonline() {
        return isonline;
    }

    public String getId() {
        return id;
    }

    public String getMobileterminalurl() {
        return mobileterminalurl;
    }

    /**
     * Returns the stored list object itself, not a copy, so adding or removing elements through
     * the result changes this record.
     */
    public List<ApproveMaterialVo> getApproveMaterials() {
        return approveMaterials;
    }

    public List<ApproveChargeVo> getApproveCharges() {
        return approveCharges;
    }

    public List<ApproveFaqVo> getApproveFaqs() {
        return approveFaqs;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public String getMakeTransaction() {
        return makeTransaction;
    }

    public String getOnlinePayment() {
        return onlinePayment;
    }

    public String getLogisticsExpress() {
        return logisticsExpress;
    }

    /**
     * commitmentLimit is a primitive int that defaults to 0, so an unset limit cannot be told
     * apart from a real zero. approveLimit, by contrast, is an Integer whose unset value is null.
     */
    public int getCommitmentLimit() {
        return commitmentLimit;
    }

    public String getTransactAddress() {
        return transactAddress;
    }

    public String getRightsCode() {
        return rightsCode;
    }

    public String getApproveCodeMain() {
        return approveCodeMain;
    }

    public String getTypeCode() {
        return typeCode;
    }

    /**
     * May return null. Callers that compare it with commitmentLimit must check for null before
     * unboxing.
     */
    public Integer getApproveLimit() {
        return approveLimit;
    }

    public String getConsultTel() {
        return consultTel;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getTransactionFrom() {
        return transactionFrom;
    }

    public String getServeObject() {
        return serveObject;
    }

    public String getTransType() {
        return transType;
    }

    /**
     * Returns the float as stored, 0.0 when never set. toString does not show this value.
     */
    public float getApproveScore() {
        return approveScore;
    }

    public String getDoScope() {
        return doScope;
    }

    public String getSettingGist() {
        return settingGist;
    }

    public String getAcceptanceCondition() {
        return acceptanceCondition;
    }

    public String getApproveSource() {
        return approveSource;
    }

    public String getApproveContent() {
        return approveContent;
    }

    public String getAuthorityDivision() {
        return authorityDivision;
    }

    public String getImplementationSubject() {
        return implementationSubject;
    }

    public String getOperationSystem() {
        return operationSystem;
    }

    public String getJointAgency() {
        return jointAgency;
    }

    public String getIsIntermediaryServices() {
        return isIntermediaryServices;
    }

    public String getIntermediaryServices() {
        return intermediaryServices;
    }

    public String getQuantitativeRestriction() {
        return quantitativeRestriction;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getSpecialProcedure() {
        return specialProcedure;
    }

    public String getComplaintTel() {
        return complaintTel;
    }

    public String getXzfyDepName() {
        return xzfyDepName;
    }

    public String getXzfyDepPhone() {
        return xzfyDepPhone;
    }

    public String getXzfyDepAddress() {
        return xzfyDepAddress;
    }

    public String getXzfyDepWebsite() {
        return xzfyDepWebsite;
    }

    public String getXzssDepAddress() {
        return xzssDepAddress;
    }

    public String getXzssDepPhone() {
        return xzssDepPhone;
    }

    public String getXzssDepWebsite() {
        return xzssDepWebsite;
    }

    /**
     * Setters assign without validation, so null and empty strings are accepted. Because the
     * fields are public, writing a field directly skips the setter and has the same effect.
     */
    public void setApproveName(String approveName) {
        this.approveName = approveName;
    }

    public void setMinSeq(Integer minSeq) {
        this.minSeq = minSeq;
    }

    public void setXzssDepName(String xzssDepName) {
        this.xzssDepName = xzssDepName;
    }

    public void setIsonline(String isonline) {
        this.isonline = isonline;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobileterminalurl(String mobileterminalurl) {
        this.mobileterminalurl = mobileterminalurl;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here. Passing null clears the materials.
     */
    public void setApproveMaterials(List<ApproveMaterialVo> approveMaterials) {
        this.approveMaterials = approveMaterials;
    }

    public void setApproveCharges(List<ApproveChargeVo> approveCharges) {
        this.approveCharges = approveCharges;
    }

    public void setApproveFaqs(List<ApproveFaqVo> approveFaqs) {
        this.approveFaqs = approveFaqs;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public void setMakeTransaction(String makeTransaction) {
        this.makeTransaction = makeTransaction;
    }

    public void setOnlinePayment(String onlinePayment) {
        this.onlinePayment = onlinePayment;
    }

    public void setLogisticsExpress(String logisticsExpress) {
        this.logisticsExpress = logisticsExpress;
    }

    /**
     * Takes an int, so this setter cannot put the field back to an "unset" state. Passing 0 leaves
     * it looking the same as a new instance.
     */
    public void setCommitmentLimit(int commitmentLimit) {
        this.commitmentLimit = commitmentLimit;
    }

    public void setTransactAddress(String transactAddress) {
        this.transactAddress = transactAddress;
    }

    public void setRightsCode(String rightsCode) {
        this.rightsCode = rightsCode;
    }

    public void setApproveCodeMain(String approveCodeMain) {
        this.approveCodeMain = approveCodeMain;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setApproveLimit(Integer approveLimit) {
        this.approveLimit = approveLimit;
    }

    public void setConsultTel(String consultTel) {
        this.consultTel = consultTel;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public void setTransactionFrom(String transactionFrom) {
        this.transactionFrom = transactionFrom;
    }

    public void setServeObject(String serveObject) {
        this.serveObject = serveObject;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    /**
     * Only approveScore's getter and setter reach this value; it does not appear in toString.
     */
    public void setApproveScore(float approveScore) {
        this.approveScore = approveScore;
    }

    public void setDoScope(String doScope) {
        this.doScope = doScope;
    }

    public void setSettingGist(String settingGist) {
        this.settingGist = settingGist;
    }

    public void setAcceptanceCondition(String acceptanceCondition) {
        this.acceptanceCondition = acceptanceCondition;
    }

    public void setApproveSource(String approveSource) {
        this.approveSource = approveSource;
    }

    public void setApproveContent(String approveContent) {
        this.approveContent = approveContent;
    }

    public void setAuthorityDivision(String authorityDivision) {
        this.authorityDivision = authorityDivision;
    }

    public void setImplementationSubject(String implementationSubject) {
        this.implementationSubject = implementationSubject;
    }

    public void setOperationSystem(String operationSystem) {
        this.operationSystem = operationSystem;
    }

    public void setJointAgency(String jointAgency) {
        this.jointAgency = jointAgency;
    }

    public void setIsIntermediaryServices(String isIntermediaryServices) {
        this.isIntermediaryServices = isIntermediaryServices;
    }

    public void setIntermediaryServices(String intermediaryServices) {
        this.intermediaryServices = intermediaryServices;
    }

    public void setQuantitativeRestriction(String quantitativeRestriction) {
        this.quantitativeRestriction = quantitativeRestriction;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setSpecialProcedure(String specialProcedure) {
        this.specialProcedure = specialProcedure;
    }

    public void setComplaintTel(String complaintTel) {
        this.complaintTel = complaintTel;
    }

    public void setXzfyDepName(String xzfyDepName) {
        this.xzfyDepName = xzfyDepName;
    }

    public void setXzfyDepPhone(String xzfyDepPhone) {
        this.xzfyDepPhone = xzfyDepPhone;
    }

    public void setXzfyDepAddress(String xzfyDepAddress) {
        this.xzfyDepAddress = xzfyDepAddress;
    }

    public void setXzfyDepWebsite(String xzfyDepWebsite) {
        this.xzfyDepWebsite = xzfyDepWebsite;
    }

    public void setXzssDepAddress(String xzssDepAddress) {
        this.xzssDepAddress = xzssDepAddress;
    }

    public void setXzssDepPhone(String xzssDepPhone) {
        this.xzssDepPhone = xzssDepPhone;
    }

    public void setXzssDepWebsite(String xzssDepWebsite) {
        this.xzssDepWebsite = xzssDepWebsite;
    }

    /**
     * powersource, chargeGist, chargeStandard and attachPath have their getter and setter pairs
     * after the main setter block. Their order in the source has no effect on behaviour.
     */
    public String getPowersource() {
        return powersource;
    }

    public void setPowersource(String powersource) {
        this.powersource = powersource;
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

    public String getAttachPath() {
        return attachPath;
    }

    public void setAttachPath(String attachPath) {
        this.attachPath = attachPath;
    }

    /**
     * Builds a one-line description for logs and debugging, not for parsing. Quotes inside values
     * are not escaped, so a value containing a single quote makes the output ambiguous.
     */
    @Override
    public String toString() {
        // Null strings print as null without quotes around them, and numbers print bare. For
        // example, a record with only approveName set to A begins "ApproveInfoVo{approveName='A',
        // minSeq=null" and later shows "commitmentLimit=0" and "approveLimit=null". The three
        // lists are appended last through their own toString, and a null list prints as null.
        return "ApproveInfoVo{" +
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
