/*
 * Lists the zones of one defence mode and opens a zone's own screen on a tap. onCreate fetches the
 * divide-setting use case from the service locator and binds an ArrayAdapter of zone names to the
 * list. Each onResume asks that use case for the zones of projectId and defenceZoneModeId, so the
 * list is reloaded whenever the screen comes back to the front. The zone beans and the adapter's
 * names are kept in the same order, so a tapped position can index the beans. onDestroy releases
 * the use case.
 */
package com.tuya.smart.community.house.security.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.community.house.security.domain.api.AbsHouseSecurityUseCaseApi;
import com.tuya.smart.community.house.security.domain.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.smart.community.house.security.domain.callback.ICommunityHouseSecurityResultCallback;
import com.tuya.smart.community.house.security.domain.usecase.ISecurityDivideSettingUseCase;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.R;
import unnamed.ServiceLocator;
import unnamed.ToastUtils;

/**
 * The zones of a defence mode; a tap opens the zone. Extras projectId, roomId, defenceZoneModeId.
 */
public class HouseSecurityZoneListActivity extends BaseActivity {
    private ISecurityDivideSettingUseCase useCase;
    private ArrayAdapter<String> adapter;
    /**
     * Beans behind the adapter's rows, filled in the same order as the names; the click handler
     * looks up defenceZoneConfigId here by row position.
     */
    private final ArrayList<CommunitySecurityPlaceConfigBean> zones = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_zone_list_activity);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.security_zones);
        useCase = ((AbsHouseSecurityUseCaseApi) ServiceLocator.getService(AbsHouseSecurityUseCaseApi.class.getName())).getDivideSettingUseCase();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = findViewById(R.id.lv_zones);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copying this screen's intent carries its extras (projectId, roomId,
                // defenceZoneModeId) on to the zone screen; setClass then retargets the copy and
                // the zone's config id is added.
                Intent intent = new Intent(getIntent());
                intent.setClass(HouseSecurityZoneListActivity.this, HouseSecurityZoneActivity.class);
                intent.putExtra("defenceZoneConfigId", zones.get(position).defenceZoneConfigId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on create, so a zone changed on the next screen shows up
        // on return. roomId is not sent: only the project and the mode select the zones.
        useCase.queryDivideList(getIntent().getStringExtra("projectId"), getIntent().getStringExtra("defenceZoneModeId"),
                new ICommunityHouseSecurityResultCallback<ArrayList<CommunitySecurityPlaceConfigBean>>() {
                    @Override
                    public void onSuccess(ArrayList<CommunitySecurityPlaceConfigBean> data) {
                        // Both the bean list and the adapter are cleared before they are refilled,
                        // so repeated resumes replace the rows rather than append duplicates.
                        zones.clear();
                        zones.addAll(data);
                        adapter.clear();
                        for (CommunitySecurityPlaceConfigBean zone : data) {
                            adapter.add(zone.name);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        ToastUtils.showToast(HouseSecurityZoneListActivity.this, errorMessage);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the service lookup in onCreate; the use case is released once, when the
        // screen is destroyed.
        useCase.release();
    }
}
