/*
 * Displays one row with a title and an extra text. Both come from the title and extra XML
 * attributes and can be changed later through the setters. Setting a click listener also puts an
 * arrow drawable to the right of the extra text.
 */
package com.tuya.community.family.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import unnamed.R;

public class LightItem extends LinearLayout {

    private TextView titleView;
    private TextView extraView;

    private String title;
    private String extra;

    public LightItem(Context context) {
        this(context, null);
    }

    public LightItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before initView, because initView fills the text views from the
        // title and extra fields; the TypedArray is recycled right after.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LightItem, defStyleAttr, 0);
        title = ta.getString(R.styleable.LightItem_title);
        extra = ta.getString(R.styleable.LightItem_extra);
        ta.recycle();
        initView();
    }

    private void initView() {
        // Attached to this row, so the row's own children hold the title and extra views.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.family_community_view_light_item, this, true);
        titleView = view.findViewById(R.id.tv_title);
        extraView = view.findViewById(R.id.tv_extra);
        titleView.setText(title);
        extraView.setText(extra);
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(this.title);
    }

    public void setExtra(String extra) {
        this.extra = extra;
        extraView.setText(this.extra);
    }

    public void setExtraColor(int color) {
        extraView.setTextColor(color);
    }

    /**
     * Any call, including one with null, adds the arrow, sized from dimens dp_7 by dp_13 with dp_8
     * padding. No method shown removes it.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
        Drawable drawable = getResources().getDrawable(R.drawable.family_arrow);
        drawable.setBounds(new Rect(0, 0, getResources().getDimensionPixelSize(R.dimen.dp_7), getResources().getDimensionPixelSize(R.dimen.dp_13)));
        extraView.setCompoundDrawables(null, null, drawable, null);
        extraView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_8));
    }
}
