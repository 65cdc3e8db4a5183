package com.tuya.smart.familylist.adapter.item;

/** A row of the house switcher. */
public interface IHomeFuncItem {
    String getTitle();
}
