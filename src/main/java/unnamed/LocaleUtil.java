package unnamed;

import android.app.Activity;

/**
 * Locale-dependent settings of the car module.
 */
public class LocaleUtil {
    /** The monthly-card pay page: format with the project id, then the vehicle id. */
    public static String getPayUrlFormat(Activity activity) {
        return activity.getString(R.string.car_monthly_pay_url);
    }
}
