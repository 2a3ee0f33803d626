/*
 * Holds counts, a score and descriptive strings for one target, with a getter and setter per field
 * and no logic of its own.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class UserApplicationScore {

    /**
     * The count fields are boxed Integer, so they start as null, and unboxing one that was never
     * set, as in int n = getFabulousNum(), throws NullPointerException.
     */
    public Integer fabulousNum;
    public Integer stepOnNum;
    public String targetImg;
    public String targetName;
    /**
     * targetScore is a primitive float, so it starts at 0.0 rather than null, and an unset score
     * reads the same as a real zero. A float value is also rounded: 4.1f is stored as about
     * 4.0999999.
     */
    public float targetScore;
    public String targetScoreType;
    public Integer targetUseNum;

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


}
