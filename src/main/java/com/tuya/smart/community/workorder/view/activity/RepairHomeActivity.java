/*
 * Entry screen with five tiles for repairs and community reports. Each tile opens
 * CreateWorkOrderActivity with a category number and title, and a top-right button opens the work
 * order list. Both actions need communityInfo, which loadCommunityInfo fetches asynchronously, so
 * taps do nothing until it arrives or at all if the query fails. initViews must run first, because
 * it creates the presenter and finds tvLocation, which loadCommunityInfo uses. showContactInfo,
 * part of the view interface handed to the presenter, fills the contact line.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.workorder.view.viewinterface.IRepaireHomeView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.community.family.api.bean.CommunityInfoBean;

import unnamed.ServiceLocator;
import unnamed.CommunityManager;
import unnamed.R;
import unnamed.RepairHomePresenter;
import unnamed.BaseActivity;
import unnamed.ActivityStarter;
import unnamed.ToastUtils;

public class RepairHomeActivity extends BaseActivity implements View.OnClickListener, IRepaireHomeView {
    LinearLayout llHomeRepair;
    LinearLayout llCommReport, llCommHealth, llCommGreen, llCommSecurity;
    TextView tvLocation;
    TextView tvContact;
    /**
     * Stays null until the community query succeeds, and both navigations check it first.
     */
    CommunityInfoBean communityInfo;

    RepairHomePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_home);
        initViews();
        loadCommunityInfo();
        // The record button passes the community id as project_id and the room id as room_id to
        // the order list.
        TextView recordTextView = setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                if(communityInfo != null) {
                    Intent intent = new Intent(RepairHomeActivity.this, WorkOrderMainActivity.class);
                    intent.putExtra("project_id", communityInfo.getCommunityId());
                    intent.putExtra("room_id", communityInfo.getRoomId());
                    ActivityStarter.startActivity(RepairHomeActivity.this, intent, 0, false);
                }
            }
        });
        if(recordTextView != null) {
            recordTextView.setText(R.string.work_order_record);
            recordTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    private void loadCommunityInfo() {
        // Requires the presenter created in initViews.
        presenter.loadUserInfo();
        AbsFamilyService familyService = (AbsFamilyService) ServiceLocator.getInstance().findService(AbsFamilyService.class.getName());
        if(familyService != null) {
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean();
            if(homeBean != null) {
                tvLocation.setText(homeBean.getHouseAddress());
            }
        }
        // 获取communityId
        new CommunityManager().getCommunityBusiness().queryCommunityInfo(new Business.ResultListener<CommunityInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommunityInfoBean communityInfoBean, String errorMessage) {
                // On failure only a toast is shown. communityInfo stays null, so the tiles and the
                // record button stay inert.
                ToastUtils.showToast(RepairHomeActivity.this, errorMessage);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommunityInfoBean communityInfoBean, String errorMessage) {
                communityInfo = communityInfoBean;
            }
        });
    }

    private void initViews() {
        initToolbar();
        setTitle(R.string.ty_community_work_order_title);
        setDisplayHomeAsUpEnabled();

        presenter = new RepairHomePresenter(this, this);

        llHomeRepair = findViewById(R.id.ll_home_repair);
        llHomeRepair.setOnClickListener(this);
        llCommReport = findViewById(R.id.ll_comm_report);
        llCommReport.setOnClickListener(this);
        llCommHealth = findViewById(R.id.ll_comm_health);
        llCommHealth.setOnClickListener(this);
        llCommGreen = findViewById(R.id.ll_comm_green);
        llCommGreen.setOnClickListener(this);
        llCommSecurity = findViewById(R.id.ll_comm_security);
        llCommSecurity.setOnClickListener(this);
        tvLocation = findViewById(R.id.tv_location);
        tvContact = findViewById(R.id.tv_time);

    }

    /**
     * Passes project_id, room_id, category and category_title. The created screen uses
     * category_title as its title.
     */
    private void openCreateWorkOrder(int category, String categoryTitle) {
        if(communityInfo != null) {
            Intent intent = new Intent(RepairHomeActivity.this, CreateWorkOrderActivity.class);
            intent.putExtra("project_id", communityInfo.getCommunityId());
            intent.putExtra("room_id", communityInfo.getRoomId());
            intent.putExtra("category", category);
            intent.putExtra("category_title", categoryTitle);
            ActivityStarter.startActivity(RepairHomeActivity.this, intent, 0, false);
        }
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        // Tile mapping: home repair is 1, community report is 2, health is 3, greenery is 4 and
        // security is 5.
        if(v.getId() == R.id.ll_home_repair) {
            // 室内报修
            openCreateWorkOrder(1, getString(R.string.work_order_repair_home));
        } else if (v.getId() == R.id.ll_comm_report) {
            openCreateWorkOrder(2, getString(R.string.work_order_repair_plot));
        } else if (v.getId() == R.id.ll_comm_health) {
            openCreateWorkOrder(3, getString(R.string.work_order_comm_health));
        } else if (v.getId() == R.id.ll_comm_green) {
            openCreateWorkOrder(4, getString(R.string.work_order_comm_green));
        } else if (v.getId() == R.id.ll_comm_security) {
            openCreateWorkOrder(5, getString(R.string.work_order_comm_security));
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void showContactInfo(String contact) {
        User userInfo = TuyaHomeSdk.getUserInstance().getUser();
        if(userInfo != null) {
            String phone = userInfo.getMobile();
            if(TextUtils.isEmpty(contact) && !TextUtils.isEmpty(phone)) {
                tvContact.setText(userInfo.getMobile());
            } else if(TextUtils.isEmpty(phone) && !TextUtils.isEmpty(contact)) {
                tvContact.setText(contact);
            } else if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(contact)) {
                tvContact.setText(contact + "," + userInfo.getMobile());
            } else {
                tvContact.setText("");
            }
        }
    }
}
