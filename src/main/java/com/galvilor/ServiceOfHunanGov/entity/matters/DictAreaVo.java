package com.galvilor.ServiceOfHunanGov.entity.matters;

/**
 * An area from the area dictionary: its code and its name.
 */
public class DictAreaVo {
    public String areaCode;
    public String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }
}
