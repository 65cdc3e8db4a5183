package com.tuya.smart.uispecs.component.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the vendor UI kit's pull-to-refresh header. SwipeToLoadLayout calls, in order:
 * onPrepare when a pull starts, onPull while it moves (offset in px; complete is true while the
 * header slides back after a refresh), onRelease when let go past its height, onRefresh while
 * refreshing, onComplete when refreshing ends and onReset once it is hidden again.
 */
public class SwipeRefreshHeaderLayout extends FrameLayout {

    public SwipeRefreshHeaderLayout(Context context) {
        super(context);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onPrepare() {
    }

    public void onPull(int offset, boolean complete, boolean automatic) {
    }

    public void onRelease() {
    }

    public void onRefresh() {
    }

    public void onComplete() {
    }

    public void onReset() {
    }
}
