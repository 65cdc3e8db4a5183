/*
 * Concrete smarting home service that returns a new SmartingHomeFragment on each request and
 * builds the bottom tab view with a localized title and a two-state icon.
 */
package com.tuya.smart.community.smarting;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.bar.ITabItemUi;
import com.tuya.smart.community.smarting.api.AbsSmartingHomeService;
import com.tuya.smart.community.smarting.view.SmartingHomeFragment;

import unnamed.DrawableUtils;
import unnamed.R;
import unnamed.TabItemManager;

public class SmartingHomeService extends AbsSmartingHomeService {

    @Override
    public Fragment getFragment() {
        // Each call creates a fresh fragment; SmartingTabGetter keeps only a weak reference to the
        // one it last received.
        return SmartingHomeFragment.newInstance();
    }

    @Override
    public View createTabView(Context context) {
        ITabItemUi tabItem = TabItemManager.getInstance().createTabItem(context);
        tabItem.setTitle(context.getResources().getString(R.string.smarting_tab_title));
        // The normal and selected drawables are combined into one state drawable, so the icon
        // follows the tab's selected state without extra code.
        Drawable bgDrawable = DrawableUtils.createStateDrawable(context,
                R.drawable.smarting_tab_normal, R.drawable.smarting_tab_select);
        tabItem.setIconDrawable(bgDrawable);
        return tabItem.getContentView();
    }

}
