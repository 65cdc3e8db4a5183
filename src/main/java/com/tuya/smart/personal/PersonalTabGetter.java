/*
 * Builds the bottom-bar "Me" tab. getTabView creates a tab item, sets its title and icon, records
 * it in the static weak reference and returns its content view. getFragment returns a new personal
 * centre page each time it is called.
 */
package com.tuya.smart.personal;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.api.tab.bar.ITabItemUi;
import com.tuya.smart.personal.ui.base.fragment.PersonalCenterFragment;

import java.lang.ref.WeakReference;

import unnamed.R;
import unnamed.TabItemManager;

/**
 * The "Me" tab. tabItemRef holds its tab item weakly, for the red dot.
 */
public class PersonalTabGetter extends BaseTabWidget {
    /**
     * Starts out holding null, so get() returns null until a tab view has been built.
     */
    public static WeakReference<ITabItemUi> tabItemRef = new WeakReference<>(null);

    @Override
    public View getTabView(Context context) {
        ITabItemUi tabItem = TabItemManager.getInstance().createTabItem(context);
        tabItem.setTitle(context.getString(R.string.framework_tab_me));
        tabItem.setIconDrawable(context.getResources().getDrawable(R.drawable.personal_tab_me));
        // Each build replaces the reference, so it points at the latest tab item. Because the
        // reference is weak, the item can still be collected and get() can then return null, so
        // readers must check for it.
        tabItemRef = new WeakReference<>(tabItem);
        return tabItem.getContentView();
    }

    @Override
    public Fragment getFragment() {
        return new PersonalCenterFragment();
    }
}
