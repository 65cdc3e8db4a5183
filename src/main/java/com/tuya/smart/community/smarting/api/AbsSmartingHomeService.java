/*
 * Abstract family service contract for the smarting home tab: it builds the tab view for a context
 * and supplies the tab's fragment.
 */
package com.tuya.smart.community.smarting.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.AbsFamilyServiceBase;

public abstract class AbsSmartingHomeService extends AbsFamilyServiceBase {

    public abstract View createTabView(Context context);

    public abstract Fragment getFragment();
}
