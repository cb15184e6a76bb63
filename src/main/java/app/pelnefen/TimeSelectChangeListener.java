package app.pelnefen;

import java.util.Date;

/**
 * Told the confirmed date after the TimeSelectListener. TimePickerView calls it as onDateSelected,
 * TimePickerViewV2 as onTimeSelectChanged.
 */
public interface TimeSelectChangeListener {
    void onTimeSelectChanged(Date date);

    default void onDateSelected(Date date) {
        onTimeSelectChanged(date);
    }
}
