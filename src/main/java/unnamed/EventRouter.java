package unnamed;

import android.content.Context;

/** Analytics events: the app sends them nowhere (no analytics service). */
public class EventRouter {
    public static void trackEvent(Context context, String eventId) {
    }
}
