package com.tuya.smart.api.tab.bar;

import android.graphics.drawable.Drawable;
import android.view.View;

/** A tab button: icon, title and red dot. */
public interface ITabItemUi {
    void setTitle(String title);

    void setIconDrawable(Drawable drawable);

    void setIconResource(int normalRes, int selectedRes);

    void setRedPointViewVisible(boolean visible);

    View getContentView();
}
