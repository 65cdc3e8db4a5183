package unnamed;

import android.os.Message;

/**
 * Builds a handler message carrying a result object.
 */
public class MessageFactory {
    public static Message getMessage(int what, Object obj) {
        return Message.obtain(null, what, obj);
    }
}
