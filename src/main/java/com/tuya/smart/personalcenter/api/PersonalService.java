package com.tuya.smart.personalcenter.api;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.personalcenter.api.bean.GetMyInfoBean;

/**
 * The personal centre's service as other modules find it (ServiceLocator, by this class's name):
 * the signed-in resident's info in a house.
 */
public abstract class PersonalService {
    public abstract void getMyInfo(String projectId, String spaceTreeId, Business.ResultListener<GetMyInfoBean> listener);
}
