package unnamed;

import android.view.View;

/**
 * Shows or hides (GONE) a view.
 */
public class ViewVisibilityUtils {
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
