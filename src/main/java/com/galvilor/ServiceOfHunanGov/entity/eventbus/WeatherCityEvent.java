package com.galvilor.ServiceOfHunanGov.entity.eventbus;

/**
 * Carries the city the weather pages should show.
 */
public class WeatherCityEvent {
    public String city;

    public WeatherCityEvent(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
