/*
 * Drives an IDashBoardView for one house. loadData reads the cached HomeBean and then either shows
 * the welcome tip or fetches the dashboard, pushing readings and weather to the view and resetting
 * both on failure. openDashboard builds its route from the home stored by loadData, so loadData
 * must first run for a known home.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.dashboard.bean.DashBoardResponseBean;
import com.tuya.smart.dashboard.view.IDashBoardView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuyasmart.stencil.bean.home.HomeTipBean;

/**
 * Loads the dashboard of a house: without a location the welcome tip, else the weather and the
 * readings; a failure hides the dashboard. Its readings open the community's environment page.
 */
public class DashBoardDataPresenter {
    private final Activity activity;
    private final IDashBoardView view;
    private final DashBoardBusiness business = new DashBoardBusiness();
    /**
     * Replaced on every loadData call, even with null, and read by openDashboard.
     */
    private HomeBean home;

    public DashBoardDataPresenter(Activity activity, IDashBoardView view) {
        this.activity = activity;
        this.view = view;
    }

    public void start() {
    }

    public void loadData(long homeId, int readingCount, JSONObject deviceLocation) {
        home = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        if (home == null) {
            return;
        }
        // A location of exactly 0,0 counts as no location, so the tip is shown and no request is
        // sent.
        if (home.getLat() == 0 && home.getLon() == 0) {
            HomeTipBean tip = new HomeTipBean();
            tip.setImageId(R.drawable.dashboard_welcome);
            view.showHomeTip(tip);
            return;
        }
        business.fetchDashboard(homeId, new Business.ResultListener<DashBoardResponseBean>() {
            @Override
            public void onFailure(BusinessResponse response, DashBoardResponseBean bean, String apiName) {
                view.resetWeather();
                view.resetDashboard();
            }

            @Override
            public void onSuccess(BusinessResponse response, DashBoardResponseBean bean, String apiName) {
                view.updateDashboard(bean.getReadings());
                view.updateWeather(bean.getWeather());
            }
        });
    }

    public void openDashboard() {
        // Does nothing until loadData has found a home. The route takes the home's community id as
        // project_id and its space tree id as room_id.
        if (home != null) {
            Router.open(activity, "tuyaSmart://community_service_environment_info?project_id=" + home.getCommunityId()
                    + "&room_id=" + home.getSpaceTreeId());
        }
    }

    /**
     * Starts the settings screen from the activity passed in, not from the presenter's own
     * activity.
     */
    public void openLocationSetting(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Ends the DashBoardBusiness owned by this presenter; call it when the view is destroyed.
     */
    public void onDestroy() {
        business.onDestroy();
    }
}
