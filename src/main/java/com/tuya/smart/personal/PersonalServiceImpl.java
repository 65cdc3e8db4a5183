/*
 * Implements the personal-centre service by passing each request for the resident's info in a
 * house, with its listener, to a new PersonalBusiness created for that call.
 */
package com.tuya.smart.personal;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.personalcenter.api.PersonalService;
import com.tuya.smart.personalcenter.api.bean.GetMyInfoBean;

/**
 * PersonalService: my info in a house, from the cloud.
 */
public class PersonalServiceImpl extends PersonalService {
    @Override
    public void getMyInfo(String projectId, String spaceTreeId, Business.ResultListener<GetMyInfoBean> listener) {
        new PersonalBusiness().getMyInfo(projectId, spaceTreeId, listener);
    }
}
