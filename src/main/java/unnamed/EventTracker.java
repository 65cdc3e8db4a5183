package unnamed;

/** Analytics events: the app sends them nowhere (no analytics service). */
public class EventTracker {
    public static void trackEvent(String eventId) {
    }

    public static void trackEvent(String eventId, long homeId, long memberId) {
    }
}
