package com.tuya.smart.community.family.house.certification.utils;

import android.os.Handler;
import android.os.Looper;

/** Runs only the last of calls that come closer together than the delay, on the main thread. */
public class DebounceExecutor {
    public interface Callback<T> {
        void onDebounced(T param);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public <T> void debounce(final T param, long delayMillis, final Callback<T> callback) {
        cancel();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                callback.onDebounced(param);
            }
        };
        handler.postDelayed(pending, delayMillis);
    }

    public void cancel() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
