/*
 * Builds five star TextViews in the constructor and recolours them on each setScore, lit orange or
 * grey.
 */
package com.tuya.smart.community.workorder.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars in a row; the first round(score) of them are lit.
 */
public class StarLinearLayout extends LinearLayout {
    private static final int STARS = 5;

    public StarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(18);
            addView(star);
        }
        // Starting at 0 draws all five stars grey until a score is set.
        setScore(0);
    }

    /**
     * Math.round decides how many stars light: 2.5 lights 3 and 2.4 lights 2, a score at or below
     * 0 lights none, and any score above 5 lights all five.
     */
    public void setScore(float score) {
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < Math.round(score) ? Color.rgb(0xFF, 0x9F, 0x1A) : Color.rgb(0xCC, 0xCD, 0xD1));
        }
    }
}
