/*
 * Holds fourteen strings with one getter and setter each and no other behaviour. Fields without a
 * prefix pair with tomorrow-prefixed ones: air with tomorrowAir, airLevel with tomorrowAirLevel,
 * wea with tomorrowWea, heightWeather with tomorrowHightWeather and lowWeather with
 * tomorrowLowWeather. currentWeather, humidity, winType and windSpeed have no tomorrow
 * counterpart.
 */
package com.galvilor.ServiceOfHunanGov.entity;

public class TwoDaysWeather {

    public String air;
    public String airLevel;
    public String currentWeather;
    /**
     * heightWeather and lowWeather are both text, so nothing checks that one exceeds the other,
     * and compareTo would put "5" after "12".
     */
    public String heightWeather;
    /**
     * humidity is a String, so any unit or symbol in it is kept as given and nothing checks that
     * it holds a number.
     */
    public String humidity;
    public String lowWeather;
    public String tomorrowAir;
    public String tomorrowAirLevel;
    /**
     * The property name is tomorrowHightWeather, spelled differently from heightWeather, so
     * anything that matches properties by name has to use these exact spellings.
     */
    public String tomorrowHightWeather;
    public String tomorrowLowWeather;
    public String tomorrowWea;
    public String wea;
    public String winType;
    /**
     * windSpeed is kept as raw text like winType; setting one leaves the other unchanged.
     */
    public String windSpeed;

    public String getAir() {
        return air;
    }

    public String getAirLevel() {
        return airLevel;
    }

    public String getCurrentWeather() {
        return currentWeather;
    }

    public String getHeightWeather() {
        return heightWeather;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getLowWeather() {
        return lowWeather;
    }

    public String getTomorrowAir() {
        return tomorrowAir;
    }

    public String getTomorrowAirLevel() {
        return tomorrowAirLevel;
    }

    public String getTomorrowHightWeather() {
        return tomorrowHightWeather;
    }

    public String getTomorrowLowWeather() {
        return tomorrowLowWeather;
    }

    public String getTomorrowWea() {
        return tomorrowWea;
    }

    public String getWea() {
        return wea;
    }

    public String getWinType() {
        return winType;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setAir(String air) {
        this.air = air;
    }

    public void setAirLevel(String airLevel) {
        this.airLevel = airLevel;
    }

    public void setCurrentWeather(String currentWeather) {
        this.currentWeather = currentWeather;
    }

    public void setHeightWeather(String heightWeather) {
        this.heightWeather = heightWeather;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setLowWeather(String lowWeather) {
        this.lowWeather = lowWeather;
    }

    public void setTomorrowAir(String tomorrowAir) {
        this.tomorrowAir = tomorrowAir;
    }

    public void setTomorrowAirLevel(String tomorrowAirLevel) {
        this.tomorrowAirLevel = tomorrowAirLevel;
    }

    public void setTomorrowHightWeather(String tomorrowHightWeather) {
        this.tomorrowHightWeather = tomorrowHightWeather;
    }

    public void setTomorrowLowWeather(String tomorrowLowWeather) {
        this.tomorrowLowWeather = tomorrowLowWeather;
    }

    public void setTomorrowWea(String tomorrowWea) {
        this.tomorrowWea = tomorrowWea;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public void setWinType(String winType) {
        this.winType = winType;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }
}
