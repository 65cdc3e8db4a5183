package com.tuya.comm.service.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.AbsFamilyServiceBase;

/**
 * it is an api for communityService
 */

public abstract class AbsCommServiceService extends AbsFamilyServiceBase {

    /**
     * get serviceFragment
     * call this to getFragment
     */
    public abstract Fragment getServiceFragment();

    /**
     * get serviceView
     * call this to getView
     */
    public abstract View getServiceView(Context context);

}
