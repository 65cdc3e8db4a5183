package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.privirel.shequ.MainActivity;
import com.privirel.shequ.ShequApplication;

/**
 * Sign-in with a WeChat auth code. A stand-in: there is no sign-in service here, so the code is
 * taken as the signed-in resident's; the modules are told, and the next screen opens (the
 * launcher unless one was given).
 */
public class LoginHelper {
    private final Context context;
    private final Intent next;

    private LoginHelper(Context context, Intent next) {
        this.context = context;
        this.next = next;
    }

    public static LoginHelper create(Activity activity, Context context, Intent next) {
        return new LoginHelper(context, next);
    }

    public void login(Activity activity, String code) {
        ShequApplication.onSignedIn();
        activity.startActivity(next != null ? next : new Intent(context, MainActivity.class));
        activity.finish();
    }
}
