/*
 * Backs the member detail screen. Removal, ownership transfer, role change, invitation and detail
 * lookup are forwarded to a MemberDetailModel built with this presenter's handler, and the results
 * come back as numbered messages. handleMessage turns each code into one view call, and onDestroy
 * releases the model before the base presenter.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.community.family.bean.MemberBean;
import com.tuya.community.family.bean.MemberResponseBean;
import com.tuya.community.family.member.activity.IMemberDetailView;
import com.tuya.community.family.member.model.IMemberDetailModel;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;

import java.util.List;

/**
 * 成员详情 Presenter
 */
public class MemberDetailPresenter extends BasePresenter {

    private IMemberDetailView view;
    private IMemberDetailModel model;

    public MemberDetailPresenter(Context context, IMemberDetailView view) {
        super(context);
        this.view = view;
        // The model is created with mHandler so that every answer reaches handleMessage on this
        // presenter.
        model = new MemberDetailModel(context, mHandler);
    }

    public void loadRoleOptions(Integer roleId) {
        model.notifyRole(roleId);
    }

    public void removeMember(String homeId, String projectId, String roomUserId) {
        model.removeMember(homeId, projectId, roomUserId);
    }

    /**
     * The whole bean is passed, so the model picks which of its fields to send.
     */
    public void transferOwner(MemberBean memberBean) {
        model.transferOwner(memberBean);
    }

    public void updateMemberRole(Long memberId, Integer roleId) {
        model.updateMemberRole(memberId, roleId);
    }

    public void inviteMember(String projectId, String name, String phone, String memberType, String roomId, String homeId,
                             Integer roleId) {
        model.inviteMember(projectId, name, phone, memberType, roomId, homeId, roleId);
    }

    public void queryMemberDetail(String projectId, String roomUserId) {
        model.queryMemberDetail(projectId, roomUserId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each case expects a Result in msg.obj; for code 16 its obj field holds a role list, and
        // for code 97 a MemberResponseBean.
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 16:
                // role list loaded
                List beans = (List) result.obj;
                view.showPermissionList(beans);
                break;
            case 32:
                view.onTransferSuccess();
                break;
            case 33:
                view.showTransferError(result.errorCode, result.error);
                break;
            case 48:
                view.onRemoveSuccess();
                break;
            case 49:
                view.showRemoveError(result.errorCode, result.error);
                break;
            case 64:
                view.onPermissionSet();
                break;
            case 65:
                view.showPermissionError(result.errorCode, result.error);
                break;
            // Code 80 shows an invite error and 81 reports a removal, while 112 and 113 are the
            // invite failure and success, so the same view methods are reached from two codes
            // each.
            case 80:
                view.showInviteError(result.errorCode, result.error);
                break;
            case 81:
                view.onRemoveSuccess();
                break;
            case 96:
                view.showLoadError(result.errorCode, result.error);
                break;
            case 97:
                // member info loaded
                MemberResponseBean member = (MemberResponseBean) result.getObj();
                // The view receives the raw MemberResponseBean, not a converted MemberBean.
                view.showMemberDetail(member);
                break;
            case 112:
                view.showInviteError(result.errorCode, result.error);
                break;
            case 113:
                view.onInviteSuccess();
                break;
        }
        // Every message, handled or not, also goes to the base presenter.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            ((BaseModel) model).onDestroy();
        }
        super.onDestroy();
    }
}
