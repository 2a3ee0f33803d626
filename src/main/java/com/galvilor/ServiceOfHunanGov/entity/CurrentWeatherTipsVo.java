/*
 * Groups weather-related advice values, most of which come as a value and an Explain text pair,
 * such as pollute with polluteExplain, rays with raysExplain, dress with dressExplain, carWash
 * with carWashExplain, and bloodSugar with bloodSugarExplain. Every field is a public String with
 * its own getter and setter. The class has no toString and no logic.
 */
package com.galvilor.ServiceOfHunanGov.entity;

/**
 * wea, weaImg, air and airLevel have the same names as fields in CurrentWeatherVo, so values can
 * be copied across directly. Nothing here keeps the two objects in step.
 */
public class CurrentWeatherTipsVo {
    public String wea;

    public String weaImg;

    public String bloodSugar;

    public String bloodSugarExplain;

    public String air;

    public String airLevel;

    public String pollute;

    public String polluteExplain;

    public String rays;

    public String raysExplain;

    public String dress;

    public String dressExplain;

    public String carWash;

    public String carWashExplain;

    public String weather;

    public String getWea() {
        return wea;
    }

    public String getWeaImg() {
        return weaImg;
    }

    /**
     * Getters return the stored text unchanged. A pair whose Explain half was never set returns
     * null for that half even when its value is present.
     */
    public String getBloodSugar() {
        return bloodSugar;
    }

    public String getBloodSugarExplain() {
        return bloodSugarExplain;
    }

    public String getAir() {
        return air;
    }

    public String getAirLevel() {
        return airLevel;
    }

    public String getPollute() {
        return pollute;
    }

    public String getPolluteExplain() {
        return polluteExplain;
    }

    public String getRays() {
        return rays;
    }

    public String getRaysExplain() {
        return raysExplain;
    }

    public String getDress() {
        return dress;
    }

    public String getDressExplain() {
        return dressExplain;
    }

    public String getCarWash() {
        return carWash;
    }

    public String getCarWashExplain() {
        return carWashExplain;
    }

    /**
     * weather is a separate field from wea, and the two are set and read independently.
     */
    public String getWeather() {
        return weather;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public void setWeaImg(String weaImg) {
        this.weaImg = weaImg;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public void setBloodSugarExplain(String bloodSugarExplain) {
        this.bloodSugarExplain = bloodSugarExplain;
    }

    public void setAir(String air) {
        this.air = air;
    }

    public void setAirLevel(String airLevel) {
        this.airLevel = airLevel;
    }

    public void setPollute(String pollute) {
        this.pollute = pollute;
    }

    public void setPolluteExplain(String polluteExplain) {
        this.polluteExplain = polluteExplain;
    }

    public void setRays(String rays) {
        this.rays = rays;
    }

    public void setRaysExplain(String raysExplain) {
        this.raysExplain = raysExplain;
    }

    public void setDress(String dress) {
        this.dress = dress;
    }

    public void setDressExplain(String dressExplain) {
        this.dressExplain = dressExplain;
    }

    public void setCarWash(String carWash) {
        this.carWash = carWash;
    }

    public void setCarWashExplain(String carWashExplain) {
        this.carWashExplain = carWashExplain;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
