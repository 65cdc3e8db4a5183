/*
 * Shows a pending member's name, account, user type and family role, and lets an owner pass or
 * reject the application or change the role. start packs the house, the viewer's own member entry
 * and the applicant into extras. parseIntent must run first because initListeners and initData
 * read them. The presenter reports back through the IMemberApplyView callbacks, which set changed,
 * and onBackPressed turns that flag into RESULT_OK so the caller of request code 512 knows to
 * reload.
 */
package com.tuya.community.family.member.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.family.bean.HouseBean;
import com.tuya.community.family.bean.MemberBean;
import com.tuya.community.family.widget.LightItem;
import com.tuya.community.family.widget.LinearRadioGroupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityStarter;
import unnamed.BaseActivity;
import unnamed.BottomTitleDialog;
import unnamed.DialogContent;
import unnamed.FamilyDialog;
import unnamed.R;
import unnamed.MemberApplyPresenter;
import unnamed.MemberUtils;
import unnamed.RoleTextProvider;
import unnamed.ToastUtils;

public class MemberApplyActivity extends BaseActivity implements IMemberApplyView {

    private static final String TAG = MemberApplyActivity.class.getSimpleName();

    public static void start(Activity act, HouseBean houseBean, MemberBean currentMember,
                             MemberBean info) {
        Intent intent = new Intent(act, MemberApplyActivity.class);
        intent.putExtra("current_user_member_info", currentMember);
        intent.putExtra("house_bean", houseBean);
        intent.putExtra("member_bean", info);
        ActivityStarter.startForResult(act, intent, 512, 0, false);
    }

    /**
     * Set by a successful pass, reject or role change; read only in onBackPressed.
     */
    private boolean changed = false;
    private MemberApplyPresenter presenter;
    private MemberBean member;
    private HouseBean houseBean;
    private MemberBean currentUserMember;
    private LightItem nameItem;
    private LightItem mobileItem;
    private LightItem permissionItem;
    private LightItem familyPermissionItem;
    private LinearLayout auditContainer;
    private TextView rejectButton;
    private TextView passButton;
    /**
     * The applicant's role id, sent with pass and reject and replaced when a new role is chosen in
     * the permission dialog; stays null when the viewer has no member entry.
     */
    private Integer roleId;
    private String roleName;
    /**
     * Kept so that choosing an item can dismiss the dialog that holds it.
     */
    private Dialog permissionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_community_activity_member_apply);
        parseIntent();
        initViews();
        initListeners();
        initData();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        member = intent.getParcelableExtra("member_bean");
        houseBean = intent.getParcelableExtra("house_bean");
        currentUserMember = intent.getParcelableExtra("current_user_member_info");
    }

    private void initViews() {
        nameItem = findViewById(R.id.li_member_name);
        mobileItem = findViewById(R.id.li_member_mobile);
        permissionItem = findViewById(R.id.li_member_permission);
        familyPermissionItem = findViewById(R.id.li_family_permission);
        auditContainer = findViewById(R.id.ll_audit_container);
        rejectButton = findViewById(R.id.tv_reject_btn);
        passButton = findViewById(R.id.tv_pass_btn);
        initToolbar();
        // The right toolbar action is hidden; the back button is wired in initListeners.
        findViewById(R.id.toolbar_right).setVisibility(View.GONE);
        hideTitleBarLine();
        setTitle(getString(R.string.ty_family_member_apply_nav_title));
    }

    @Override
    public void onBackPressed() {
        // Without a change the activity finishes with the default result, so the caller can skip
        // reloading.
        if (changed) {
            setResult(Activity.RESULT_OK, null);
        }
        finish();
    }

    private void initListeners() {
        // Routes the toolbar back button through onBackPressed so its result logic applies there
        // too.
        findViewById(R.id.toolbar_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                onBackPressed();
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                // roleId is sent with the decision, so a role changed in the dialog first is
                // carried into the pass or reject call.
                presenter.refuseApply(houseBean.getProjectId(), member.getRoomUserId(), roleId);
            }
        });
        passButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                presenter.approveApply(houseBean.getProjectId(), member.getRoomUserId(), roleId);
            }
        });
        // The permission item gets a click listener only when MemberUtils.canManageMember allows
        // it; otherwise tapping it does nothing. A tap asks the presenter for role options based
        // on the viewer's own role, and they arrive in showPermissionOptions.
        if (MemberUtils.canManageMember(currentUserMember, member)) {
            familyPermissionItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    presenter.loadRoleOptions(currentUserMember.getRoleId());
                }
            });
        }
    }

    private void initData() {
        presenter = new MemberApplyPresenter(this, this);
        nameItem.setExtra(member.getName());
        mobileItem.setExtra(member.getAccount());
        permissionItem.setExtra(member.getUserTypeName());
        familyPermissionItem.setExtra(member.getRoleName());
        // With no viewer entry the pass and reject buttons are hidden and roleId is left null.
        if (currentUserMember == null) {
            auditContainer.setVisibility(View.GONE);
            return;
        }
        boolean isOwner = TextUtils.equals(currentUserMember.getUserTypeCode(), "owner_code");
        boolean isOwnerApply = TextUtils.equals(member.getUserTypeCode(), "owner_code");
        // The buttons show only when the viewer's user type code is "owner_code" and the
        // applicant's is not, so one owner cannot approve another owner.
        auditContainer.setVisibility(isOwner && !isOwnerApply ? View.VISIBLE : View.GONE);
        roleId = member.getRoleId();
    }

    @Override
    public void onRejectSuccess() {
        ToastUtils.showToast(this, getString(R.string.ty_family_member_apply_rejected_tip));
        changed = true;
        // changed is set before onBackPressed so the finish carries RESULT_OK.
        onBackPressed();
    }

    @Override
    public void onPassSuccess() {
        ToastUtils.showToast(this, getString(R.string.ty_family_member_apply_passed_tip));
        changed = true;
        onBackPressed();
    }

    @Override
    public void showRejectError(String errorCode, String errorMessage) {
        ToastUtils.showToast(this, errorMessage);
    }

    @Override
    public void showPermissionOptions(List<Integer> data) {
        // Preselects the option matching roleId and defaults to index 0 when nothing matches or
        // roleId is null; with options [1, 2, 3] and roleId 2 the index is 1. A repeated value
        // leaves the last match.
        int index = 0;
        List<LinearRadioGroupView.RadioItem<Integer>> items = new ArrayList<>(data.size());
        for (int i = 0; i < data.size(); i++) {
            LinearRadioGroupView.RadioItem<Integer> item = new LinearRadioGroupView.RadioItem<>();
            Integer value = data.get(i);
            item.setTitle(RoleTextProvider.getRoleTitle(value));
            item.setContent(RoleTextProvider.getRoleDescription(value));
            item.setValue(value);
            item.setEnabled(true);
            items.add(item);
            if (Objects.equals(value, roleId)) {
                index = i;
            }
        }
        // The group is built anew on every load, as is the dialog below that holds it.
        LinearRadioGroupView<Integer> groupView = new LinearRadioGroupView<>(this);
        groupView.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.dp_28));
        // The listener is attached after this initial check, so the preselection never calls
        // updateMemberRole.
        groupView.setDataAndCheck("", items, index);
        groupView.setOnCheckedChangeListener(new LinearRadioGroupView.OnCheckedChangeListener<Integer>() {
            @Override
            public void onItemChecked(LinearRadioGroupView.RadioItem<Integer> item, int position) {
                if (permissionDialog != null && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                // The title is kept in roleName so onPermissionSet can display it once the
                // presenter confirms the update.
                roleId = item.getValue();
                roleName = item.getTitle();
                presenter.updateMemberRole(member.getMemberId(), roleId);
            }
            @Override
            public void onNothingChecked() {
            }
        });
        // The dialog can be cancelled with back or by touching outside, and is stored so the
        // selection handler can dismiss it.
        permissionDialog = FamilyDialog.Builder.create()
                .setHeader(new BottomTitleDialog(this,
                        getString(R.string.ty_family_permission_setting)))
                .setContent(new DialogContent(this, groupView))
                .setCancelable(true)
                .setCancelOnTouchOutside(true)
                .build()
                .createDialog(this);
    }

    @Override
    public void onPermissionSet() {
        changed = true;
        // Shows the role title saved when the item was chosen; until this callback the item keeps
        // the old role name.
        familyPermissionItem.setExtra(roleName);
    }

    @Override
    public void showPassError(String errorCode, String errorMessage) {
        ToastUtils.showToast(this, errorMessage);
    }

    @Override
    public void showPermissionError(String errorCode, String errorMessage) {
        ToastUtils.showToast(this, errorMessage);
    }

    @Override
    public String getPageName() {
        return TAG;
    }
}
