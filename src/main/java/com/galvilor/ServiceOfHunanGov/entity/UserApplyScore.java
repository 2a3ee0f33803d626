/*
 * Carries the rating, like and dislike figures for one micro application, together with its icon,
 * name and usage count. Values are public fields with matching accessors and no validation, and
 * toString renders them for logging.
 */
package com.galvilor.ServiceOfHunanGov.entity;

/**
 * 微应用评分，点赞等
 */

public class UserApplyScore {
    public String targetImg;/**微应用图标**/
    /**
     * This is a primitive float, so an unset instance reports 0.0 rather than null. The Integer
     * counters below start as null instead.
     */
    public float targetScore;/**微应用评分**/
    public String targetName;/**微应用名称**/
    public Integer stepOnNum;/**微应用踩的人数**/
    public Integer fabulousNum;/**微应用点赞人数**/
    public Integer targetUseNum;/**微应用使用量**/
    /**
     * Stored as a String with no check that it holds one of the listed codes; any other text is
     * kept as given.
     */
    public String targetScoreType;/**1-已评分未点赞、2-已点赞未评分、3-已评分已点赞、4-未点赞、5-未评分、6-未评分未点赞**/

    public Integer getFabulousNum() {
        return fabulousNum;
    }

    public Integer getStepOnNum() {
        return stepOnNum;
    }

    public String getTargetImg() {
        return targetImg;
    }

    public String getTargetName() {
        return targetName;
    }

    public float getTargetScore() {
        return targetScore;
    }

    public String getTargetScoreType() {
        return targetScoreType;
    }

    public Integer getTargetUseNum() {
        return targetUseNum;
    }

    public void setFabulousNum(Integer fabulousNum) {
        this.fabulousNum = fabulousNum;
    }

    public void setStepOnNum(Integer stepOnNum) {
        this.stepOnNum = stepOnNum;
    }

    public void setTargetImg(String targetImg) {
        this.targetImg = targetImg;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public void setTargetScore(float targetScore) {
        this.targetScore = targetScore;
    }

    public void setTargetScoreType(String targetScoreType) {
        this.targetScoreType = targetScoreType;
    }

    public void setTargetUseNum(Integer targetUseNum) {
        this.targetUseNum = targetUseNum;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UserApplyScore{");
        sb.append("targetImg='").append(targetImg).append('\'');
        // Numbers are appended unquoted and strings quoted. For example, a score of 4.5 and a null
        // stepOnNum give ", targetScore=4.5" and ", stepOnNum=null", while a null targetName gives
        // ", targetName='null'".
        sb.append(", targetScore=").append(targetScore);
        sb.append(", targetName='").append(targetName).append('\'');
        sb.append(", stepOnNum=").append(stepOnNum);
        sb.append(", fabulousNum=").append(fabulousNum);
        sb.append(", targetUseNum=").append(targetUseNum);
        sb.append(", targetScoreType='").append(targetScoreType).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
