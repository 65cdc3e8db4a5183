package unnamed;

import android.app.Activity;

/** The activity in the foreground (null while the app is in the background). */
public class TopActivityHolder {
    static Activity top;
    private static String topActivityName;

    public static Activity getTopActivity() {
        return top;
    }

    public static void setTopActivityName(String name) {
        topActivityName = name;
    }
}
