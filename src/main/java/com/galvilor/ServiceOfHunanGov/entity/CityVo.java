/*
 * Pairs a city string with an int position that defaults to 0 when it is not set.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class CityVo {
    public String city;

    public int cityPosition;

    public String getCity() {
        return city;
    }

    public int getCityPosition() {
        return cityPosition;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityPosition(int cityPosition) {
        this.cityPosition = cityPosition;
    }
}
