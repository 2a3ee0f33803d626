/*
 * Holds sixteen strings with one getter and setter each and no other logic. Besides air, airLevel
 * and city, the fields form three parallel groups: tem, temH, temL, wea and weaImg, then temH2,
 * temL2, wea2 and weaImg2, then temH3, temL3, wea3 and weaImg3. Only the first group has a tem
 * field, so the 2 and 3 groups each carry four values instead of five.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class TopWeather {

    /**
     * air and airLevel are separate strings, and nothing here keeps them consistent with each
     * other when one is set.
     */
    public String air;
    public String airLevel;
    public String city;
    public String tem;
    /**
     * temH and temL are both Strings, so nothing checks that one is not below the other, and
     * compareTo would order them as text, putting "9" after "10".
     */
    public String temH;
    public String temH2;
    public String temH3;
    public String temL;
    public String temL2;
    public String temL3;
    public String wea;
    public String wea2;
    public String wea3;
    /**
     * The weaImg fields are stored exactly as given; no path or URL form is checked.
     */
    public String weaImg;
    public String weaImg2;
    public String weaImg3;

    public String getAir() {
        return air;
    }

    public String getAirLevel() {
        return airLevel;
    }

    public String getCity() {
        return city;
    }

    public String getTem() {
        return tem;
    }

    public String getTemH() {
        return temH;
    }

    public String getTemH2() {
        return temH2;
    }

    public String getTemH3() {
        return temH3;
    }

    public String getTemL() {
        return temL;
    }

    public String getTemL2() {
        return temL2;
    }

    public String getTemL3() {
        return temL3;
    }

    public String getWea() {
        return wea;
    }

    public String getWea2() {
        return wea2;
    }

    public String getWea3() {
        return wea3;
    }

    public String getWeaImg() {
        return weaImg;
    }

    public String getWeaImg2() {
        return weaImg2;
    }

    public String getWeaImg3() {
        return weaImg3;
    }

    public void setAir(String air) {
        this.air = air;
    }

    public void setAirLevel(String airLevel) {
        this.airLevel = airLevel;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }

    public void setTemH(String temH) {
        this.temH = temH;
    }

    public void setTemH2(String temH2) {
        this.temH2 = temH2;
    }

    public void setTemH3(String temH3) {
        this.temH3 = temH3;
    }

    public void setTemL(String temL) {
        this.temL = temL;
    }

    public void setTemL2(String temL2) {
        this.temL2 = temL2;
    }

    public void setTemL3(String temL3) {
        this.temL3 = temL3;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public void setWea2(String wea2) {
        this.wea2 = wea2;
    }

    public void setWea3(String wea3) {
        this.wea3 = wea3;
    }

    public void setWeaImg(String weaImg) {
        this.weaImg = weaImg;
    }

    public void setWeaImg2(String weaImg2) {
        this.weaImg2 = weaImg2;
    }

    public void setWeaImg3(String weaImg3) {
        this.weaImg3 = weaImg3;
    }
}
