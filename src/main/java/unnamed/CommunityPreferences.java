/*
 * Wraps one private SharedPreferences file chosen by name and reads and writes string values in
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file. */
public class CommunityPreferences {
    private final SharedPreferences preferences;

    public CommunityPreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putStringValue(String key, String value) {
        // apply() writes to disk in the background, so a read right after sees the new value in
        // memory even though the disk write may not have finished.
        preferences.edit().putString(key, value).apply();
    }
}
