/*
 * Lets a member invite another person to a house by phone account, name, member type and family
 * role. start passes the caller's role id and the house as extras, and onCreate finds views,
 * attaches listeners, then reads the extras and creates the presenter. The presenter is asked for
 * member types and role options and answers through showMemberTypes and showRoles. The send button
 * validates the form and calls inviteMember, and onInviteSuccess returns RESULT_OK before
 * finishing.
 */
package com.tuya.community.family.member.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.bean.HouseBean;
import com.tuya.community.family.widget.LinearRadioGroupView;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.ActivityStarter;
import unnamed.ClickHelper;
import unnamed.R;
import unnamed.InviteMemberPresenter;
import unnamed.LoadingDialogHelper;
import unnamed.ToastUtils;

public class InviteMemberActivity extends BaseActivity implements IInviteMemberView {

    private static final String TAG = InviteMemberActivity.class.getSimpleName();

    /**
     * Opens the screen for a result with request code 1; roleId and house travel as the
     * "current_user_role" and "house_bean" extras that initData reads.
     */
    public static void start(Activity activity, Integer roleId, HouseBean house) {
        Intent intent = new Intent(activity, InviteMemberActivity.class);
        intent.putExtra("current_user_role", roleId);
        intent.putExtra("house_bean", house);
        ActivityStarter.startForResult(activity, intent, 1, 0, false);
    }

    private InviteMemberPresenter presenter;
    private View cancelButton;
    private TextView areaCodeText;
    private EditText accountEdit;
    private EditText nameEdit;
    private LinearRadioGroupView<String> memberTypeGroup;
    private LinearRadioGroupView<Integer> roleGroup;
    private TextView sendInviteButton;
    private String phoneCode;
    private String memberType;
    /**
     * Stays -1 until a role radio item is checked, and is sent as is if the user never picks one.
     */
    private Integer roleId = -1;
    private HouseBean houseBean;
    private Integer currentUserRole;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_community_activity_invite_member);
        initViews();
        initListeners();
        initData();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses only the result for request code 256 with RESULT_OK and data; its "PHONE_CODE"
        // extra replaces the stored code and the displayed text, so "44" shows as "+44".
        if (requestCode == 256
                && resultCode == Activity.RESULT_OK && data != null) {
            phoneCode = data.getStringExtra("PHONE_CODE");
            areaCodeText.setText(formatAreaCode(phoneCode));
        }
    }

    private void initViews() {
        cancelButton = findViewById(R.id.toolbar_left_cancel);
        // Swaps the toolbar's back arrow for a cancel button, which initListeners routes to
        // onBackPressed.
        cancelButton.setVisibility(View.VISIBLE);
        findViewById(R.id.toolbar_left_back).setVisibility(View.GONE);
        findViewById(R.id.toolbar_right).setVisibility(View.GONE);
        areaCodeText = findViewById(R.id.tv_mobile_area_code);
        accountEdit = findViewById(R.id.et_member_account);
        nameEdit = findViewById(R.id.et_member_name);
        memberTypeGroup = findViewById(R.id.lrgv_member_type_group);
        roleGroup = findViewById(R.id.lrgv_family_role_group);
        sendInviteButton = findViewById(R.id.tv_send_invite_btn);
        initToolbar();
        hideTitleBarLine();
        setTitle(getString(R.string.ty_family_add_member));
    }

    private void initListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                onBackPressed();
            }
        });
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            // The account must start with "1"; any other first character is discarded.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1 && !TextUtils.equals("1", String.valueOf(s.charAt(0)))) {
                    s.clear();
                }
            }
        });
        ClickHelper.setOnClickListener(sendInviteButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                areaCodeText.getText().toString();
                String phone = accountEdit.getText().toString();
                String name = nameEdit.getText().toString();
                // Checks run in order and stop at the first failure with a toast: empty account,
                // length other than 11 characters, empty name, no member type. The role is not
                // checked, so -1 can be sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(InviteMemberActivity.this,
                            getString(R.string.ty_family_account_should_not_be_empty_tip));
                } else if (phone.length() != 11) {
                    ToastUtils.showToast(InviteMemberActivity.this,
                            getString(R.string.ty_community_visitors_phone_invalid));
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(InviteMemberActivity.this,
                            getString(R.string.ty_family_name_should_not_be_empty_tip));
                } else if (TextUtils.isEmpty(memberType)) {
                    ToastUtils.showToast(InviteMemberActivity.this,
                            getString(R.string.ty_family_member_type_should_not_be_empty_tip));
                } else {
                    // The loading dialog opened here is closed in both onInviteSuccess and
                    // onInviteFailed.
                    LoadingDialogHelper.showLoading(InviteMemberActivity.this);
                    presenter.inviteMember(houseBean.getProjectId(), name, phone, memberType,
                            houseBean.getRoomId(), houseBean.getHomeId(), roleId);
                }
            }
        });
        memberTypeGroup.setOnCheckedChangeListener(new LinearRadioGroupView.OnCheckedChangeListener<String>() {
            @Override
            public void onItemChecked(LinearRadioGroupView.RadioItem<String> item, int position) {
                // memberType is set only here, so the send check fails until a type is checked.
                memberType = item.getValue();
            }
            @Override
            public void onNothingChecked() {
            }
        });
        roleGroup.setOnCheckedChangeListener(new LinearRadioGroupView.OnCheckedChangeListener<Integer>() {
            @Override
            public void onItemChecked(LinearRadioGroupView.RadioItem<Integer> item, int position) {
                Integer value = item.getValue();
                // An item without a value maps to -1 when disabled and to 0 when enabled; an item
                // with a value sends that value directly.
                if (value == null) {
                    if (!item.isEnabled()) {
                        roleId = -1;
                    } else {
                        roleId = 0;
                    }
                } else {
                    roleId = value;
                }
            }
            @Override
            public void onNothingChecked() {
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing role extra falls back to -1 before being passed to loadRoleOptions.
        currentUserRole = intent.getIntExtra("current_user_role", -1);
        // houseBean is dereferenced right away for its room id, so this extra is required.
        houseBean = intent.getParcelableExtra("house_bean");
        presenter = new InviteMemberPresenter(this, this);
        presenter.loadMemberTypes(houseBean.getRoomId());
        presenter.loadRoleOptions(currentUserRole);
        // The area code starts as "+86" and changes only through a result in onActivityResult.
        areaCodeText.setText(formatAreaCode("86"));
    }

    private String formatAreaCode(String code) {
        // Prefixes a plus sign, so "86" becomes "+86".
        return String.format("%s%s", "+", code);
    }

    @Override
    public void showMemberTypes(List<LinearRadioGroupView.RadioItem<String>> data) {
        memberTypeGroup.setDataAndCheck(getString(R.string.ty_family_member_type), data, -1);
    }

    @Override
    public void showRoles(List<LinearRadioGroupView.RadioItem<Integer>> data) {
        boolean existDisabled = false;
        // Looks for a disabled item whose value is 0. If one exists, setData is used without a
        // check index; otherwise setDataAndCheck checks the item at index 1.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getValue().intValue() == 0 && !data.get(i).isEnabled()) {
                existDisabled = true;
            }
        }
        if (existDisabled) {
            roleGroup.setData(getString(R.string.ty_family_intelligence_family_permission), data);
        } else {
            roleGroup.setDataAndCheck(getString(R.string.ty_family_intelligence_family_permission), data, 1);
        }
    }

    @Override
    public void onInviteSuccess() {
        LoadingDialogHelper.hideLoading();
        ToastUtils.showToast(this, getString(R.string.ty_family_add_success));
        // RESULT_OK tells the activity that called start that a member was added.
        setResult(Activity.RESULT_OK, null);
        finish();
    }

    @Override
    public void onInviteFailed(String errorCode, String errorMessage) {
        LoadingDialogHelper.hideLoading();
        // Only the message is shown; the error code is not used.
        ToastUtils.showToast(this, errorMessage);
    }

    @Override
    public String getPageName() {
        return TAG;
    }
}
