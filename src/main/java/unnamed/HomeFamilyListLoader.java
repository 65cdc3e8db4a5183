/*
 * Turns the user's HomeBean list into FamilyFuncItem rows and marks as checked the row whose id
 * matches the home manager's current home. It then replaces the contents of the shared homeItems
 * list in one step and signals the handler with message 10102.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.ArrayList;
import java.util.List;

public class HomeFamilyListLoader extends HomeFuncModel {

    public HomeFamilyListLoader(Context context,SafeHandler handler) {
        super(context,handler);
    }

    @Override
    protected void convertHomeBeans(List<HomeBean> homeBeans) {
        List<FamilyFuncItem> convertList = new ArrayList<>();
        // Stays 0 when there is no home manager, so no home is checked unless one has id 0.
        long currentHome = 0;
        if(homeManager!=null) {
            currentHome= homeManager.getCurrentHomeId();
        }
        for (HomeBean home :
                homeBeans) {
            FamilyFuncItem familyItem = new FamilyFuncItem();
            familyItem.setName(home.getName());
            familyItem.setHomeId(home.getHomeId());
            familyItem.setAuditStatus(home.getAuditStatus());
            familyItem.setInviteName(home.getInviteName());
            familyItem.setCommunityName(home.getCommunityName());
            if (currentHome == home.getHomeId()) {
                familyItem.setChecked(true);
            } else {
                familyItem.setChecked(false);
            }
            convertList.add(familyItem);
        }
        // The new list is fully built before homeItems is touched, so an exception inside the loop
        // leaves the old items in place.
        homeItems.clear();
        homeItems.addAll(convertList);
        mHandler.sendEmptyMessage(10102);
    }
}
