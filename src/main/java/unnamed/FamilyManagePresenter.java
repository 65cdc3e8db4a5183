/*
 * Drives the family management screen. It loads the user's houses, keeps one selected, loads that
 * house's members and decides through dialogs whether the user may leave. Requests go to
 * FamilyManageModel, whose replies arrive in handleMessage on mHandler and update houseList,
 * memberList and the view. currentHouseIndex points into houseList and is checked by
 * hasValidSelection before use. selectedIndex carries a pending choice from the first load,
 * refresh or removeHome into the next list display. A home change listener registered in the
 * constructor removes deleted homes, and onDestroy unregisters it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.community.family.bean.HouseBean;
import com.tuya.community.family.bean.MemberBean;
import com.tuya.community.family.bean.MemberWrapBean;
import com.tuya.community.family.manage.activity.IFamilyManageView;
import com.tuya.community.family.manage.model.IFamilyManageModel;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.familylist.api.AbsFamilyListService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.Collections;
import java.util.List;

public class FamilyManagePresenter extends BasePresenter {

    private static final String TAG = FamilyManagePresenter.class.getSimpleName();

    private Context context;

    private IFamilyManageView view;

    private IFamilyManageModel model;
    private final AbsFamilyListService familyListService;

    /**
     * Replaced by each message 16 and edited in place by removeHome; null until the first list
     * arrives.
     */
    private List<HouseBean> houseList;
    /**
     * Members of the current house. refreshView sets it to null, and only a message 32 for the
     * current house fills it again, so it is null while a load is in flight.
     */
    private List<MemberBean> memberList;

    /**
     * Index into houseList for the selected house. It can fall out of range after list changes, so
     * readers go through hasValidSelection.
     */
    private int currentHouseIndex = 0;

    private final AbsFamilyService familyService;
    private HomeChangeListenerAdapter homeChangeListener;
    /**
     * Only the first house list load preselects by familyService.getCurrentHomeId(). Later loads use whatever
     * refresh or removeHome left in selectedIndex.
     */
    private boolean firstLoad = true;
    /**
     * -1 means no pending selection. Message 16 consumes whatever value is here and resets it to
     * -1.
     */
    private int selectedIndex = -1;

    public FamilyManagePresenter(Context context, IFamilyManageView view) {
        super(context);
        this.context = context;
        this.view = view;
        model = new FamilyManageModel(context, mHandler);
        familyListService = (AbsFamilyListService) ServiceLocator.getInstance().getService(AbsFamilyListService.class.getName());


        familyService = (AbsFamilyService) ServiceLocator.getInstance().getService(AbsFamilyService.class.getName());

        // Only removal events are handled. The listener is registered with the home manager below
        // and unregistered in onDestroy.
        homeChangeListener = new HomeChangeListenerAdapter() {
            @Override
            public void onHomeRemoved(long homeId) {
                removeHome(homeId);
            }
        };

        TuyaHomeSdk.getHomeManagerInstance().registerTuyaHomeChangeListener(homeChangeListener);
    }

    /**
     * 移除房屋后重新选中其他房屋
     *
     * @param homeId
     */
    private void removeHome(long homeId) {
        // Does nothing before the first list load or when the removed id is not in the list.
        // Example with houses [A, B, C] and B current: removing A gives [B, C] and selects B at
        // its new index 0. Removing B gives [A, C] and selects index 0, which is A.
        if (houseList == null || houseList.isEmpty()) {
            return;
        }
        HouseBean oldHouseBean = getCurrentHouse();
        HouseBean removeHouseBean = findHouse(houseList, homeId);
        // oldHouseBean is read before the removal because, after it, currentHouseIndex may point
        // to another house or past the end.
        if (oldHouseBean != null && removeHouseBean != null) {
            houseList.remove(removeHouseBean);
            selectedIndex = -1;
            if (TextUtils.equals(oldHouseBean.getHomeId(), removeHouseBean.getHomeId())) {
                // 移除的是当前房屋，选中第一个
                selectedIndex = 0;
            } else {
                // 否则继续选中当前房屋
                selectedIndex = indexOfHome(houseList, Long.parseLong(oldHouseBean.getHomeId()));
            }
            // If the list is now empty, index 0 fails hasValidSelection, so refreshView shows an
            // empty member list and loads nothing.
            currentHouseIndex = selectedIndex;
            view.onHouseListLoaded(houseList, selectedIndex);
            refreshView();
        }
    }

    /**
     * Returns the bean with the given home id, or null when the list is null or empty or has no
     * match.
     */
    private HouseBean findHouse(List<HouseBean> houses, long id) {
        if (houses == null || houses.isEmpty()) {
            return null;
        }
        int index = indexOfHome(houses, id);
        if (index == -1) {
            return null;
        }
        return houses.get(index);
    }

    /**
     * Compares by the string form of the id, so 42 matches a bean whose home id is "42". The first
     * match wins. A zero id counts as no home and gives -1, as does no match.
     */
    private int indexOfHome(List<HouseBean> houses, long homeId) {
        if (homeId == 0 || houses == null || houses.isEmpty()) {
            return -1;
        }
        int index = -1;
        for (int i = 0; i < houses.size(); i++) {
            if (TextUtils.equals(houses.get(i).getHomeId(), String.valueOf(homeId))) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Index 0 is stored so that the next message 16 selects the first house and runs
        // handleHouseStatus for it.
        selectedIndex = 0;
        loadHomeList();
    }

    public void loadHomeList() {
        model.loadHouseList();
    }

    /**
     * 退出家庭
     * 户主在没有其他户主的情况下不允许退出
     */
    public void leaveHome() {
        // Does nothing until a house list is loaded and the selection is in range.
        if (!hasValidSelection()) {
            return;
        }
        final HouseBean houseBean = houseList.get(currentHouseIndex);
        // A null member list or a single member goes straight to the confirm dialog that calls
        // removeFamily. Otherwise the role checks below decide.
        if (memberList == null || memberList.size() <= 1) {
            showLeaveConfirm(houseBean.getHomeId());
        } else {
            // With two or more members, the current user must be among them. Matching is by the
            // uid of CommunityUserManager's user.
            MemberBean currentMember = findCurrentMember();
            if (currentMember == null) {
                L.e(TAG, "member list miss current user!");
                return;
            }
            checkAndLeave(currentMember, houseBean);

        }
    }

    private void checkAndLeave(MemberBean currentMember, final HouseBean houseBean) {
        // An owner may leave only when another member is also an owner, and then goes through
        // leaveAsMember like other roles. A sole owner only sees an information dialog whose
        // listeners take no action.
        if (TextUtils.equals(currentMember.getUserTypeCode(), "owner_code")) {
            if (hasOtherOwner()) {
                leaveAsMember(currentMember, houseBean);
            } else {
                FamilyDialogUtils.showConfirmAndCancelDialog(context, context.getString(R.string.can_not_leave), context.getString(R.string.tv_family_must_has_owner_tip), context.getResources().getString(R.string.ty_family_i_know), "", true,
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onCancel(Object o) {
                                return true;
                            }

                            @Override
                            public boolean onConfirm(Object o) {
                                return true;
                            }
                        });
            }
        } else {
            leaveAsMember(currentMember, houseBean);
        }
    }

    /**
     * Choosing the single option calls removeFamily for the house; cancel does nothing.
     */
    private void showLeaveConfirm(final String homeId) {
        FamilyDialogUtils.showBottomChooseDialog(context, context.getString(R.string.sure_leave_home), context.getString(R.string.only_one_leave),
                new String[]{context.getString(R.string.confirm_leave)}, new FamilyDialogUtils.SingleChooseListener() {
                    @Override
                    public void onChoose(int i) {
                        model.removeFamily(homeId);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    /**
     * 退出家庭 角色为成员、管理员的退出
     *
     * @param memberBean
     * @param houseBean
     */
    private void leaveAsMember(final MemberBean memberBean, final HouseBean houseBean) {
        // Role id 2 cannot leave from here and only gets an information dialog. Every other role
        // gets a confirm dialog that calls leaveHome.
        if (memberBean.getRoleId() == 2) {
            FamilyDialogUtils.showConfirmAndCancelDialog(context, context.getString(R.string.can_not_leave), context.getString(R.string.you_are_only_manage), context.getResources().getString(R.string.ty_family_i_know), "", true, new BooleanConfirmAndCancelListener() {
                @Override
                public boolean onCancel(Object o) {
                    return true;
                }

                @Override
                public boolean onConfirm(Object o) {
                    return true;
                }
            });

        } else {
            FamilyDialogUtils.showBottomChooseDialog(context, context.getString(R.string.sure_leave_home), context.getString(R.string.leave_not_operate),
                    new String[]{context.getString(R.string.confirm_leave)}, new FamilyDialogUtils.SingleChooseListener() {
                        @Override
                        public void onChoose(int i) {
                            // Passes the house's home id and project id plus the member's room
                            // user id; the reply comes back as message 64 or 65.
                            model.leaveHome(houseBean.getHomeId(), houseBean.getProjectId(), memberBean.getRoomUserId());
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    });

        }
    }


    /**
     * 家庭选择
     *
     * @param currentIndex
     */
    public void selectHouse(int currentIndex) {
        // The index is taken as given. An out-of-range value leaves no current house, so the two
        // calls below only clear the member list.
        currentHouseIndex = currentIndex;
        handleHouseStatus();
        refreshView();
    }

    /**
     * 判断是否存在其他户主
     */
    private boolean hasOtherOwner() {
        // Called only from checkAndLeave, after leaveHome has found memberList non-null with more
        // than one entry. The current user is skipped by uid, so only a different owner counts.
        // Without a logged-in uid the answer is false.
        CommunityUser user = CommunityUserManager.getInstance().getUser();
        if (user == null || TextUtils.isEmpty(user.getUid())) {
            return false;
        }
        for (int i = 0; i < memberList.size(); i++) {
            MemberBean item = memberList.get(i);
            if (!TextUtils.equals(item.getUid(), user.getUid()) && TextUtils.equals(item.getUserTypeCode(), "owner_code")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when no user or uid is known or when the uid is not in memberList; leaveHome
     * then logs and stops.
     */
    private MemberBean findCurrentMember() {
        CommunityUser user = CommunityUserManager.getInstance().getUser();
        if (user == null || TextUtils.isEmpty(user.getUid())) {
            return null;
        }
        String uid = user.getUid();
        for (int i = 0; i < memberList.size(); i++) {
            MemberBean item = memberList.get(i);
            if (TextUtils.equals(item.getUid(), uid)) {
                return item;
            }
        }
        return null;

    }

    /**
     * 获取当前选中房屋
     */
    public HouseBean getCurrentHouse() {
        if (hasValidSelection()) {
            return houseList.get(currentHouseIndex);
        }
        return null;
    }

    /**
     * 判断list是否为空和被选中的position是否有效
     */
    private boolean hasValidSelection() {
        if (houseList == null || houseList.isEmpty()) {
            return false;
        }
        return currentHouseIndex >= 0 && currentHouseIndex < houseList.size();
    }

    /**
     * 刷新视图，更新成员
     */
    public void refreshView() {
        HouseBean currentHouse = getCurrentHouse();
        // The list is cleared first so the previous house's members never show, nor decide a leave,
        // while the new ones load.
        memberList = null;
        // Sends an empty list with a null house, the same form message 32 uses when no house is
        // current.
        view.showMemberList(Collections.<MemberBean>emptyList(), null);
        if (currentHouse != null) {
            loadMembers(currentHouse);
        }
    }

    /**
     * 获取某一房子下的成员情况
     *
     * @param currentHouse
     */
    private void loadMembers(HouseBean currentHouse) {
        model.loadMembersOfHouse(currentHouse);
    }

    /**
     * 切换房屋后处理房屋状态
     */
    private void handleHouseStatus() {
        HouseBean currentHouse = getCurrentHouse();
        if (currentHouse == null) {
            return;
        }
        // Audit status 2 leads to the deny dialog, labelled with the community name followed by
        // the address and given the parsed home id. Otherwise a deal status of 1 asks the view to
        // start the invitation flow. The context must be an Activity for the cast to succeed.
        if (currentHouse.getAuditStatus() == 2) {
            // When FamilyGuard.isBlocked is true, the deny dialog is skipped.
            if (FamilyGuard.isBlocked(context)) {
                return;
            }
            familyListService.showDenyStatusDialog((Activity) context, currentHouse.getCommunityName() + currentHouse.getHouseAddress(), Long.parseLong(currentHouse.getHomeId()));
        } else {
            if (currentHouse.getDealStatus() == 1) {
                view.startInvitation(currentHouse);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 16: {
                Result result = (Result) msg.obj;
                // The unchecked cast relies on FamilyManageModel sending a List of HouseBean with
                // code 16.
                houseList = (List<HouseBean>) result.obj;
                if (firstLoad) {
                    // Preselects the house whose id equals familyService.getCurrentHomeId(). The result is -1
                    // when none matches or the id is 0.
                    selectedIndex = indexOfHome(houseList, familyService.getCurrentHomeId());
                    firstLoad = false;
                }
                // The preselected house becomes the current one, which handleHouseStatus and
                // refreshView act on.
                if (selectedIndex >= 0) {
                    currentHouseIndex = selectedIndex;
                }
                view.onHouseListLoaded(houseList, selectedIndex);
                // House status is checked only when the first house is selected, for example after
                // refresh. A first-load match at another index is shown without this check.
                if (selectedIndex == 0) {
                    handleHouseStatus();
                }
                // Resetting stops a later list load from reusing this choice unless refresh or
                // removeHome sets a new one.
                selectedIndex = -1;
                // Runs even when no selection was pending, reloading members for whatever
                // currentHouseIndex still points at.
                refreshView();
                break;
            }
            // Success of either removeFamily or leaveHome closes the screen.
            case 48:
            case 64:
                view.finishView();
                break;

            case 49:
            case 65: {
                Result result = (Result) msg.obj;
                // Both failures only show a toast, and the screen stays open.
                view.showToast(result.errorCode, result.error);
                break;
            }

            case 32: {
                MemberWrapBean memberWrapBean = (MemberWrapBean) ((Result) msg.obj).obj;
                HouseBean houseBean = memberWrapBean.getHouseBean();
                HouseBean currentHouse = getCurrentHouse();
                // Only a reply for the current house (HouseBean.equals) is kept and shown; a late one
                // for a house no longer selected is dropped.
                if (houseBean == null || currentHouse == null) {
                    view.showMemberList(Collections.<MemberBean>emptyList(), null);
                } else if (houseBean.equals(currentHouse)) {
                    memberList = memberWrapBean.getMembers();
                    view.showMemberList(memberList, houseBean);
                }
                break;
            }
            case 33: {
                Result result = (Result) msg.obj;
                // memberList stays null, as refreshView left it.
                view.showJoinError(result.errorCode, result.error);
                break;
            }
            case 17: {
                Result result = (Result) msg.obj;
                // A failed list load keeps the previous houseList and selection.
                view.showError(result.errorCode, result.error);
                break;
            }
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Returns 0 when the family service was not found.
     */
    public long getCurrentHomeId() {
        if (familyService != null) {
            return familyService.getCurrentHomeId();
        }
        return 0;
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps removeHome from running after teardown; then the model
        // releases its business object.
        TuyaHomeSdk.getHomeManagerInstance().unRegisterTuyaHomeChangeListener(homeChangeListener);
        if (model != null) {
            ((BaseModel) model).onDestroy();
        }
        super.onDestroy();
    }
}
