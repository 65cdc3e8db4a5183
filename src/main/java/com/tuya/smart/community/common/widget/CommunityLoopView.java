/*
 * A single-choice ListView standing in for a wheel picker. setItems installs a new adapter, and
 * both setItems and taps go through select, which checks the row and reports its index to the
 * optional listener.
 */
package com.tuya.smart.community.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;


import java.util.List;

/**
 * A single-choice list for the chooser dialogs. New items select the first entry; a tap selects
 * its entry. Both report the index to the listener.
 */
public class CommunityLoopView extends ListView {
    /**
     * Null until setListener is called; until then a selection only moves the check mark.
     */
    private com.weigan.loopview.OnItemSelectedListener listener;

    public CommunityLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Single-choice mode makes setItemChecked uncheck the previous row.
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
    }

    /**
     * Each call replaces the adapter. A non-empty list reports index 0 to the listener at once, so
     * setListener must come first for that report to be heard. An empty list selects nothing.
     */
    public void setItems(List<String> items) {
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, items));
        if (!items.isEmpty()) {
            select(0);
        }
    }

    public void setListener(com.weigan.loopview.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private void select(int index) {
        // The row is checked before the listener hears the index, so the list already shows the
        // choice when the listener runs.
        setItemChecked(index, true);
        if (listener != null) {
            listener.onItemSelected(index);
        }
    }
}
