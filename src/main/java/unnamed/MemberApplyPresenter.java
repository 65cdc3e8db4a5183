/*
 * Drives the screen for a member's join application. Its public methods pass role, approve, refuse
 * and role-change requests straight to MemberApplyModel, which answers asynchronously through the
 * presenter's handler. handleMessage maps each message code to a view call, with each failure code
 * one above its success code. onDestroy releases the model before the base presenter.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.tuya.community.family.member.activity.IMemberApplyView;
import com.tuya.community.family.member.model.IMemberApplyModel;
import com.tuya.community.family.member.model.MemberApplyModel;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;

import java.util.List;

public class MemberApplyPresenter extends BasePresenter {

    private IMemberApplyView view;
    private IMemberApplyModel model;

    public MemberApplyPresenter(Activity activity, IMemberApplyView view) {
        super(activity);

        this.view = view;

        // The model gets mHandler, so its results come back through handleMessage below.
        model = new MemberApplyModel(activity, mHandler);
    }

    public void loadRoleOptions(Integer roleId) {
        model.notifyRole(roleId);
    }

    public void approveApply(String projectId, String roomUserId, Integer roleId) {
        model.approveApply(projectId, roomUserId, roleId);
    }

    public void refuseApply(String projectId, String roomUserId, Integer roleId) {
        model.refuseApply(projectId, roomUserId, roleId);
    }

    public void updateMemberRole(Long memberId, Integer roleId) {
        model.updateMemberRole(memberId, roleId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each handled code reads a Result from msg.obj, and any other object there throws
        // ClassCastException.
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 16:
                // role list loaded
                List beans = (List) result.obj;
                view.showPermissionOptions(beans);
                break;
            case 32:
                view.onPassSuccess();
                break;
            case 33:
                view.showPassError(result.errorCode, result.error);
                break;
            case 48:
                view.onRejectSuccess();
                break;
            case 49:
                view.showRejectError(result.errorCode, result.error);
                break;
            case 64:
                view.onPermissionSet();
                break;
            case 65:
                view.showPermissionError(result.errorCode, result.error);
                break;
        }
        // Codes outside the list are ignored here but still reach the base handler, as do the
        // handled ones.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        // The model is held through its interface, so it is cast to BaseModel to reach onDestroy.
        if (model != null) {
            ((BaseModel) model).onDestroy();
        }
        super.onDestroy();
    }
}
