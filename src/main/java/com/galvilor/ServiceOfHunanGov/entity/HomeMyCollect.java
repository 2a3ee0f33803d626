/*
 * Pairs a MicroApply list with an isMore flag. Because the accessors are isMore() and setMore,
 * bean tools see the flag as a property named more.
 */
package com.galvilor.ServiceOfHunanGov.entity;

import java.util.List;

public class HomeMyCollect {

    public boolean isMore;
    public List<MicroApply> applys;

    public boolean isMore() {
        return isMore;
    }

    public List<MicroApply> getApplys() {
        return applys;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setApplys(List<MicroApply> applys) {
        this.applys = applys;
    }

}
