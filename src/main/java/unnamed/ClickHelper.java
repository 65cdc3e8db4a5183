package unnamed;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Click listeners that ignore a repeated tap on the same view within half a second (so a double
 * tap does not open a screen or send a request twice), and a larger touch area for small views.
 */
public class ClickHelper {
    private static final long MIN_INTERVAL_MS = 500;

    public static void setOnClickListener(View view, final View.OnClickListener listener) {
        view.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            private long lastClickTime = -MIN_INTERVAL_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClickTime >= MIN_INTERVAL_MS) {
                    lastClickTime = now;
                    listener.onClick(v);
                }
            }
        });
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void setTrackedClickListener(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void bind(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void register(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void clickDelay(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    /**
     * Widens the view's touch area by 12dp on each side, within its parent.
     */
    public static void expand(final View view) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                int extra = DisplayUtils.dip2px(view.getContext(), 12);
                rect.inset(-extra, -extra);
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    /**
     * Gives the view back its own touch area.
     */
    public static void collapse(View view) {
        View parent = (View) view.getParent();
        if (parent != null) {
            parent.setTouchDelegate(null);
        }
    }
}
