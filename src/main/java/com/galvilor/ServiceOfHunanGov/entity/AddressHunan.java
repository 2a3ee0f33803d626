/*
 * Holds parsed address data as a two-level tree: each city's code and name with its areaList of
 * districts, each district with its own code and name.
 */
package com.galvilor.ServiceOfHunanGov.entity;

import java.util.List;

/**
 * The province's cities and their districts, read from the bundled hunan_address.json.
 */
public class AddressHunan {
    /**
     * Null until parsed; the getters return the stored lists themselves, not copies.
     */
    public List<CityListBean> cityList;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean {
        public String code;
        public String name;
        public List<AreaListBean> areaList;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public static class AreaListBean {
            public String code;
            public String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
