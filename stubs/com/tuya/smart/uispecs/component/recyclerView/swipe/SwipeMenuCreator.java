package com.tuya.smart.uispecs.component.recyclerView.swipe;

/**
 * Stand-in for the vendor UI kit's swipe menu factory: fills the menus of the row at a position.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
