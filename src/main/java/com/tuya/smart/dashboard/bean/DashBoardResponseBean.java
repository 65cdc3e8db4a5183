/*
 * Pairs a WeatherBean with the list of readings; both stay null until set.
 */
package com.tuya.smart.dashboard.bean;

import java.util.ArrayList;

/**
 * The dashboard of a house: the weather and the readings.
 */
public class DashBoardResponseBean {
    private WeatherBean weather;
    private ArrayList<DashBoardBean> readings;

    public WeatherBean getWeather() {
        return weather;
    }

    public void setWeather(WeatherBean weather) {
        this.weather = weather;
    }

    public ArrayList<DashBoardBean> getReadings() {
        return readings;
    }

    public void setReadings(ArrayList<DashBoardBean> readings) {
        this.readings = readings;
    }
}
