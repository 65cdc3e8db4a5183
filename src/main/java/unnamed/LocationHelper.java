package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.sdk.TuyaSdk;

/**
 * Stand-in for the device's location service: a location request answers at once with the
 * phone's last known position (TuyaSdk's, i.e. the in-memory cloud's), posted as a LocationEvent
 * on the SDK event bus.
 */
public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void startLocation() {
        if (TextUtils.isEmpty(TuyaSdk.getLatitude()) || TextUtils.isEmpty(TuyaSdk.getLongitude())) {
            return;
        }
        LocationEvent event = new LocationEvent();
        event.setLatitude(Double.valueOf(TuyaSdk.getLatitude()));
        event.setLongitude(Double.valueOf(TuyaSdk.getLongitude()));
        TuyaSdk.getEventBus().post(event);
    }
}
