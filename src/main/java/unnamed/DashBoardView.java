/*
 * Builds and drives a dashboard header that shows either a welcome prompt asking for a home
 * location, or weather plus up to three device readings. DashBoardDataPresenter is created with
 * this view as its IDashBoardView target and is started once the layout is inflated. It then feeds
 * results back through updateWeather, updateDashboard, showHomeTip and the reset methods.
 * createView must run before any callback, because it assigns the views, adapter and bean list
 * those callbacks use. The static flags expanded, weatherLoaded and dashboardLoaded are shared by
 * every instance and decide when the container shows and what a click opens.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.dashboard.adapter.DashBoardRcyAdapter;
import com.tuya.smart.dashboard.adapter.FlowLayoutManager;
import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.bean.WeatherBean;
import com.tuya.smart.dashboard.view.IDashBoardView;
import com.tuya.smart.statapi.StatService;
import com.tuyasmart.stencil.bean.home.HomeTipBean;

import java.util.ArrayList;

public class DashBoardView implements View.OnClickListener, IDashBoardView {
    /**
     * Set by setWelcomeMode; onClick reads it to choose between opening location settings and
     * opening the dashboard.
     */
    private static  boolean expanded ;

    /**
     * Both load flags are cleared by loadData and by the reset methods, and set when the matching
     * update succeeds.
     */
    private static  boolean weatherLoaded ;
    private static  boolean dashboardLoaded ;
    private final Activity activity;
    private View rootView;
    private DashBoardRcyAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Stays null until initViews runs; the adapter is then handed this same list object.
     */
    private ArrayList<DashBoardBean> beans = null;
    private RelativeLayout recyclerLayout;
    private SimpleDraweeView iconView;

    private TextView welcomeText;
    private TextView locationText;
    private View weatherLayout;

    private DashBoardDataPresenter dataPresenter;
    private RelativeLayout dashboardLayout;

    public DashBoardView(Activity activity) {
        this.activity = activity;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        rootView = inflater.inflate(R.layout.layout_dashboard_community, container, attachToRoot);
        // The presenter is created before the views because initViews wires the item click to it
        // and ends by starting it.
        initPresenter();
        initViews();
        return rootView;
    }

    @Override
    public void updateDashboard(final ArrayList<DashBoardBean> readings) {
        if (null == readings) {
            L.e("DashBoardManager", "updateDashboardView  beans = null");
            return;
        }
        // Drops readings whose value is "--" and keeps the rest in order. For example, five
        // readings with one "--" leave four, and the trim below cuts that to three.
        ArrayList<DashBoardBean> newList = new ArrayList<>();
        for (DashBoardBean reading : readings) {
            if (reading.getValue().equals("--")) {
                continue;
            }
            newList.add(reading);
        }

        // The old list is cleared even when nothing new qualifies. In that case the method returns
        // without touching the adapter, the welcome mode or dashboardLoaded.
        beans.clear();
        if (newList.isEmpty()) {
            return;
        }
        setWelcomeMode(false);
        //最多只展示3个
        if (newList.size() > 3) {
            // subList(3, size).clear() removes the tail in place, so the first three readings in
            // incoming order are kept.
            newList.subList(3, newList.size()).clear();
        }
        beans.addAll(newList);
        adapter.setData(beans);
        dashboardLoaded = true;
        L.i("DashBoardManager", "update dashboard：GET_WEATHER_OK：" +weatherLoaded+ "   GET_DASHBOARD_OK：" + dashboardLoaded);
        if (dashboardLoaded) {
            ViewVisibilityUtils.show(dashboardLayout);
        } else {
            ViewVisibilityUtils.hide(dashboardLayout);
        }
    }

    private void initPresenter() {
        this.dataPresenter = new DashBoardDataPresenter(activity, this);
    }

    private void initViews() {
        dashboardLayout = rootView.findViewById(R.id.fl_dashboard);
        ClickHelper.setClickListener(dashboardLayout, this);
        // Hidden until a weather, dashboard or home-tip callback reveals it.
        dashboardLayout.setVisibility(View.GONE);
        weatherLayout = rootView.findViewById(R.id.ll_weather);
        welcomeText = rootView.findViewById(R.id.tv_welcome);
        locationText = rootView.findViewById(R.id.tv_set_home_location);
        locationText.setOnClickListener(this);
        recyclerView = rootView.findViewById(R.id.rv_deviceinfo_dashboard);
        recyclerLayout = rootView.findViewById(R.id.rl_recycler);
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        // Scrolling is turned off, so the readings are laid out as a fixed flow inside the header.
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtils.dip2px(activity, 30.0f)));
        beans = new ArrayList<>();
        adapter = new DashBoardRcyAdapter(activity, R.layout.dashboard_community_recycle_item);
        // Tapping any reading opens the dashboard, whatever its position.
        adapter.setOnRecyclerViewListener(new DashBoardRcyAdapter.OnRecyclerViewListener() {
            @Override
            public void onItemClick(View view, int position) {
                dataPresenter.openDashboard();
            }
        });
        recyclerView.setAdapter(adapter);
        iconView = rootView.findViewById(R.id.iv_day_night);
        // Started last, once every field touched by the IDashBoardView callbacks has been
        // assigned.
        dataPresenter.start();
    }

    public void destroy() {
        // Relies on createView having run; dataPresenter is null before that.
        dataPresenter.onDestroy();
    }

    @Override
    public void showHomeTip(HomeTipBean bean) {
        // Welcome mode collapses the icon, hides the readings and clears expanded, so a tap then
        // leads to location settings.
        setWelcomeMode(true);
        iconView.setImageResource(bean.getImageId());
        welcomeText.setText(R.string.dashboard_welcome_home);
        locationText.setText(R.string.dashboard_not_have_location);
        welcomeText.setVisibility(View.VISIBLE);
        locationText.setVisibility(View.VISIBLE);
        welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);
        Drawable drawable;
        // Context.getDrawable exists only from API 21, so older devices use the Resources lookup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = activity.getResources().getDrawable(R.drawable.dashboard_comm_arrow);
        } else {
            drawable = activity.getDrawable(R.drawable.dashboard_comm_arrow);
        }
        locationText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        locationText.setVisibility(View.VISIBLE);
        dashboardLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void updateWeather(WeatherBean weatherBean) {
        // A null bean leaves the current header untouched.
        if (null == weatherBean) return;
        setWelcomeMode(false);
        welcomeText.setText(weatherBean.getCondition());
        welcomeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            locationText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            locationText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // The location prompt and its arrow are removed while weather is shown.
        locationText.setVisibility(View.GONE);
        iconView.setImageURI(weatherBean.getIconUrl());
        weatherLoaded = true;
        // Shows the container only once both loads are done; with only weather loaded, the
        // container keeps its current visibility.
        if (weatherLoaded && dashboardLoaded) {
            ViewVisibilityUtils.show(dashboardLayout);
        } else if (!weatherLoaded && !dashboardLoaded) {
            ViewVisibilityUtils.hide(dashboardLayout);
        }
    }

    @Override
    public void resetWeather() {
        weatherLoaded = false;
        // The null check allows a reset before createView has assigned the layout; resetDashboard
        // relies on the same guard.
        if (dashboardLayout != null) {
            ViewVisibilityUtils.hide(dashboardLayout);
        }
    }

    @Override
    public void resetDashboard() {
        dashboardLoaded = false;
        if (dashboardLayout != null) {
            ViewVisibilityUtils.hide(dashboardLayout);
        }
    }

    public void loadData(long homeId, int readingCount, JSONObject deviceLocation) {
        // Both flags are cleared before the presenter fetches, so the container waits for fresh
        // results for this home.
        weatherLoaded = false;
        dashboardLoaded = false;
        dataPresenter.loadData(homeId, readingCount, deviceLocation);
    }


    private void setWelcomeMode(boolean isWelcome) {
        if (isWelcome) {
            ClickHelper.collapse(iconView);
            ViewVisibilityUtils.hide(recyclerLayout);
            expanded = false;
        } else {
            ClickHelper.expand(iconView);
            ViewVisibilityUtils.show(recyclerLayout);
            expanded = true;
        }
    }

    @Override
    public void onClick(View v) {
        // The tracker is notified first, for every click this listener receives.
        ViewTrackerAgent.onClick(v);
        // The dashboard container and the location text (shown in welcome mode) share this listener.
        if (v.getId() == R.id.fl_dashboard || v.getId() == R.id.tv_set_home_location) {
            if (!expanded) {
                dataPresenter.openLocationSetting(activity);
            } else {
                dataPresenter.openDashboard();
                // The stats event is sent only when StatService is found; a missing service skips
                // it silently.
                StatService service = (StatService) ServiceLocator.getInstance().findServiceByName(StatService.class.getName());
                if (service != null) {
                    service.event("41b7b6fc7ec6a6c4ea486f1e5af55e87");
                }
            }
        }
    }
}
