/*
 * Loads community info for a home through a FamilyMemberBusiness and filters the result before
 * handing it to the caller. loadCurrentCommunity gets the current home id from the service
 * locator, then fetches that home's info with getCommunityInfo. Failures are forwarded unchanged.
 * On success, the data is forwarded only if it is present, is not the default community and passes
 * isAuditStatusOk; otherwise a confirm dialog asks the user to bind a room. onDestroy releases the
 * loader, which is shared by every request.
 */
package com.tuya.community.family;

import android.content.Context;

import com.tuya.community.family.api.AbsCommunityFamilyService;
import com.tuya.community.family.api.bean.CommunityInfoBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.FamilyMemberBusiness;
import unnamed.R;
import unnamed.ServiceLocator;

public class CommunityFamilyServiceImpl extends AbsCommunityFamilyService {

    /**
     * The loader lives as long as this service and is released in onDestroy.
     */
    private FamilyMemberBusiness communityInfoLoader = new FamilyMemberBusiness();

    @Override
    public void onDestroy() {
        communityInfoLoader.onDestroy();
    }

    @Override
    public void getCommunityInfo(long homeId, final Business.ResultListener<CommunityInfoBean> listener) {
        // The numeric home id is sent as its decimal string; for example, 1024 becomes "1024".
        communityInfoLoader.queryRoomInfo(homeId + "", listener);
    }

    @Override
    public void loadCurrentCommunity(final Context context, final Business.ResultListener<CommunityInfoBean> resultListener) {
        AbsFamilyService absFamilyService = (AbsFamilyService) ServiceLocator.getInstance().findServiceByName(AbsFamilyService.class.getName());
        // homeId stays 0 when the family service is not registered. A value of 0 skips the request
        // entirely, so resultListener gets no callback at all in that case.
        long homeId = 0;
        if (absFamilyService != null) {
            homeId = absFamilyService.getCurrentHomeId();
        }
        if (0 != homeId) {
            getCommunityInfo(homeId, new Business.ResultListener<CommunityInfoBean>() {
                @Override
                public void onFailure(BusinessResponse response, CommunityInfoBean data, String error) {
                    notifyFailure(response, data, error);
                }

                @Override
                public void onSuccess(BusinessResponse response, CommunityInfoBean data, String error) {
                    handleSuccess(response, data, error);
                }

                public void notifyFailure(BusinessResponse response,
                                          CommunityInfoBean communityInfoBean,
                                          String error) {
                    // resultListener may be null; both the failure and the success path check it
                    // before calling.
                    if(resultListener != null) {
                        resultListener.onFailure(response, communityInfoBean, error);
                    }
                }

                public void handleSuccess(BusinessResponse response, CommunityInfoBean data, String error) {
                    // When the data is rejected, the listener is called neither for success nor
                    // for failure, and the dialog is the only outcome. For example, a non-default
                    // community for which isAuditStatusOk returns false shows the dialog.
                    if (data == null || data.isDefaultCommunity() || !data.isAuditStatusOk()) {
                        FamilyDialogUtils.showConfirmAndCancelDialog(context, "",
                                context.getString(R.string.ty_family_bind_room_please),
                                context.getString(R.string.Confirm), "", true, new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onCancel(Object data) {
                                // Both buttons only return true; no further action runs on either
                                // choice.
                                return true;
                            }

                            @Override
                            public boolean onConfirm(Object data) {
                                return true;
                            }
                        });
                    } else {
                        if (resultListener != null) {
                            resultListener.onSuccess(response, data, error);
                        }
                    }
                }
            });
        }
    }
}
