package com.tuya.smart.uispecs.component.recyclerView.swipe;

import unnamed.SwipeMenuItem;

/**
 * Stand-in for the vendor UI kit's swipe menu click listener.
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuItem menuItem);
}
