package app.pelnefen;

import android.view.View;

import java.util.Date;

/**
 * Called when the user confirms the date of a time picker; view is the view that confirmed it, or
 * null. TimePickerView calls it as onDateSelect, TimePickerViewV2 as onTimeSelect.
 */
public interface TimeSelectListener {
    void onTimeSelect(Date date, View view);

    default void onDateSelect(Date date, View view) {
        onTimeSelect(date, view);
    }
}
