/*
 * Holds fifteen String fields: weaImg, wea, weather, airLevel and air, followed by five pairs.
 * Each pair is a value field X and a matching XExplain field: rays, bloodSugar, dress, carWash and
 * pollute. The two members of a pair are set separately, so nothing keeps them in step, and one
 * can be filled while the other stays null. Every value is stored and returned as given, with no
 * parsing or validation.
 */
package com.galvilor.ServiceOfHunanGov.entity.weather;

public class WeatherLivingIndex {
    public String weaImg;
    /**
     * wea and weather are two separate fields; setting one does not change the other, and toString
     * prints both.
     */
    public String wea;
    public String weather;
    public String airLevel;
    public String air;
    /**
     * This is the first of the five pairs: rays is followed by raysExplain, and every pair has its
     * own getter and setter on both sides.
     */
    public String rays;
    public String raysExplain;
    public String bloodSugar;
    public String bloodSugarExplain;
    public String dress;
    public String dressExplain;
    public String carWash;
    public String carWashExplain;
    public String pollute;
    public String polluteExplain;

    public String getAir() {
        return air;
    }

    public String getAirLevel() {
        return airLevel;
    }

    public String getBloodSugar() {
        return bloodSugar;
    }

    public String getBloodSugarExplain() {
        return bloodSugarExplain;
    }

    public String getCarWash() {
        return carWash;
    }

    public String getCarWashExplain() {
        return carWashExplain;
    }

    public String getDress() {
        return dress;
    }

    public String getDressExplain() {
        return dressExplain;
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

    public String getWea() {
        return wea;
    }

    public String getWeaImg() {
        return weaImg;
    }

    public String getWeather() {
        return weather;
    }

    public void setAir(String air) {
        this.air = air;
    }

    public void setAirLevel(String airLevel) {
        this.airLevel = airLevel;
    }

    public void setBloodSugar(String bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public void setBloodSugarExplain(String bloodSugarExplain) {
        this.bloodSugarExplain = bloodSugarExplain;
    }

    public void setCarWash(String carWash) {
        this.carWash = carWash;
    }

    public void setCarWashExplain(String carWashExplain) {
        this.carWashExplain = carWashExplain;
    }

    public void setDress(String dress) {
        this.dress = dress;
    }

    public void setDressExplain(String dressExplain) {
        this.dressExplain = dressExplain;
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

    public void setWea(String wea) {
        this.wea = wea;
    }

    public void setWeaImg(String weaImg) {
        this.weaImg = weaImg;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    /**
     * Prints the fields in declaration order, giving each pair as the value and then its Explain
     * text. Null fields print as 'null'.
     */
    @Override
    public String toString() {
        return "WeatherLivingIndex{" +
                "weaImg='" + weaImg + '\'' +
                ", wea='" + wea + '\'' +
                ", weather='" + weather + '\'' +
                ", airLevel='" + airLevel + '\'' +
                ", air='" + air + '\'' +
                ", rays='" + rays + '\'' +
                ", raysExplain='" + raysExplain + '\'' +
                ", bloodSugar='" + bloodSugar + '\'' +
                ", bloodSugarExplain='" + bloodSugarExplain + '\'' +
                ", dress='" + dress + '\'' +
                ", dressExplain='" + dressExplain + '\'' +
                ", carWash='" + carWash + '\'' +
                ", carWashExplain='" + carWashExplain + '\'' +
                ", pollute='" + pollute + '\'' +
                ", polluteExplain='" + polluteExplain + '\'' +
                '}';
    }
}
