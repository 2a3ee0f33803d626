/*
 * Describes one entry in the user's list of frequently used applications: the collection record's
 * id and the target's type, name, icon, subtitle, enable flag, address, version, score, product
 * id, sequence, update time and login requirement. Getters and setters return and store values
 * unchanged, alongside the public fields. toString builds a readable summary for logging.
 */
package com.galvilor.ServiceOfHunanGov.entity;

/**
 * 我的常用应用
 */

public class UserCollection {
    public String id;/**收藏id**/
    public String targetType;/**收藏的目标类型**/
    public String targetName;/**收藏的目标名称**/
    public String targetIcon;/**目标图标**/
    public String targetSubTitle;/**目标副标题**/
    /**
     * The enable flag is text, not a boolean. No method here interprets it, so callers decide
     * which strings count as enabled.
     */
    public String targetEnable;/**目标是否启用**/
    public String targetUrl;/**目标访问地址**/
    public String targetVersion;/**目标版本**/
    /**
     * The only numeric field; as a primitive float it defaults to 0.0 rather than null when no
     * score was supplied.
     */
    public float targetScore;/**目标评分**/
    /**
     * Kept as raw text; nothing in this class parses it or checks its date format.
     */
    public String updateTime;/**更新时间**/
    /**
     * targetId names the collected product, while id names the collection record itself. The two
     * are independent values, and nothing ties one to the other.
     */
    public String targetId;/**产品ID**/
    /**
     * minSeq is a String, so ordering values with compareTo sorts them as text, putting "10"
     * before "9".
     */
    public String minSeq;/**序号**/
    public String judgeLogin;/**是否登录访问**/
    public String getId() {
        return id;
    }

    public String getJudgeLogin() {
        return judgeLogin;
    }

    public String getMinSeq() {
        return minSeq;
    }

    public String getTargetEnable() {
        return targetEnable;
    }

    public String getTargetIcon() {
        return targetIcon;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public float getTargetScore() {
        return targetScore;
    }

    public String getTargetSubTitle() {
        return targetSubTitle;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJudgeLogin(String judgeLogin) {
        this.judgeLogin = judgeLogin;
    }

    public void setMinSeq(String minSeq) {
        this.minSeq = minSeq;
    }

    public void setTargetEnable(String targetEnable) {
        this.targetEnable = targetEnable;
    }

    public void setTargetIcon(String targetIcon) {
        this.targetIcon = targetIcon;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetScore(float targetScore) {
        this.targetScore = targetScore;
    }

    public void setTargetSubTitle(String targetSubTitle) {
        this.targetSubTitle = targetSubTitle;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Builds the summary in one StringBuilder. Strings are quoted, with null shown as 'null',
        // and targetScore is left unquoted. For example, id "7" with score 4.0 yields
        // UserCollection{id='7', ..., targetScore=4.0, ...}.
        final StringBuilder sb = new StringBuilder("UserCollection{");
        sb.append("id='").append(id).append('\'');
        sb.append(", targetType='").append(targetType).append('\'');
        sb.append(", targetName='").append(targetName).append('\'');
        sb.append(", targetIcon='").append(targetIcon).append('\'');
        sb.append(", targetSubTitle='").append(targetSubTitle).append('\'');
        sb.append(", targetEnable='").append(targetEnable).append('\'');
        sb.append(", targetUrl='").append(targetUrl).append('\'');
        sb.append(", targetVersion='").append(targetVersion).append('\'');
        sb.append(", targetScore=").append(targetScore);
        sb.append(", updateTime='").append(updateTime).append('\'');
        sb.append(", targetId='").append(targetId).append('\'');
        sb.append(", minSeq='").append(minSeq).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
