/*
 * Supplies the service tab's bar item and its page. getServiceView builds a tab item with a
 * localized title and an icon, then keeps a weak reference to it in a static field, so other code
 * can reach the current item without keeping it alive. getServiceFragment returns a new
 * ServiceFragment on every call.
 */
package com.tuya.comm.service;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.comm.service.api.AbsCommServiceService;
import com.tuya.comm.service.fragment.ServiceFragment;
import com.tuya.smart.api.tab.bar.ITabItemUi;

import java.lang.ref.WeakReference;

import unnamed.R;
import unnamed.TabItemManager;

public class CommServiceService extends AbsCommServiceService {

    /**
     * Replaced on every getServiceView call, so it points only at the latest item. get() returns
     * null once that item has been collected.
     */
    public static WeakReference<ITabItemUi> tabItemRef;

    @Override
    public View getServiceView(Context context) {
        ITabItemUi tabItemUi = TabItemManager.getInstance().createTabItem(context);
        tabItemUi.setTitle(context.getString(R.string.service_tab_title));
        tabItemRef = new WeakReference<>(tabItemUi);

        // A "service" icon from TabItemManager takes precedence. The bundled normal/selected pair is
        // used only when that returns null.
        Drawable iconDrawable = TabItemManager.getInstance().getIconDrawable(context, "service");
        if (iconDrawable != null) {
            tabItemUi.setIconDrawable(iconDrawable);
        } else {
            tabItemUi.setIconResource(R.drawable.service_tab_normal, R.drawable.service_tab_select);
        }
        return tabItemUi.getContentView();
    }

    @Override
    public Fragment getServiceFragment() {
        return ServiceFragment.newInstance();
    }
}
