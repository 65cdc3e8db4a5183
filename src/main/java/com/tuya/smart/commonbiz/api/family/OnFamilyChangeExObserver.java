/*
 * Observer of home-list changes: renames, removals with their outcome, and a switch of the current
 * home.
 */
package com.tuya.smart.commonbiz.api.family;

public interface OnFamilyChangeExObserver {
    void onFamilyListChanged();

    void onFamilyNameChanged(String name);

    void onFamilyRemoved(long familyId, String familyName, boolean success);

    void onCurrentFamilyChanged(long familyId, String familyName);
}
