/*
 * The zone is loaded once by its config id through the detail model, and the reply fills the name,
 * the on switch and the device text. Save and delete go through the edit model, whose success
 * codes close the screen; failures from either model show their error text. Saving sends the
 * loaded zone's devices as they came, joined by commas.
 */
package com.tuya.smart.community.house.security.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.BaseActivity;
import unnamed.HouseSecurityDefenceZoneDetailModel;
import unnamed.HouseSecurityDefenceZoneEditModel;
import unnamed.R;
import unnamed.ToastUtils;

/**
 * One zone: its name, whether it is on, its devices; save changes or delete it.
 * Extras projectId, defenceZoneModeId, defenceZoneConfigId.
 */
public class HouseSecurityZoneActivity extends BaseActivity {
    private HouseSecurityDefenceZoneDetailModel detailModel;
    private HouseSecurityDefenceZoneEditModel editModel;
    private SafeHandler detailHandler;
    private SafeHandler editHandler;
    private CommunitySecurityPlaceDetailBean zone;
    private EditText nameView;
    private CheckBox enableView;
    private String projectId;
    private String modeId;
    private String zoneId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_zone_activity);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.security_zones);
        projectId = getIntent().getStringExtra("projectId");
        modeId = getIntent().getStringExtra("defenceZoneModeId");
        zoneId = getIntent().getStringExtra("defenceZoneConfigId");
        nameView = findViewById(R.id.et_zone_name);
        enableView = findViewById(R.id.cb_zone_enable);
        // The detail and the edit models answer with the same codes, so each has its own handler.
        detailHandler = new SafeHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Result result = (Result) msg.obj;
                // For this code result.obj is the zone detail; any other code shows its error
                // text.
                if (msg.what == 1179649) {
                    showZone((CommunitySecurityPlaceDetailBean) result.obj);
                } else {
                    ToastUtils.showToast(HouseSecurityZoneActivity.this, result.error);
                }
                return true;
            }
        });
        editHandler = new SafeHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Result result = (Result) msg.obj;
                // Both codes close the screen; any other code shows the error text and the screen
                // stays.
                if (msg.what == 1179649 || msg.what == 1310721) {
                    finish();
                } else {
                    ToastUtils.showToast(HouseSecurityZoneActivity.this, result.error);
                }
                return true;
            }
        });
        detailModel = new HouseSecurityDefenceZoneDetailModel(this, detailHandler);
        editModel = new HouseSecurityDefenceZoneEditModel(this, editHandler);
        findViewById(R.id.btn_zone_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save does nothing until the detail has loaded, because deviceIds reads
                // zone.devices.
                if (zone != null) {
                    // The name is trimmed, and the switch becomes 1 or 0, the same values showZone
                    // reads.
                    editModel.updateZoneConfig(projectId, modeId, zoneId, nameView.getText().toString().trim(),
                            enableView.isChecked() ? 1 : 0, deviceIds());
                }
            }
        });
        findViewById(R.id.btn_zone_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FamilyDialogUtils.showConfirmAndCancelDialog(HouseSecurityZoneActivity.this, "",
                        getString(R.string.security_delete_zone), new FamilyDialogUtils.ConfirmAndCancelListener() {
                            @Override
                            public void onConfirmClick() {
                                // Only the three ids are needed; the screen closes when the edit
                                // model reports back.
                                editModel.deleteZone(projectId, modeId, zoneId);
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
            }
        });
        // Started last, once both handlers and models exist to receive the reply.
        detailModel.queryZoneDetail(projectId, zoneId);
    }

    private void showZone(CommunitySecurityPlaceDetailBean detail) {
        // Kept so a later save can read its devices.
        zone = detail;
        nameView.setText(detail.name);
        enableView.setChecked(detail.enable == 1);
        // Device names one per line; trim drops the last newline, and no devices leaves the text
        // empty.
        StringBuilder names = new StringBuilder();
        for (HouseSecurityDefenceDeviceItemBean device : detail.devices) {
            names.append(device.deviceName).append('\n');
        }
        ((TextView) findViewById(R.id.tv_zone_devices)).setText(names.toString().trim());
    }

    private String deviceIds() {
        StringBuilder ids = new StringBuilder();
        for (HouseSecurityDefenceDeviceItemBean device : zone.devices) {
            // A comma goes only between ids: devices a and b give "a,b", and no devices give an
            // empty string.
            ids.append(ids.length() > 0 ? "," : "").append(device.deviceId);
        }
        return ids.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both handlers are shut down first, then both models.
        detailHandler.destroy();
        editHandler.destroy();
        detailModel.onDestroy();
        editModel.onDestroy();
    }
}
