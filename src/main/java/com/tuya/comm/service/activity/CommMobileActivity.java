/*
 * Shows the list of community contact phone entries for a project and home. onCreate sets the
 * layout, toolbar and title. It then has initViews read the projectId and homeId extras and wire
 * an adapter to a shared list before loadData sends the request, so that order must be kept. The
 * request's callback fills the list in place and refreshes the adapter, or marks the adapter empty
 * when the response has no entries. On failure it shows the server's error message.
 */
package com.tuya.comm.service.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.comm.service.bean.CommMobileBean;
import com.tuya.comm.service.bean.CommMobileData;
import com.tuya.comm.service.view.ICommMobileView;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.CommMobileAdapter;
import unnamed.CommMobilePresenter;
import unnamed.CommonMobileBusiness;
import unnamed.R;
import unnamed.SpaceItemDecoration;
import unnamed.ToastUtils;

public class CommMobileActivity extends BaseActivity implements ICommMobileView {
    private RecyclerView recyclerView;

    private CommonMobileBusiness dataRequest;

    /**
     * The same list instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<CommMobileBean> data;

    private CommMobileAdapter adapter;

    private CommMobilePresenter presenter;
    private String projectId;
    private String homeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm_mobile);
        initToolbar();
        initTitleBar();
        initViews();
        loadData();
    }

    private void initViews() {
        projectId = getIntent().getStringExtra("projectId");
        homeId = getIntent().getStringExtra("homeId");
        dataRequest = new CommonMobileBusiness();
        data = new ArrayList<>();
        adapter = new CommMobileAdapter(this, data);
        recyclerView = findViewById(R.id.rv_mobile);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(ContextCompat.getColor(this, R.color.transparent), 10, 30, -1));
        recyclerView.setAdapter(adapter);
    }

    private void initTitleBar() {
        setTitle(getString(R.string.ty_service_common_phone));
        setDisplayHomeAsUpEnabled();
    }

    /**
     * Public, so it can be called again to refresh. Each successful response with a list replaces
     * the current entries.
     */
    public void loadData() {
        // The request is keyed by projectId, then homeId. Either may be null if the extra was
        // absent.
        dataRequest.queryContacts(projectId, homeId, new Business.ResultListener<CommMobileData>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, CommMobileData mobileData, String errorMsg) {
                showError(businessResponse,mobileData,errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, CommMobileData mobileData, String errorMsg) {
                showData(businessResponse,mobileData,errorMsg);
            }

            public void showError(BusinessResponse businessResponse, CommMobileData mobileData, String errorMsg) {
                // Shows the message from the BusinessResponse, not the errorMsg argument. The list
                // is left unchanged.
                ToastUtils.show(CommMobileActivity.this, businessResponse.getErrorMsg());
            }

            public void showData(BusinessResponse businessResponse, CommMobileData mobileData, String errorMsg) {
                // An empty list clears the old entries and calls setEmpty(true) instead of
                // notifyDataSetChanged. A non-empty list replaces the entries and refreshes the
                // adapter.
                if (mobileData != null && mobileData.getData() != null) {
                    data.clear();
                    if (mobileData.getData().size() == 0) {
                        adapter.setEmpty(true);
                    } else {
                        data.addAll(mobileData.getData());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // A null response or null list only sets the empty state. Any entries loaded
                    // earlier stay in the list.
                    adapter.setEmpty(true);
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "CommMobileActivity";
    }
}
