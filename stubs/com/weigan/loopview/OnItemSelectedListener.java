package com.weigan.loopview;

/**
 * Stand-in for the wheel picker library com.weigan:loopview (not on Maven Central): called with
 * the index of the item that the wheel settles on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
