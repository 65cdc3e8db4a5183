/*
 * Lets the user choose an identity (member type) for a community house and submit it. The intent
 * carries lists of community level names and codes. parseIntent turns them into a community label,
 * a house label, a joined name string and the last code; the presenter then loads member types for
 * that code into the adapter. Checking an item either selects it at once or asks the presenter for
 * a tenant date picker or an "other" type dialog, whose results come back through
 * onTenantDateSelected and onOtherSelected. Confirm stays disabled until a dict id is held, and a
 * successful submit refreshes the home list, may switch the current home, then closes the page.
 */
package com.tuya.smart.community.family.house.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.android.home.bean.MemberTypeBean;
import com.tuya.community.house.certification.api.bean.HouseManageModel;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.family.house.certification.adapter.HouseMemberTypeAdapter;
import com.tuya.smart.community.family.house.certification.view.IChooseIdentifyView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

import unnamed.H5UrlBuilder;
import unnamed.Router;
import unnamed.ServiceLocator;
import unnamed.WorkOrderTimeUtils;
import unnamed.R;
import unnamed.HouseSelectedEvent;
import unnamed.ChooseIdentifyPresenter;
import unnamed.SpacingItemDecoration;
import unnamed.LoadingDialogHelper;
import unnamed.ClickHelper;
import unnamed.ToastUtils;
import unnamed.BaseActivity;

public class ChooseIdentifyActivity extends BaseActivity implements IChooseIdentifyView {

    /**
     * Returned by getPageName as this page's name.
     */
    private static final String CLASS_NAME = ChooseIdentifyActivity.class.getSimpleName();

    private ImageView backView;
    private TextView confirmButton;
    private RecyclerView memberTypeList;
    private TextView communityNameView;
    private TextView houseNameView;

    private ChooseIdentifyPresenter presenter;
    HouseMemberTypeAdapter adapter;
    /**
     * Epoch millis of the tenant date last picked, or 0 when none; handed to the presenter's date
     * picker whenever the tenant item is checked again.
     */
    long dateMillis;
    /**
     * All level names joined with no separator; sent as the community name on submit.
     */
    private String communityNames;
    /**
     * Code of the last level in the intent's code list; handleIntent does not clear it, so an
     * intent without codes keeps the previous value.
     */
    private String communityCode;
    /**
     * Dict id of the chosen member type; while null or empty the confirm button stays disabled.
     */
    private String selectedDictId;
    private String jumpTargetRoute;

    /**
     * Tenant date as yyyyMMdd, or empty for any other member type; submitted together with the
     * dict id.
     */
    String selectedDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.family_community_activity_choose_identify);

        // Views and listeners are set up before the intent is handled because handleIntent
        // immediately touches confirmButton and the two name views.
        initViews();
        setListeners();

        handleIntent(getIntent());
    }

    @Override
    public void onDestroy() {
        // Releases the presenter built by the most recent handleIntent call.
        presenter.onDestroy();
        super.onDestroy();
    }

    private void initViews() {
        initToolbar();
        backView = findViewById(R.id.toolbar_left_back);
        memberTypeList = findViewById(R.id.rv_member_type);
        communityNameView = findViewById(R.id.tv_community_name);
        houseNameView = findViewById(R.id.tv_house_name);
        confirmButton = findViewById(R.id.tv_confirm_btn);
        hideTitleBarLine();
    }

    private void setListeners() {

        ClickHelper.setOnClickListener(confirmButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                // The loading dialog shown here is hidden again by the home-list callbacks in
                // onSubmitSuccess or by showConfirmDialog.
                LoadingDialogHelper.showLoading(ChooseIdentifyActivity.this);
                presenter.submitHouse(communityNames, communityCode, selectedDictId, selectedDate);
            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                onBackPressed();
            }
        });


        // Tapping the community label opens the community chooser page through the router.
        ClickHelper.setOnClickListener(communityNameView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                H5UrlBuilder urlBuilder = new H5UrlBuilder(ChooseIdentifyActivity.this,
                        "tysh_family_certification_choose_community");

                Router.open(urlBuilder);
            }
        });

        ClickHelper.setOnClickListener(houseNameView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // Extras are read from getIntent at click time, which onNewIntent keeps current
                // through setIntent.
                List<String> communityLevelNames = getIntent().getStringArrayListExtra("community_level_names");
                List<String> communityLevelCodes = getIntent().getStringArrayListExtra("community_level_codes");
                String jumpTargetRoute = getIntent().getStringExtra("jump_target_route");

                // Only the first level is passed on, so the house is picked again under the same
                // community; e.g. names [Garden, Building 2, Room 301] pass just [Garden] and its
                // code.
                if (communityLevelNames.size() > 0 && communityLevelCodes.size() > 0) {
                    ChoiceListActivity.start(ChooseIdentifyActivity.this, communityLevelNames.subList(0,1),
                            communityLevelCodes.subList(0,1), jumpTargetRoute);
                }
            }
        });

    }

    private void handleIntent(Intent intent) {
        // This also runs from onNewIntent, so the presenter, the parsed fields and the adapter are
        // all rebuilt from the new intent, and the identity chosen for the previous house is
        // dropped.
        presenter = new ChooseIdentifyPresenter(this, this);
        selectedDictId = null;
        selectedDate = "";
        dateMillis = 0;
        // Called after clearing selectedDictId so confirm is disabled until a new identity is
        // chosen.
        updateConfirmButton();

        parseIntent(intent);

        // Needs communityCode, so parseIntent must run first; the result arrives in
        // showMemberTypes.
        presenter.loadMemberTypes(communityCode);

        initAdapter();
    }

    /**
     * Builds a new adapter for each handled intent and wires the checked listener that routes a
     * choice by its dict type code.
     */
    private void initAdapter() {
        adapter = new HouseMemberTypeAdapter(this);
        memberTypeList.setAdapter(adapter);
        memberTypeList.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        memberTypeList.addItemDecoration(
                new SpacingItemDecoration(0, 0, false));

        adapter.setOnCheckedChangeListener(new HouseMemberTypeAdapter.OnCheckedChangeListener<MemberTypeBean>() {
            @Override
            public void onChecked(MemberTypeBean checkedItem, int position) {
                String dictTypeCode = checkedItem.getDictTypeCode();
                // Tenant and other_code selections are only committed by the presenter's
                // callbacks, so until then selectedDictId keeps its previous value.
                if (dictTypeCode.equals("tenant")) {
                    presenter.showDatePicker(checkedItem, dateMillis, position);
                }
                else if (dictTypeCode.equals("other_code")) {
                    presenter.showTypeDialog(position);
                } else {
                    // The tenant date is cleared so a date picked earlier is not submitted with a
                    // non-tenant identity.
                    dateMillis = 0;
                    selectedDate = "";
                    selectedDictId = checkedItem.getDictId();
                    updateConfirmButton();
                }
            }
        });
    }


    /**
     * Example: names [Garden, Building 2, Room 301] and codes [c1, c2, c3] give communityNames
     * "GardenBuilding 2Room 301", communityCode c3, community label "Garden" and house label
     * "Building 2 Room 301 " with a trailing space.
     */
    private void parseIntent(Intent intent) {
        List<String> communityNames = intent.getStringArrayListExtra("community_level_names");
        List<String> communityCodes = intent.getStringArrayListExtra("community_level_codes");
        jumpTargetRoute = intent.getStringExtra("jump_target_route");

        StringBuilder communityNameBuilder = new StringBuilder();
        // A missing name list yields an empty communityNames string and empty labels.
        if (communityNames != null) {
            for (int i = 0; i < communityNames.size(); i++) {
                communityNameBuilder.append(communityNames.get(i));
            }
        }
        this.communityNames = communityNameBuilder.toString();

        if (communityCodes != null && !communityCodes.isEmpty()) {
            this.communityCode = communityCodes.get(communityCodes.size() - 1);
        }

        this.communityNameView.setText(communityNames != null && communityNames.size() > 0 ? communityNames.get(0) : "");
        StringBuilder houseNameText = new StringBuilder();
        if(communityNames != null && communityNames.size() > 1){
            for (int i = 1; i < communityNames.size(); i++) {
                houseNameText.append(communityNames.get(i)+" ");
            }
        }
        this.houseNameView.setText(houseNameText.toString());
    }

    private void updateConfirmButton() {
        // Enabled only for a non-null, non-empty dict id.
        confirmButton.setEnabled(!TextUtils.isEmpty(selectedDictId));
    }


    @Override
    public void showMemberTypes(List<MemberTypeBean> members, boolean isPublicMembers) {
        // A null or empty list leaves the adapter and the current selection untouched.
        if (members == null || members.size() <= 0) {
            return;
        }
        // For public member lists the first owner_code entry is preselected so confirm is enabled
        // at once; if none exists the selection is unchanged.
        if (isPublicMembers) {
            for(int i = 0;i<members.size();i++){
                if(members.get(i).getDictTypeCode().equals("owner_code")){
                    selectedDictId = members.get(i).getDictId();
                    break;
                }
            }
            updateConfirmButton();
        }
        adapter.setMembers(members, isPublicMembers);
    }

    @Override
    public void showErrorToast(String errorCode, String errorMsg) {
        ToastUtils.showToast(this, errorMsg);
    }

    @Override
    public void onSubmitSuccess(HomeBean homeBean) {

        // Both events go out on the SDK event bus before the home list is refreshed.
        TuyaSdk.getEventBus().post(new HouseSelectedEvent(true));
        TuyaSdk.getEventBus().post(new HouseManageModel());

        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeanList) {
                LoadingDialogHelper.hideLoading();

                AbsFamilyService absFamilyService = ((AbsFamilyService) ServiceLocator.getInstance().findServiceByName(AbsFamilyService.class.getName()));
                HomeBean serverHome = null;
                // Zero means either no family service or no current home; serverHome then stays
                // null.
                if(getServiceHomeId(absFamilyService) != 0L) {
                    serverHome = TuyaHomeSdk.newHomeInstance(getServiceHomeId(absFamilyService)).getHomeBean();
                }
                // A current home that is not a guest house is kept; otherwise the first home becomes current
                if(getServiceHomeId(absFamilyService) != 0L && (serverHome == null || !serverHome.isGuestHouse())){
                    // The current home is kept, so the page simply closes.
                    finish();
                }else{
                    if (homeBeanList != null && !homeBeanList.isEmpty()) {
                        HomeBean homeBean = homeBeanList.get(0);
                        if (homeBean != null && !homeBean.isGuestHouse()) {
                            AbsFamilyService absService = ((AbsFamilyService) ServiceLocator.getInstance().findServiceByName(AbsFamilyService.class.getName()));
                            if (absService != null) {
                                // The first home becomes current; the update callback closes the
                                // page whether it succeeds or fails.
                                absService.setCurrentHome(homeBean.getHomeId(), homeBean.getCommunityName());
                                absService.updateCurrentHome(new ITuyaHomeResultCallback() {
                                    @Override
                                    public void onSuccess(HomeBean homeBean) {
                                        finish();
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMsg) {
                                        //update select home fail,finish page
                                        finish();
                                    }
                                }, false);
                            }
                        } else {
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LoadingDialogHelper.hideLoading();
                finish();
            }
        });

    }


    /**
     * Returns 0 when the family service is absent, which onSubmitSuccess treats as having no
     * current home.
     */
    public long getServiceHomeId(AbsFamilyService absService){
        if(absService != null){
            return absService.getCurrentHomeId();
        }
        return 0L;
    }

    @Override
    public void showConfirmDialog(String title, String content) {
        // Hides the submit loading dialog, then shows the content with a single acknowledge label;
        // both listeners just return a boolean.
        LoadingDialogHelper.hideLoading();
        FamilyDialogUtils.showConfirmAndCancelDialog(this, "", content, getResources().getString(R.string.ty_community_family_got_it), "", new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object cancelParam) {
                return false;
            }

            @Override
            public boolean onConfirm(Object confirmParam) {
                return true;
            }
        });
    }

    @Override
    public void onTenantDateSelected(MemberTypeBean selectedItem,
                                     long selectedDateTime, int position) {
        // The millis are kept for reopening the picker, the yyyyMMdd form is submitted and the
        // yyyy-MM-dd form is shown in the row.
        dateMillis = selectedDateTime;
        selectedDictId = selectedItem.getDictId();
        updateConfirmButton();
        selectedDate = WorkOrderTimeUtils.formatDateMillis(selectedDateTime, "yyyyMMdd");
        adapter.setTenantDate(
                WorkOrderTimeUtils.formatDateMillis(selectedDateTime, "yyyy-MM-dd"), position);
    }


    @Override
    public void onOtherSelected(MemberTypeBean selectedItem, int position) {
        // Commits the chosen "other" type, clears any tenant date and shows the type's name in its
        // row.
        selectedDictId = selectedItem.getDictId();
        selectedDate = "";
        dateMillis = 0;
        updateConfirmButton();
        adapter.setOtherText(selectedItem.getDictName(), position);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so later getIntent calls, such as the house label click, read the
        // new extras.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No result codes are handled here beyond the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getPageName() {
        return CLASS_NAME;
    }


}
