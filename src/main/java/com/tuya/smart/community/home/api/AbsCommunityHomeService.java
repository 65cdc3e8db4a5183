/*
 * Declares a service that subclasses implement to provide a View built for a given Context and a
 * Fragment.
 */
package com.tuya.smart.community.home.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.AbsFamilyServiceBase;

public abstract class AbsCommunityHomeService extends AbsFamilyServiceBase {
    public abstract View createView(Context context);

    public abstract Fragment createFragment();
}
