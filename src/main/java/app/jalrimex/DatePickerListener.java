/*
 * Shared no-op listener for date picks; onDateSelected ignores both the date and the view.
 */
package app.jalrimex;

import android.view.View;

import app.pelnefen.DateSelectListener;

import java.util.Date;

public final class DatePickerListener implements DateSelectListener {
    public static final DatePickerListener INSTANCE = new DatePickerListener();

    @Override // app.pelnefen.DateSelectListener
    public final void onDateSelected(Date date, View view) {
    }
}
