package unnamed;

import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/** The signed-in resident, read from the home SDK's user; null when nobody is signed in. */
public class CommunityUserManager {
    private static final CommunityUserManager INSTANCE = new CommunityUserManager();

    public static CommunityUserManager getInstance() {
        return INSTANCE;
    }

    public CommunityUser getUser() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        return user == null ? null : new CommunityUser(user.getUid());
    }
}
