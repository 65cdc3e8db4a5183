/*
 * Collects one swipe-menu item's background, text, colour and size through chained setters, each
 * returning this. build then makes a centred TextView from the background, text and colour. Width
 * and height are not used by build; they are only read back through their getters.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Describes one swipe-menu item and builds its view.
 */
public class SwipeMenuItemBuilder {
    private final Context context;
    private int backgroundRes;
    private int textRes;
    private int textColor;
    /**
     * Width and height keep the value last set, 0 if never set. They are kept here only for the
     * caller to read.
     */
    private int width;
    private int height;

    public SwipeMenuItemBuilder(Context context) {
        this.context = context;
    }

    public SwipeMenuItemBuilder setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public SwipeMenuItemBuilder setText(int textRes) {
        this.textRes = textRes;
        return this;
    }

    public SwipeMenuItemBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SwipeMenuItemBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItemBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Each call makes a new TextView, so one builder can produce several identical views. With no
     * background set, the resource is 0, which setBackgroundResource treats as no background. With
     * no colour set, textColor 0 is fully transparent.
     */
    public TextView build() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(backgroundRes);
        view.setText(textRes);
        view.setTextColor(textColor);
        return view;
    }
}
