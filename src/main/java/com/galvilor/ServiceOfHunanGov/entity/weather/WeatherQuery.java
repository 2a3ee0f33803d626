/*
 * Holds fourteen String fields: nine unprefixed ones and five whose names start with tomorrow.
 * Each tomorrow field mirrors an unprefixed one: tomorrowAir to air, tomorrowWea to wea,
 * tomorrowAirLevel to airLevel, tomorrowLowWeather to lowWeather, and tomorrowHightWeather to
 * heightWeather. humidity, winType, windSpeed and currentWeather have no tomorrow counterpart. All
 * values stay as plain text, with no parsing or checks.
 */
package com.galvilor.ServiceOfHunanGov.entity.weather;

public class WeatherQuery {
    public String air;
    public String wea;
    public String humidity;
    public String winType;
    public String windSpeed;
    public String airLevel;
    public String lowWeather;
    public String tomorrowAir;
    public String tomorrowWea;
    /**
     * The unprefixed name is spelled height, while its tomorrow counterpart is spelled Hight. Code
     * that pairs the two by deriving one name from the other must allow for that difference.
     */
    public String heightWeather;
    public String currentWeather;
    public String tomorrowAirLevel;
    public String tomorrowLowWeather;
    /**
     * The accessors keep this spelling (getTomorrowHightWeather and setTomorrowHightWeather). Any
     * mapping that finds this property by name must use the exact form tomorrowHightWeather.
     */
    public String tomorrowHightWeather;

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

    /**
     * Prints all fourteen fields in declaration order, which mixes the tomorrow fields in among
     * the others instead of grouping them. Null fields print as 'null'.
     */
    @Override
    public String toString() {
        return "WeatherQuery{" +
                "air='" + air + '\'' +
                ", wea='" + wea + '\'' +
                ", humidity='" + humidity + '\'' +
                ", winType='" + winType + '\'' +
                ", windSpeed='" + windSpeed + '\'' +
                ", airLevel='" + airLevel + '\'' +
                ", lowWeather='" + lowWeather + '\'' +
                ", tomorrowAir='" + tomorrowAir + '\'' +
                ", tomorrowWea='" + tomorrowWea + '\'' +
                ", heightWeather='" + heightWeather + '\'' +
                ", currentWeather='" + currentWeather + '\'' +
                ", tomorrowAirLevel='" + tomorrowAirLevel + '\'' +
                ", tomorrowLowWeather='" + tomorrowLowWeather + '\'' +
                ", tomorrowHightWeather='" + tomorrowHightWeather + '\'' +
                '}';
    }
}
