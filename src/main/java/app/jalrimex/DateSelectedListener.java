/*
 * Shared no-op listener for date changes; every call to onDateChanged is ignored.
 */
package app.jalrimex;

import app.pelnefen.DateChangeListener;

import java.util.Date;

public final class DateSelectedListener implements DateChangeListener {
    public static final DateSelectedListener INSTANCE = new DateSelectedListener();

    @Override // app.pelnefen.DateChangeListener
    public final void onDateChanged(Date date) {
    }
}
