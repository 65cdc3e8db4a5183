/*
 * Passes invite screen requests straight to InviteMemberModel and routes its handler messages to
 * the view. Code 16 goes to the member type list, 48 to the role options, 32 to invite success and
 * 33 to invite failure. It keeps no state beyond the view and the model.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.community.family.member.activity.IInviteMemberView;
import com.tuya.community.family.member.model.IInviteMemberModel;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;

import java.util.List;

public class InviteMemberPresenter extends BasePresenter {

    private IInviteMemberView view;
    private IInviteMemberModel model;

    public InviteMemberPresenter(Context context, IInviteMemberView view) {
        super(context);
        this.view = view;
        model = new InviteMemberModel(context, mHandler);
    }

    /**
     * 获取邀请权限列表
     *
     * @param roomId
     */
    public void loadMemberTypes(String roomId) {
        model.loadMemberTypes(roomId);
    }

    /**
     * 获取当前用户权限列表
     *
     * @param myRoleId
     */
    public void loadRoleOptions(Integer myRoleId) {
        model.notifyRole(myRoleId);
    }

    /**
     * 邀请用户
     *
     * @param projectId
     * @param name
     * @param phone
     * @param memberType
     * @param roomId
     * @param homeId
     * @param roleId
     */
    public void inviteMember(String projectId, String name, String phone, String memberType, String roomId, String homeId, Integer roleId) {
        model.inviteMember(projectId, name, phone, memberType, roomId, homeId, roleId);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message is cast to Result before the switch, so each code arriving here must carry
        // one. Unhandled codes still reach super.handleMessage.
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 16: {
                // Raw List cast; the model sends RadioItem lists under this code.
                view.showMemberTypes((List) result.obj);
                break;
            }

            case 33:
                view.onInviteFailed(result.errorCode, result.error);
                break;

            case 48:
                view.showRoles((List) result.obj);
                break;

            case 32:
                view.onInviteSuccess();
                break;
        }
        return super.handleMessage(msg);
    }


    @Override
    public void onDestroy() {

        // Lets the model release its business object before the base presenter tears down.
        if (model != null) {
            ((BaseModel) model).onDestroy();
        }
        super.onDestroy();
    }
}
