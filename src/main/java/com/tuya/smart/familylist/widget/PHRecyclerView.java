/*
 * A RecyclerView with only the constructor used when inflating from XML, so it can be declared in
 * layouts but not built from a Context alone.
 */
package com.tuya.smart.familylist.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The house switcher's list. */
public class PHRecyclerView extends RecyclerView {
    public PHRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
