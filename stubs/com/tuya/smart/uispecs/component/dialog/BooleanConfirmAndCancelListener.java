package com.tuya.smart.uispecs.component.dialog;

/**
 * Stand-in for the vendor UI kit's dialog button listener. Each method gets the dialog and
 * returns true to close it, false to keep it open.
 */
public interface BooleanConfirmAndCancelListener {
    boolean onConfirm(Object dialog);

    boolean onCancel(Object dialog);
}
