/*
 * Loads the member types of the current home's room as radio buttons. On submit it hands the
 * checked type's code, the trimmed name and the certificate number to the presenter. The presenter
 * answers through onSubmitError or onSubmitSuccess. The presenter and the member-type business are
 * both released in onDestroy.
 */
package com.tuya.smart.community.family.house.certification.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.privirel.shequ.R;
import com.tuya.community.android.home.bean.MemberTypeBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.family.house.certification.view.IAuthenticatedUserView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.ArrayList;

import unnamed.AuthenticatedUserPresenter;
import unnamed.BaseActivity;
import unnamed.FamilyMemberBusiness;
import unnamed.ServiceLocator;
import unnamed.ToastUtils;

/**
 * Real-name certification: the resident's identity in the current house (its room's member
 * types), name and certificate number go to AuthenticatedUserPresenter; success closes with
 * RESULT_OK.
 */
public class AuthenticatedUserActivity extends BaseActivity implements IAuthenticatedUserView {
    private AuthenticatedUserPresenter presenter;
    /**
     * Kept so that onDestroy can release the member-type query.
     */
    private FamilyMemberBusiness business;
    private RadioGroup typeGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_community_activity_authenticated_user);
        initToolbar();
        setTitle(R.string.personal_menu_real_name);
        setDisplayHomeAsUpEnabled();
        typeGroup = findViewById(R.id.rg_member_type);
        // Created before the submit listener is attached, so every click finds a presenter.
        presenter = new AuthenticatedUserPresenter(this, this);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // With no button checked the id is -1, findViewById gives null, and an empty type code
            // "" is submitted.
            RadioButton type = findViewById(typeGroup.getCheckedRadioButtonId());
            // Both texts are trimmed, so "  Li  " is sent as "Li".
            presenter.submitCertification(type == null ? "" : (String) type.getTag(),
                    ((EditText) findViewById(R.id.et_real_name)).getText().toString().trim(),
                    ((EditText) findViewById(R.id.et_certification_id)).getText().toString().trim());
        });
        AbsFamilyService familyService = (AbsFamilyService) ServiceLocator.getService(AbsFamilyService.class.getName());
        // The current home's space tree id serves as the room id for the member-type lookup.
        String roomId = TuyaHomeSdk.newHomeInstance(familyService.getCurrentHomeId()).getHomeBean().getSpaceTreeId();
        business = new FamilyMemberBusiness();
        // The lookup is asynchronous, so the radio buttons only appear once it answers.
        business.queryMemberTypes(roomId, new Business.ResultListener<ArrayList<MemberTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<MemberTypeBean> types, String apiName) {
                ToastUtils.showToast(AuthenticatedUserActivity.this, response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<MemberTypeBean> types, String apiName) {
                for (MemberTypeBean type : types) {
                    RadioButton button = new RadioButton(AuthenticatedUserActivity.this);
                    // RadioGroup tracks the checked button by id, so each button gets a unique
                    // generated id. The tag keeps the type code that submit reads.
                    button.setId(android.view.View.generateViewId());
                    button.setText(type.getDictName());
                    button.setTag(type.getDictTypeCode());
                    typeGroup.addView(button);
                    // Only the first type flagged as selected gets checked. For example, if types
                    // A and B are both flagged, A is checked, and at B the checked id is no longer
                    // -1.
                    if (type.isSelect() && typeGroup.getCheckedRadioButtonId() == -1) {
                        typeGroup.check(button.getId());
                    }
                }
            }
        });
    }

    @Override
    public void onSubmitError(String error) {
        ToastUtils.showToast(this, error);
    }

    @Override
    public void onSubmitSuccess() {
        ToastUtils.showToast(this, R.string.personal_real_name_review);
        // RESULT_OK tells the caller that the certification was sent for review.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and the lookup before the base class tears down.
        presenter.onDestroy();
        business.onDestroy();
        super.onDestroy();
    }
}
