/*
 * Holds a current weather reading as a set of public String fields with getters and setters: wind,
 * air quality, temperature range, visibility, humidity, pressure and tips. The class has no logic
 * and no toString.
 */
package com.galvilor.ServiceOfHunanGov.entity;

/**
 * Every value is text, including readings that look numeric such as humidity, pressure and
 * windSpeed. Any unit or number format is whatever the setter received.
 */
public class CurrentWeatherVo {
    public String currentWea;

    public String winType;

    public String air;

    public String airLevel;

    public String windMeter;

    public String windSpeed;

    public String wea;

    public String weaImg;

    public String lowWea;

    public String heightWea;

    public String visibility;

    public String humidity;

    public String tips;

    public String pressure;

    public String getCurrentWea() {
        return currentWea;
    }

    public String getWinType() {
        return winType;
    }

    public String getAir() {
        return air;
    }

    public String getAirLevel() {
        return airLevel;
    }

    public String getWindMeter() {
        return windMeter;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public String getWea() {
        return wea;
    }

    public String getWeaImg() {
        return weaImg;
    }

    /**
     * lowWea and heightWea are separate strings. No check makes the low value stay at or below the
     * high one.
     */
    public String getLowWea() {
        return lowWea;
    }

    public String getHeightWea() {
        return heightWea;
    }

    public String getVisibility() {
        return visibility;
    }

    /**
     * Returns humidity as stored, or null if it was never set. Callers doing arithmetic must parse
     * it first.
     */
    public String getHumidity() {
        return humidity;
    }

    public String getTips() {
        return tips;
    }

    public String getPressure() {
        return pressure;
    }

    public void setCurrentWea(String currentWea) {
        this.currentWea = currentWea;
    }

    public void setWinType(String winType) {
        this.winType = winType;
    }

    public void setAir(String air) {
        this.air = air;
    }

    public void setAirLevel(String airLevel) {
        this.airLevel = airLevel;
    }

    public void setWindMeter(String windMeter) {
        this.windMeter = windMeter;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public void setWeaImg(String weaImg) {
        this.weaImg = weaImg;
    }

    public void setLowWea(String lowWea) {
        this.lowWea = lowWea;
    }

    public void setHeightWea(String heightWea) {
        this.heightWea = heightWea;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }
}
