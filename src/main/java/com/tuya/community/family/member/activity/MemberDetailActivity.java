/*
 * Shows one household member's details to the signed-in member and lets them change that member's
 * role, transfer family ownership, remove them, re-invite them or open face enrollment. The launch
 * method packs the signed-in member, the house and the target member into the intent. onCreate
 * reads them back, binds the views, wires the click listeners and creates the presenter, which
 * loads the member's details. The presenter answers through the IMemberDetailView callbacks, and
 * those callbacks refresh the rows, dismiss the loading dialog or show a toast. Successful
 * transfer, removal or role change sets dataChanged, so closing returns RESULT_OK. A
 * face-detection event from the event bus triggers a fresh detail query.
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
import com.tuya.community.family.bean.MemberResponseBean;
import com.tuya.community.family.widget.LightItem;
import com.tuya.community.family.widget.LinearRadioGroupView;
import com.tuya.smart.community.common.model.choose_pic.ChoosePicManager;
import com.tuya.smart.community.face.service.api.FaceService;
import com.tuya.smart.community.face.service.api.bean.FaceDetectionSuccessEvent;
import com.tuya.smart.community.face.service.api.bean.FaceDetectionSuccessModel;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityStarter;
import unnamed.BaseActivity;
import unnamed.BottomTitleDialog;
import unnamed.ClickHelper;
import unnamed.FamilyDialog;
import unnamed.DialogContent;
import unnamed.EventTracker;
import unnamed.R;
import unnamed.LoadingDialogHelper;
import unnamed.MemberBeanConverter;
import unnamed.MemberDetailPresenter;
import unnamed.MemberUtils;
import unnamed.RoleTextProvider;
import unnamed.ServiceLocator;
import unnamed.ToastUtils;

/**
 * Receives presenter results through the IMemberDetailView callbacks, and face-detection success
 * through onEventMainThread once it is registered on the Tuya event bus.
 */
public class MemberDetailActivity extends BaseActivity implements IMemberDetailView, FaceDetectionSuccessEvent {

    private static final String pageName = MemberDetailActivity.class.getSimpleName();
    private LinearLayout contentLayout;
    private LightItem memberNameItem;
    private LightItem memberMobileItem;
    private LightItem memberPermissionItem;
    private LightItem familyPermissionItem;
    private LightItem faceServiceItem;
    private TextView transferPrivilegeView;
    private TextView removeMemberView;
    private TextView inviteAgainView; // 重新邀请
    /**
     * currentMember is the signed-in user's membership and drives what the viewer may do. member
     * is the person shown, and updateMember replaces it with the converted server response.
     */
    private MemberBean currentMember;
    private MemberBean member;
    private HouseBean house;
    private MemberDetailPresenter presenter;
    /**
     * Set by a successful transfer, removal or role change. onBackPressed reads it to choose the
     * result returned to the caller.
     */
    private boolean dataChanged = false;
    private Dialog permissionDialog;
    /**
     * selectedRoleId preselects a row in the role dialog. permissionName keeps the picked role's
     * title until onPermissionSet shows it.
     */
    private Integer selectedRoleId;
    private String permissionName;
    private ChoosePicManager choosePicManager;
    /**
     * isSelf is set in updateMember by comparing uids. uploaded comes from the last detail
     * response, so it is false until one arrives.
     */
    private boolean isSelf;
    private boolean uploaded;


    /**
     * The extra keys here must match those read in readIntent. Starting for a result lets the
     * caller react when this screen finishes with RESULT_OK.
     */
    public static void launch(Activity activity, HouseBean house, MemberBean self, MemberBean member) {
        Intent intent = new Intent(activity, MemberDetailActivity.class);
        intent.putExtra("current_user_member_info", self);
        intent.putExtra("house_bean", house);
        intent.putExtra("member_bean", member);
        ActivityStarter.startForResult(activity, intent, 768, 0, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.family_community_activity_member_detail);
        // Registration happens before the presenter exists, which is why onEventMainThread checks
        // presenter for null.
        TuyaSdk.getEventBus().register(this);
        // The order matters: initListeners reads currentMember and member, so readIntent runs
        // first. initPresenter comes last because its query may call back into views that
        // initViews has bound.
        readIntent();
        initViews();
        initListeners();
        initPresenter();
    }

    @Override
    public void onDestroy() {
        // presenter is always created in onCreate, so it is non-null here.
        presenter.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        super.onDestroy();
    }

    private void readIntent() {
        Intent intent =  getIntent();
        // Each getParcelableExtra returns null when its extra is absent. initPresenter skips the
        // detail query unless both house and member are present.
        currentMember = intent.getParcelableExtra("current_user_member_info");
        member = intent.getParcelableExtra("member_bean");
        house = intent.getParcelableExtra("house_bean");
    }


    private void initViews() {
        choosePicManager = new ChoosePicManager(this);
        contentLayout = findViewById( R.id.ll_content);
        memberNameItem = findViewById( R.id.li_member_name);
        memberNameItem = findViewById( R.id.li_member_name);
        memberMobileItem = findViewById( R.id.li_member_mobile);
        memberPermissionItem = findViewById( R.id.li_member_permission);
        familyPermissionItem = findViewById( R.id.li_family_permission);
        faceServiceItem = findViewById( R.id.li_face_service);
        transferPrivilegeView = findViewById( R.id.tv_transfer_intelligence_family_privilege);
        removeMemberView = findViewById( R.id.tv_remove_member);
        inviteAgainView = findViewById( R.id.tv_invite_again);

        // updateMember sets the final visibility once the details arrive.
        faceServiceItem.setVisibility(View.GONE);//默认隐藏，当前用户是业主时显示
        inviteAgainView.setVisibility(View.GONE);//默认隐藏

        initToolbar();
        View rightView = findViewById( R.id.toolbar_right);
        rightView.setVisibility(View.GONE);
        hideTitleBarLine();
        setTitle(getString( R.string.ty_family_member_detail_nav_title));
    }

    @Override
    public void onBackPressed() {
        // Without a change the activity finishes with Android's default result, RESULT_CANCELED,
        // so the caller does not need to reload.
        if (dataChanged) {
            setResult(RESULT_OK, null);
        }
        finish();
    }

    private void initListeners() {
        View backView = findViewById( R.id.toolbar_left_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {ViewTrackerAgent.onClick(v);
                onBackPressed();
            }
        });
        // This is evaluated once, from the intent beans, before the detail query returns. If it is
        // false, the role row gets no listener and taps on it do nothing, even after member is
        // refreshed.
        boolean canEditPermission = MemberUtils.canManageMember(currentMember, member) && member.getActiveStatus();

        if (canEditPermission) {
            familyPermissionItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {ViewTrackerAgent.onClick(v);
                    // Passes the viewer's own role id. The presenter replies through
                    // showPermissionList, which builds and shows the role dialog.
                    presenter.loadRoleOptions(currentMember.getRoleId());
                }
            });
        }
        transferPrivilegeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {ViewTrackerAgent.onClick(v);
                showTransferDialog();
                // Long.parseLong throws NumberFormatException unless the house id is a numeric
                // string.
                EventTracker.trackEvent("5b4d42aad6c52fb01da95477eb5eefe1", Long.parseLong(house.getHomeId()), currentMember.getMemberId());
            }
        });

        removeMemberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {ViewTrackerAgent.onClick(v);
                //如果删除的是家庭所有者(不管是自己还是别人)，提示不能删除。
                if (member.getRoleId() == 2) {
                    // The confirm listener is empty, so this dialog only informs and removes
                    // nothing.
                    FamilyDialogUtils.showConfirmAndCancelDialog(MemberDetailActivity.this, getString( R.string.ty_family_can_not_remove_owner_member_title),
                            getString( R.string.ty_family_can_not_remove_owner_member_tip),new FamilyDialogUtils.ConfirmListener()       {
                                @Override
                                public void onConfirmClick() {
                                }
                            });
                } else {
                    //否则是如果删除的是其他成员，提示是否删除
                    FamilyDialogUtils.showConfirmAndCancelDialog(MemberDetailActivity.this, getString( R.string.sure_delete_member), getString( R.string.delete_member_msg),
                            getString( R.string.ty_confirm), getString( R.string.ty_cancel), true, new BooleanConfirmAndCancelListener() {

                                @Override
                                public boolean onConfirm(Object o) {
                                    // Removal is keyed by the member's roomUserId. The outcome
                                    // arrives in onRemoveSuccess or showRemoveError.
                                    presenter.removeMember(house.getHomeId(), house.getProjectId(), member.getRoomUserId());
                                    return true;
                                }


                                @Override
                                public boolean onCancel(Object o) {
                                    return true;
                                }

                            });
                }
            }
        });
        faceServiceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {ViewTrackerAgent.onClick(v);
                // The service is looked up by class name. If it is null, the tap has no effect.
                FaceService service = (FaceService) ServiceLocator.getInstance().getService(FaceService.class.getName());
                if (service != null) {
                    // Tells the face module whether the subject is someone other than the viewer.
                    boolean isFamilyMember = !isSelf;
                    // If a face is already uploaded, the detail page opens; otherwise collection
                    // starts. Either way the module works on the member's roomUserId.
                    if (uploaded) {
                        service.openFaceDetail(MemberDetailActivity.this, member.getRoomUserId(), isFamilyMember, true, false);
                    } else {
                        service.openFaceCollection(MemberDetailActivity.this, member.getRoomUserId(), isFamilyMember, false);
                    }
                }
            }
        });
        ClickHelper.bind(inviteAgainView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {ViewTrackerAgent.onClick(v);
                // Dismissed by onInviteSuccess or showInviteError, the callbacks here that close
                // the loading dialog.
                LoadingDialogHelper.show(MemberDetailActivity.this);
                // Re-sends the invitation using the stored member's name, account, user type and
                // role plus the house's project, room and home ids.
                presenter.inviteMember(house.getProjectId(), member.getName(), member.getAccount(), member.getUserTypeCode(), house.getRoomId(), house.getHomeId(), member.getRoleId());
            }
        });
    }

    private void initPresenter() {
        presenter = new MemberDetailPresenter(this, this);
        // No loading dialog is shown when the query is skipped, so nothing is left waiting to be
        // dismissed.
        if (house != null && member != null) {
            // Dismissed again in showMemberDetail or showLoadError.
            LoadingDialogHelper.show(this);
            presenter.queryMemberDetail(house.getProjectId(), member.getRoomUserId());
        }
    }

    private void showTransferDialog() {
        // The member's name is inserted into the confirmation text through String.format.
        FamilyDialogUtils.showConfirmAndCancelDialog(this, String.format(getString( R.string.family_transfer_family_owner_to_confirm_tips), member.getName())
                , null, getString( R.string.ty_confirm), getString( R.string.cancel), new BooleanConfirmAndCancelListener() {

                    @Override
                    public boolean onConfirm(Object o) {
                        // The result arrives in onTransferSuccess or showTransferError. The
                        // tracking event is sent as soon as the user confirms, before that result.
                        presenter.transferOwner(member);
                        EventTracker.trackEvent("6f3307b1614db9d2ce7f610b5af60d7d", Long.parseLong(house.getHomeId()), currentMember.getMemberId());
                        return true;
                    }


                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }

                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to choosePicManager, which filters by request code itself.
        choosePicManager.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onTransferSuccess() {
        // Closing here sends RESULT_OK, because dataChanged is set before onBackPressed runs.
        ToastUtils.show(this, getString( R.string.ty_family_transfered_success));
        dataChanged = true;
        onBackPressed();
    }

    @Override
    public void showTransferError(String errorCode, String error) {
        // This error callback and the others below only toast the message text; errorCode is not
        // shown.
        ToastUtils.show(this, error);
    }


    @Override
    public void onRemoveSuccess() {
        ToastUtils.show(this, getString( R.string.ty_family_removed_success));
        // Same close path as onTransferSuccess: toast, flag the change, then return RESULT_OK through
        // onBackPressed.
        dataChanged = true;
        onBackPressed();
    }

    @Override
    public void showPermissionError(String errorCode, String error) {
        ToastUtils.show(this, error);
    }


    @Override
    public void onPermissionSet() {
        // permissionName was stored in onItemChecked just before the update request was sent.
        dataChanged = true;
        familyPermissionItem.setExtra(permissionName);
    }

    @Override
    public void showRemoveError(String errorCode, String error) {
        ToastUtils.show(this, error);
    }


    @Override
    public void onPassSuccess() {
        // Uses the same text and color as the uploaded branch of updateMember.
        faceServiceItem.setExtra(getResources().getString( R.string.ty_community_member_face_open_success));
        faceServiceItem.setExtraColor( getResources().getColor( R.color.color_41D86A));
    }

    @Override
    public void showDeleteError(String errorCode, String error) {
        ToastUtils.show(this, error);
    }


    @Override
    public void showLoadError(String errorCode, String error) {
        // updateMember(null) returns at once, so the rows keep any earlier values and
        // contentLayout keeps its current visibility. Only the face row is hidden.
        LoadingDialogHelper.dismiss();
        ToastUtils.showError(this, error);
        if(faceServiceItem!=null&&faceServiceItem.getVisibility()==View.VISIBLE){
            faceServiceItem.setVisibility(View.GONE);
        }
        updateMember(null);
    }

    @Override
    public void showMemberDetail(MemberResponseBean response) {
        LoadingDialogHelper.dismiss();
        // The face row's label comes from the converted bean's getUploaded, while the uploaded
        // field set next decides which face page a tap opens.
        updateMember(MemberBeanConverter.convert(response));
        this.uploaded = response.uploaded;
    }

    @Override
    public void onInviteSuccess() {
        // Closes the loading dialog opened by the re-invite click.
        LoadingDialogHelper.dismiss();
        ToastUtils.show(this, getString( R.string.ty_family_add_success));
    }

    @Override
    public void showInviteError(String errorCode, String error) {
        LoadingDialogHelper.dismiss();
        ToastUtils.show(this, error);
    }


    @Override
    public void showPermissionList(List<Integer> data) {
        // Builds one radio row per role id, in list order. For example, with ids [4, 7, 9] and
        // selectedRoleId 7, the loop sets selectedIndex to 1. If no id matches, the first row is
        // checked.
        List<LinearRadioGroupView.RadioItem> radioItemList = new ArrayList<>(data.size());
        int selectedIndex = 0;
        for (int i = 0; i < data.size(); i++) {
            LinearRadioGroupView.RadioItem item = new LinearRadioGroupView.RadioItem();
            Integer roleId = data.get(i);
            item.setTitle(RoleTextProvider.getRoleTitle(roleId));
            item.setContent(RoleTextProvider.getRoleDescription(roleId));
            item.setValue(roleId);
            item.setEnabled(true);
            radioItemList.add(item);
            // Objects.equals tolerates a null selectedRoleId, which simply matches nothing.
            if (Objects.equals(roleId, selectedRoleId)) {
                selectedIndex = i;
            }
        }
        // A new group and a new dialog are built each time a list arrives, replacing the previous
        // permissionDialog reference.
        LinearRadioGroupView radioGroupView = new LinearRadioGroupView(this);
        radioGroupView.setPadding(0, 0, 0, (int) getResources().getDimension( R.dimen.dp_28));
        radioGroupView.setDataAndCheck("", radioItemList, selectedIndex);
        radioGroupView.setOnCheckedChangeListener(new LinearRadioGroupView.OnCheckedChangeListener<Integer>() {
            @Override
            public void onItemChecked(LinearRadioGroupView.RadioItem<Integer> radioItem, int position) {
                // The dialog is closed before the request starts. The chosen role and title are
                // kept so onPermissionSet can display permissionName.
                if (null != permissionDialog && permissionDialog.isShowing()) {
                    permissionDialog.dismiss();
                }
                selectedRoleId = radioItem.getValue();
                permissionName = radioItem.getTitle();
                // The role change is sent by memberId, while removal and invitation use
                // roomUserId. Success comes back through onPermissionSet.
                presenter.updateMemberRole(member.getMemberId(), selectedRoleId);
            }

            @Override
            public void onNothingChecked() {

            }
        });
        // The dialog is stored so onItemChecked can close it once a role is picked.
        permissionDialog = FamilyDialog.Builder.create()
                .setHeader(new BottomTitleDialog(MemberDetailActivity.this, getString( R.string.ty_family_permission_setting)))
                .setContent(new DialogContent(MemberDetailActivity.this, radioGroupView))
                .setCancelable(true).setCancelOnTouchOutside(true)
                .setDimBackground(false)
                .build()
                .createDialog(this);
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public void onEventMainThread(FaceDetectionSuccessModel event) {
        // This refresh shows no loading dialog, although showMemberDetail and showLoadError still
        // call dismiss.
        if(presenter!=null&&house!=null&&member!=null){
            presenter.queryMemberDetail(house.getProjectId(), member.getRoomUserId());
        }
    }


    /**
     * The parameter shadows the field, so the checks below read the new bean. this.member is
     * assigned first so that later clicks act on the refreshed data.
     */
    private void updateMember(MemberBean member) {
        if(member==null){
            return;
        }
        this.member = member;
        contentLayout.setVisibility(View.VISIBLE);

        memberNameItem.setExtra(this.member.getName());
        memberMobileItem.setExtra(this.member.getAccount());
        memberPermissionItem.setExtra(this.member.getUserTypeName());
        familyPermissionItem.setExtra(this.member.getRoleName());

        // Without a viewer, only the two action buttons are hidden. isSelf, selectedRoleId and the
        // face row keep their previous state.
        if (currentMember == null) {
            transferPrivilegeView.setVisibility(View.GONE);
            removeMemberView.setVisibility(View.GONE);
            return;
        }
        // Matching uids means the viewer is looking at their own entry.
        isSelf = TextUtils.equals(currentMember.getUid(), member.getUid());//判断该成员是否是自己

        boolean isFamilyOwner = currentMember.getRoleId() == 2;//当前用户是家庭所有者
        // Transfer is offered only by a role-2 viewer, and never to themselves.
        transferPrivilegeView.setVisibility(!isSelf && isFamilyOwner ? View.VISIBLE : View.GONE);

        boolean isOwner = TextUtils.equals(currentMember.getUserTypeCode(), "owner_code");
        boolean beRemovedOwner = TextUtils.equals(member.getUserTypeCode(), "owner_code");
        // Removal is shown only when the viewer's user type is "owner_code" and the target's is
        // not. The click handler separately refuses role-2 members.
        removeMemberView.setVisibility(isOwner && !beRemovedOwner ? View.VISIBLE : View.GONE);

        // Makes the role dialog preselect the member's current role.
        selectedRoleId = member.getRoleId();

        // An inactive member can never receive ownership; this overrides the visibility set above.
        if(!member.getActiveStatus()) {
            transferPrivilegeView.setVisibility(View.GONE);
        }

        //当前用户是业主时显示人脸服务入口
        if(isOwner){
            faceServiceItem.setVisibility(View.VISIBLE);
            // The label and color depend on whether the member has uploaded a face.
            if(!member.getUploaded()){
                faceServiceItem.setExtra( getResources().getString( R.string.ty_community_member_face_not_open));
                faceServiceItem.setExtraColor( getResources().getColor( R.color.color_3F88D8));
            }else{
                faceServiceItem.setExtra( getResources().getString( R.string.ty_community_member_face_open_success));
                faceServiceItem.setExtraColor( getResources().getColor( R.color.color_41D86A));
            }
        }else{
            faceServiceItem.setVisibility(View.GONE);
        }
    }
}
