package com.tuya.smart.uispecs.community.picker;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

/**
 * Stand-in for the vendor UI kit's date picker: a platform DatePicker read and set as epoch
 * milliseconds (the time of day is kept from the last setTime).
 */
public class DatePicker {
    private final android.widget.DatePicker picker;
    private final Calendar calendar = Calendar.getInstance();

    public DatePicker(Context context) {
        picker = new android.widget.DatePicker(context);
    }

    public void setTime(long millis) {
        calendar.setTimeInMillis(millis);
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public long getTime() {
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    public View getView() {
        return picker;
    }
}
