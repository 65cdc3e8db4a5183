package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.NetworkUtil;

/** Blocks a change to the user's houses while there is no network; the user is told so. */
public class FamilyGuard {
    public static boolean isBlocked(Context context) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            return false;
        }
        ToastUtils.showToast(context, R.string.ty_network_error);
        return true;
    }
}
