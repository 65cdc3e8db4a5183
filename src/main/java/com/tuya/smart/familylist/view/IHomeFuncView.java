/*
 * Replaces the house switcher's rows and shows its dialog.
 */
package com.tuya.smart.familylist.view;

import com.tuya.smart.familylist.adapter.item.IHomeFuncItem;

import java.util.List;

/** The house switcher dialog. */
public interface IHomeFuncView {
    void updateFuncItems(List<IHomeFuncItem> items);

    void showFuncDialog();
}
