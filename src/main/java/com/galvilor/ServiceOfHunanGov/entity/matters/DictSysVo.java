package com.galvilor.ServiceOfHunanGov.entity.matters;

/**
 * A matter type from the dictionary: its code and its shown value.
 */
public class DictSysVo {
    public String dictCode;
    public String dictValue;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictValue() {
        return dictValue;
    }
}
