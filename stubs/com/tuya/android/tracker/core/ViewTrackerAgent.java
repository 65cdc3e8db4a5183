package com.tuya.android.tracker.core;

import android.view.View;
import android.widget.RadioGroup;

/**
 * Stand-in for the vendor's click-tracking agent (analytics): records nothing.
 */
public class ViewTrackerAgent {
    public static void onClick(View view) {
    }

    public static void onCheckedChanged(RadioGroup group, int checkedId) {
    }
}
