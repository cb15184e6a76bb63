/*
 * Shared, stateless date-select listener that ignores both the date and the view passed to it.
 */
package app.jalrimex;

import android.view.View;

import app.pelnefen.DateSelectListener;

import java.util.Date;

public final class NoOpDatePickerListener implements DateSelectListener {

    public static final NoOpDatePickerListener INSTANCE = new NoOpDatePickerListener();

    @Override
    public final void onDateSelected(Date date, View v) {
    }
}
