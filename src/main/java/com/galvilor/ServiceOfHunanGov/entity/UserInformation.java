package com.galvilor.ServiceOfHunanGov.entity;

/**
 * The logged-in user as the login reply gives it (kept as JSON under "userMessage").
 */
public class UserInformation {
    public String userId;
    public String userType;
    public Personal personal;

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public Personal getPersonal() {
        return personal;
    }

    /**
     * The user's personal data; homeAddress and homeAddressIds are "province-city-area-detail" and
     * "provinceId-cityId-areaId".
     */
    public static class Personal {
        public String name;
        public String mobile;
        public String certNo;
        public String certType;
        public String homeAddress;
        public String homeAddressIds;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCertNo() {
            return certNo;
        }

        public String getCertType() {
            return certType;
        }

        public String getHomeAddress() {
            return homeAddress;
        }

        public String getHomeAddressIds() {
            return homeAddressIds;
        }
    }
}
