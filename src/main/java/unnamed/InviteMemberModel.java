/*
 * Supplies the invite member screen with radio options and sends invitations, posting each result
 * to the presenter's handler. Member types from the business query and the fixed role list both
 * become lists of LinearRadioGroupView.RadioItem. Code 16 carries member types, 48 role options,
 * and 32/33 the invite result. The FamilyMemberBusiness instance lives from construction until
 * onDestroy.
 */
package unnamed;

import android.content.Context;

import com.tuya.community.android.home.bean.MemberTypeBean;
import com.tuya.community.family.member.model.IInviteMemberModel;
import com.tuya.community.family.widget.LinearRadioGroupView;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

public class InviteMemberModel extends BaseModel implements IInviteMemberModel {

    /**
     * Created in the constructor and released in onDestroy.
     */
    private FamilyMemberBusiness business;

    public InviteMemberModel(Context context, SafeHandler handler) {
        super(context, handler);
        business = new FamilyMemberBusiness();
    }

    /**
     * 加载邀请权限列表
     *
     * @param roomId
     */
    @Override
    public void loadMemberTypes(String roomId) {
        business.queryMemberTypes(roomId, new Business.ResultListener<ArrayList<MemberTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<MemberTypeBean> memberTypeBeen, String s) {
                // Failure uses code 16, the same code as success, with the error fields in place
                // of a list.
                resultError(16, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<MemberTypeBean> memberTypeBeen, String s) {
                List<LinearRadioGroupView.RadioItem> radioItems = new ArrayList<>();
                // Keeps the server's order. Each item uses the dict name as label and the dict id
                // as value, and keeps the server's preselection.
                for (int i = 0; i < memberTypeBeen.size(); i++) {
                    MemberTypeBean memberTypeBean = memberTypeBeen.get(i);
                    // Only the owner_code type gets the extra owner tip text.
                    if ("owner_code".equals(memberTypeBean.getDictTypeCode())) {
                        radioItems.add(new LinearRadioGroupView.RadioItem(memberTypeBean.getDictName(), memberTypeBean.getDictId(),
                                mContext.getResources().getString(R.string.ty_community_add_member_owner_tip), memberTypeBean.isSelect()));
                    } else {
                        radioItems.add(new LinearRadioGroupView.RadioItem(memberTypeBean.getDictName(), memberTypeBean.getDictId(), memberTypeBean.isSelect()));
                    }
                }
                resultSuccess(16, radioItems);
            }
        });
    }

    /**
     * 加载权限列表
     *
     * @param roleId
     */
    @Override
    public void notifyRole(Integer roleId) {
        // MemberUtils.getRoleIdsBelow gives the role ids the given role may assign, and only those
        // options stay enabled.
        List<Integer> idList = MemberUtils.getRoleIdsBelow(roleId);
        List<LinearRadioGroupView.RadioItem> items = new ArrayList<>();
        // The three options -1, 0 and 1 are always listed, each with its label and description
        // from RoleTextProvider. Example: if idList is [0, -1], options 0 and -1 are enabled and 1
        // is disabled.
        items.add(new LinearRadioGroupView.RadioItem(RoleTextProvider.getRoleName(-1), -1, RoleTextProvider.getRoleDescription(-1)));
        items.add(new LinearRadioGroupView.RadioItem(RoleTextProvider.getRoleName(0), 0, RoleTextProvider.getRoleDescription(0)));
        items.add(new LinearRadioGroupView.RadioItem(RoleTextProvider.getRoleName(1), 1, RoleTextProvider.getRoleDescription(1)));
        for (int i = 0; i < items.size(); i++) {
            int value = (Integer) items.get(i).getValue();
            items.get(i).setEnabled(idList.contains(value));
        }
        // Sent without any request, as code 48.
        resultSuccess(48, items);
    }

    /**
     * 邀请成员
     *
     * @param projectId
     * @param name
     * @param phone
     * @param memberType
     * @param roomId
     * @param homeId
     * @param roleId
     */
    @Override
    public void inviteMember(String projectId, String name, String phone, String memberType, String roomId, String homeId, Integer roleId) {
        business.addMember(projectId, name, phone, memberType, roomId, roleId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                resultError(33, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // A false body is reported as failure code 33 with the response's error fields,
                // the same as a transport failure.
                if (aBoolean) {
                    resultSuccess(32, null);
                } else {
                    resultError(33, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
