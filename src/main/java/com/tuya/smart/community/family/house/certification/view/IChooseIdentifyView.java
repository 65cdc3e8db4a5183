/*
 * Callbacks through which a presenter drives the identity screen, from the room's member types to
 * the created home.
 */
package com.tuya.smart.community.family.house.certification.view;

import com.tuya.community.android.home.bean.MemberTypeBean;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

/** Choosing the identity in a house and submitting the house request. */
public interface IChooseIdentifyView {
    /**
     * Delivers the identity choices loaded for one room, with a flag on which kind of list they
     * are.
     */
    void showMemberTypes(List<MemberTypeBean> members, boolean isPublicMembers);

    void showErrorToast(String errorCode, String errorMsg);

    void onSubmitSuccess(HomeBean homeBean);

    void showConfirmDialog(String title, String content);

    /**
     * Gives back the chosen item with its list position, so the row can be updated.
     */
    void onTenantDateSelected(MemberTypeBean selectedItem, long selectedDateTime, int position);

    void onOtherSelected(MemberTypeBean selectedItem, int position);
}
