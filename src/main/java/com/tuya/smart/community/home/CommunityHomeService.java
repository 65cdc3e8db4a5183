/*
 * Supplies the community home page to the tab framework as a new CommunityHomeFragment on each
 * call.
 */
package com.tuya.smart.community.home;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.community.home.api.AbsCommunityHomeService;
import com.tuya.smart.community.home.fragment.CommunityHomeFragment;

/**
 * The community home: a fragment (CommunityHomeFragment); it has no plain-view form.
 */
public class CommunityHomeService extends AbsCommunityHomeService {
    @Override
    public View createView(Context context) {
        // Null: this page exists only as a fragment, so callers must use createFragment.
        return null;
    }

    @Override
    public Fragment createFragment() {
        return CommunityHomeFragment.newInstance();
    }
}
