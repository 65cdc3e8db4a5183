package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the vendor UI kit's tappable form row: shows its title text.
 */
public class AdaptiveItemView extends TextView {
    public AdaptiveItemView(Context context) {
        super(context);
    }

    public AdaptiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTitle() {
        return getText().toString();
    }

    public void setTitle(String title) {
        setText(title);
    }
}
