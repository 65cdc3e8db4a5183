/*
 * Shows a list of homes and lets the user pick one or start adding another. onCreate builds the
 * views, creates the presenter, asks it for homes and then wires the adapter. The presenter
 * answers through showHomeList or showError, and both close the loading dialog. Picking a row
 * switches the current home through the located family service, posts a HouseSelectedEvent and
 * closes the screen. The activity stays registered on the SDK event bus from initViews until
 * onDestroy, so a HouseSelectedEvent with finishPage set also closes it.
 */
package com.tuya.smart.community.family.house.certification.activity;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.family.house.certification.adapter.MyFamilyListAdapter;
import com.tuya.smart.community.family.house.certification.event.IFinishCertificationPageEvent;
import com.tuya.smart.community.family.house.certification.view.IMyHouseListView;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.loadingButton.LoadingButton;

import java.util.List;

import unnamed.H5UrlBuilder;
import unnamed.Router;
import unnamed.ServiceLocator;
import unnamed.R;
import unnamed.HouseSelectedEvent;
import unnamed.MyHouseListPresenter;
import unnamed.LoadingDialogHelper;
import unnamed.ToastUtils;
import unnamed.BaseActivity;

public class MyHouseListActivity extends BaseActivity implements View.OnClickListener, IFinishCertificationPageEvent, IMyHouseListView {

    private MyHouseListPresenter presenter;
    private Context context;
    private RecyclerView recyclerView;
    private MyFamilyListAdapter adapter;
    private LoadingButton addHomeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order of the init calls matters: initRecyclerView calls the presenter, so
        // initPresenter must run first, and initListeners sets a listener on the adapter that
        // initRecyclerView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_community_activity_my_house_list);
        context = this;
        initViews();
        initPresenter();
        initRecyclerView();
        initListeners();
    }

    private void initViews() {
        initToolbar();
        setTitle(R.string.ty_community_my_home);
        super.setDisplayHomeAsUpEnabled();
        recyclerView = findViewById(R.id.rv_my_home_list);
        addHomeButton = findViewById(R.id.btn_add_home);
        addHomeButton.setOnClickListener(this);
        // Pairs with the unregister in onDestroy, so onEvent is reached only while the activity is
        // registered.
        TuyaSmartSdk.getEventBus().register(this);
    }

    private void initPresenter() {
        // The activity is passed for both arguments; results come back through the
        // IMyHouseListView methods below.
        presenter = new MyHouseListPresenter(this, this);
    }

    private void initRecyclerView() {
        // The homes are requested before the adapter is built; the list is filled when
        // showHomeList hands the result to the adapter.
        presenter.loadHomes();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts the dp_16 dimension as a gap under every row, read again each time offsets
                // are computed.
                outRect.bottom = (int) getResources().getDimension(R.dimen.dp_16);
            }
        });
        adapter = new MyFamilyListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        adapter.setOnItemClickListener(new MyFamilyListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(HomeBean item, int position) {
                // If no family service is found the tap does nothing and the screen stays open.
                AbsFamilyService absFamilyService = (AbsFamilyService) ServiceLocator.getInstance().findService(AbsFamilyService.class.getName());
                if (null != absFamilyService) {
                    absFamilyService.switchHome(item.getHomeId(), item.getCommunityName());
                    // The event is posted only after switchHome has been called, and then the
                    // screen closes itself.
                    TuyaSdk.getEventBus().post(new HouseSelectedEvent());
                    finish();
                }
            }
        });
    }

    @Override
    public void showError(String error) {
        LoadingDialogHelper.dismiss();
        ToastUtils.showToast(context, error);
    }

    @Override
    public void showHomeList(List<HomeBean> homes) {
        LoadingDialogHelper.dismiss();
        adapter.setHomes(homes);
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.btn_add_home) {
            // Opens a web page through the router, with page_can_back set to true passed along as
            // an extra.
            H5UrlBuilder urlBuilder = new H5UrlBuilder(this, "tysh_family_certification_choose_community");
            Bundle bundle = new Bundle();
            bundle.putBoolean("page_can_back", true);
            urlBuilder.putExtras(bundle);
            Router.execute(urlBuilder);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends event delivery to this activity.
        TuyaSmartSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(HouseSelectedEvent event) {
        // Events without finishPage are ignored here.
        if (event.finishPage) {
            finish();
        }
    }

    @Override
    public String getPageName() {
        return "MyFamilyListActivity";
    }
}
