package unnamed;

import android.text.TextUtils;

import com.tuya.community.family.api.bean.CommunityInfoBean;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

/**
 * The current community: the project and room of the current home, through
 * FamilyMemberBusiness.queryRoomInfo (tuya.industry.estate.family.room.info).
 */
public class CommunityManager {

    private final CommunityInfoBusiness business = new CommunityInfoBusiness();

    public CommunityInfoBusiness getCommunityBusiness() {
        return business;
    }

    public static class CommunityInfoBusiness extends FamilyMemberBusiness {

        /**
         * Asks for the community of the current home (home id 0 when no family service is
         * registered, which the server refuses).
         */
        public void queryCommunityInfo(ResultListener<CommunityInfoBean> listener) {
            AbsFamilyService familyService = (AbsFamilyService) ServiceLocator.getService(AbsFamilyService.class.getName());
            long homeId = familyService != null ? familyService.getCurrentHomeId() : 0;
            queryRoomInfo(homeId + "", listener);
        }

        public boolean hasCommunity(CommunityInfoBean bean) {
            return bean != null && !TextUtils.isEmpty(bean.getCommunityId());
        }
    }
}
