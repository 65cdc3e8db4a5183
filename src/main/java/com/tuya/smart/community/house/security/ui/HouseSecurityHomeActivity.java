/*
 * Both models report to one SafeHandler whose callback is this activity, so every result arrives
 * in handleMessage, told apart by msg.what. The house ids come from the extras or, when either is
 * missing, from the current community through the family service. Each return to the screen
 * reloads the home once a project id is known. Button taps turn the loaded home's mode ids into a
 * defence request, and the answer to that request triggers a fresh home query.
 */
package com.tuya.smart.community.house.security.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.community.family.api.bean.CommunityInfoBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityHomeBean;

import unnamed.BaseActivity;
import unnamed.HouseSecurityDefenceOrUndoModel;
import unnamed.HouseSecurityHomeModel;
import unnamed.R;
import unnamed.ServiceLocator;
import unnamed.ToastUtils;

/**
 * Security home of the current house: defence status, new alarm count, arm away / at home,
 * disarm, and the way to the zones and the alarm records. Extras projectId and roomId, else the
 * current house's community.
 */
public class HouseSecurityHomeActivity extends BaseActivity implements Handler.Callback {
    /**
     * Values of userDefenceStatus; any other value is shown as disarmed.
     */
    static final int STATUS_ARMED_HOME = 1;
    static final int STATUS_ARMED_AWAY = 2;
    private final SafeHandler handler = new SafeHandler(this);
    private HouseSecurityHomeModel homeModel;
    private HouseSecurityDefenceOrUndoModel defenceModel;
    private HouseSecurityHomeBean home;
    private String projectId;
    private String roomId;
    private TextView statusView;
    private TextView alarmCountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_home_activity);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.ty_community_security_title);
        statusView = findViewById(R.id.tv_security_status);
        alarmCountView = findViewById(R.id.tv_alarm_count);
        homeModel = new HouseSecurityHomeModel(this, handler);
        defenceModel = new HouseSecurityDefenceOrUndoModel(this, handler);
        findViewById(R.id.btn_arm_away).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arming away uses the out mode; before the home loads the id is null and setMode
                // sends nothing.
                setMode(home == null ? null : home.outDefenceZoneModeId, 1);
            }
        });
        findViewById(R.id.btn_arm_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMode(home == null ? null : home.inDefenceZoneModeId, 1);
            }
        });
        findViewById(R.id.btn_disarm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disarm targets the at-home mode only when that is the armed one; in any other
                // status, disarmed included, it sends the away mode's id.
                setMode(home == null ? null : home.userDefenceStatus == STATUS_ARMED_HOME
                        ? home.inDefenceZoneModeId : home.outDefenceZoneModeId, 0);
            }
        });
        findViewById(R.id.btn_zones).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (home != null) {
                    // Zones are listed for the away mode only.
                    open(HouseSecurityZoneListActivity.class, home.outDefenceZoneModeId);
                }
            }
        });
        findViewById(R.id.btn_alarm_records).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records need no mode, so the modeId extra is null.
                open(HouseSecurityAlarmRecordActivity.class, null);
            }
        });
        projectId = getIntent().getStringExtra("projectId");
        roomId = getIntent().getStringExtra("roomId");
        // If either extra is missing, both ids are fetched from the current community and the
        // first query runs from that callback.
        if (TextUtils.isEmpty(projectId) || TextUtils.isEmpty(roomId)) {
            loadCurrentHouse();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped until a project id is known; on a first start without extras the query comes
        // from loadCurrentHouse instead.
        if (!TextUtils.isEmpty(projectId)) {
            homeModel.queryHome(projectId, roomId);
        }
    }

    private void loadCurrentHouse() {
        AbsCommunityFamilyService service = (AbsCommunityFamilyService) ServiceLocator.findService(AbsCommunityFamilyService.class.getName());
        // Without a registered family service the ids stay unset and no home is queried.
        if (service == null) {
            return;
        }
        service.loadCurrentCommunity(this, new Business.ResultListener<CommunityInfoBean>() {
            @Override
            public void onFailure(BusinessResponse response, CommunityInfoBean bean, String error) {
                ToastUtils.showToast(HouseSecurityHomeActivity.this, error);
            }

            @Override
            public void onSuccess(BusinessResponse response, CommunityInfoBean bean, String api) {
                // Both ids are replaced together and the home is queried at once, because onResume
                // has already run.
                projectId = bean.getCommunityId();
                roomId = bean.getRoomId();
                homeModel.queryHome(projectId, roomId);
            }
        });
    }

    private void setMode(String modeId, int operateType) {
        // A null or empty mode id, as before the home loads, sends no request.
        if (!TextUtils.isEmpty(modeId)) {
            defenceModel.setDefenceMode(projectId, modeId, operateType);
        }
    }

    private void open(Class<?> screen, String modeId) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("projectId", projectId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("defenceZoneModeId", modeId);
        startActivity(intent);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = (Result) msg.obj;
        switch (msg.what) {
            // For this code result.obj is the home: it is kept for the buttons, and its status and
            // new alarm count are shown.
            case 1048577:
                home = (HouseSecurityHomeBean) result.obj;
                statusView.setText(home.userDefenceStatus == STATUS_ARMED_AWAY ? R.string.security_status_armed_away
                        : home.userDefenceStatus == STATUS_ARMED_HOME ? R.string.security_status_armed_home
                        : R.string.security_status_disarmed);
                alarmCountView.setText(getString(R.string.security_new_alarms, home.alarmAddNum));
                break;
            // Here the home is queried again, so the status and count are read afresh.
            case 1179649:
                homeModel.queryHome(projectId, roomId);
                break;
            default:
                // Every other code shows its error text as a toast.
                ToastUtils.showToast(this, result.error);
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.destroy();
        homeModel.onDestroy();
        defenceModel.onDestroy();
    }
}
