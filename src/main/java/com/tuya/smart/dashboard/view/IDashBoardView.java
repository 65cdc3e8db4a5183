package com.tuya.smart.dashboard.view;

import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.bean.WeatherBean;
import com.tuyasmart.stencil.bean.home.HomeTipBean;

import java.util.ArrayList;

/**
 * The community home's dashboard: a welcome tip, or the weather and the readings.
 */
public interface IDashBoardView {
    void updateDashboard(ArrayList<DashBoardBean> beans);

    void showHomeTip(HomeTipBean bean);

    void updateWeather(WeatherBean weatherBean);

    void resetWeather();

    void resetDashboard();
}
