/*
 * Holds one set of weather and air values as fourteen String fields, each with a plain getter and
 * setter. The fields are public, so they can also be written directly. Nothing is parsed or
 * validated: every value stays text, so any unit or formatting that came with it is kept as given,
 * and null stays null. Arithmetic on a value needs an explicit parse by the caller, which must
 * also handle null and non-numeric text.
 */
package com.galvilor.ServiceOfHunanGov.entity.weather;

public class WeatherAirQuality {
    public String humidity;
    public String winType;
    public String pressure;
    public String tips;
    public String weaImg;
    public String visibility;
    public String lowWea;
    public String currentWea;
    public String heightWea;
    public String air;
    public String wea;
    public String airLevel;
    /**
     * windMeter and windSpeed are separate fields; setting one leaves the other untouched, and
     * toString prints both.
     */
    public String windMeter;
    public String windSpeed;

    public String getAir() {
        return air;
    }

    public String getAirLevel() {
        return airLevel;
    }

    public String getCurrentWea() {
        return currentWea;
    }

    public String getHeightWea() {
        return heightWea;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getLowWea() {
        return lowWea;
    }

    public String getPressure() {
        return pressure;
    }

    public String getTips() {
        return tips;
    }

    public String getVisibility() {
        return visibility;
    }

    public String getWea() {
        return wea;
    }

    public String getWeaImg() {
        return weaImg;
    }

    public String getWinType() {
        return winType;
    }

    public String getWindMeter() {
        return windMeter;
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

    public void setCurrentWea(String currentWea) {
        this.currentWea = currentWea;
    }

    public void setHeightWea(String heightWea) {
        this.heightWea = heightWea;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setLowWea(String lowWea) {
        this.lowWea = lowWea;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public void setWeaImg(String weaImg) {
        this.weaImg = weaImg;
    }

    public void setWinType(String winType) {
        this.winType = winType;
    }

    public void setWindMeter(String windMeter) {
        this.windMeter = windMeter;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    /**
     * Lists the fields in an order that differs from their declaration, starting with air and
     * airLevel and ending with tips and weaImg. A field added to the class appears here only if it
     * is added to this method by hand.
     */
    @Override
    public String toString() {
        return "WeatherAirQuality{" +
                "air='" + air + '\'' +
                ", airLevel='" + airLevel + '\'' +
                ", wea='" + wea + '\'' +
                ", currentWea='" + currentWea + '\'' +
                ", lowWea='" + lowWea + '\'' +
                ", heightWea='" + heightWea + '\'' +
                ", humidity='" + humidity + '\'' +
                ", winType='" + winType + '\'' +
                ", windSpeed='" + windSpeed + '\'' +
                ", windMeter='" + windMeter + '\'' +
                ", visibility='" + visibility + '\'' +
                ", pressure='" + pressure + '\'' +
                ", tips='" + tips + '\'' +
                ", weaImg='" + weaImg + '\'' +
                '}';
    }
}
