/*
 * Builds the home tab's button and page on demand. Both look up the home service through
 * ServiceLocator each time, and when none is registered the tab returns null for its view and its
 * fragment.
 */
package com.tuya.smart.community.home;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.privirel.shequ.R;
import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.api.tab.bar.ITabItemUi;
import com.tuya.smart.community.home.api.AbsCommunityHomeService;

import unnamed.ServiceLocator;
import unnamed.TabItemManager;

/** The community home tab: its page comes from the registered AbsCommunityHomeService. */
public class CommunityHomeTabGetter extends BaseTabWidget {
    /**
     * Looked up on every call rather than kept in a field.
     */
    private AbsCommunityHomeService service() {
        return (AbsCommunityHomeService) ServiceLocator.findService(AbsCommunityHomeService.class.getName());
    }

    @Override
    public View getTabView(Context context) {
        // With no service the tab has no button, matching the null fragment below.
        if (service() == null) {
            return null;
        }
        // The title and icon come from the framework's home tab resources.
        ITabItemUi tabItem = TabItemManager.getInstance().createTabItem(context);
        tabItem.setTitle(context.getString(R.string.framework_tab_home));
        tabItem.setIconDrawable(context.getResources().getDrawable(R.drawable.framework_tab_home));
        return tabItem.getContentView();
    }

    @Override
    public Fragment getFragment() {
        AbsCommunityHomeService service = service();
        // A new fragment from the service on each call, or null without one.
        return service == null ? null : service.createFragment();
    }
}
