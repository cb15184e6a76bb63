/*
 * Listener that ignores date selections; the birthday picker uses its shared instance, while
 * results arrive through BirthdayPickerCallback.
 */
package app.profile.helper;

import android.view.View;

import app.pelnefen.DateSelectListener;

import java.util.Date;

public final class NoOpDatePickListener implements DateSelectListener {
    public static final NoOpDatePickListener INSTANCE = new NoOpDatePickListener();

    @Override
    public final void onDateSelected(Date date, View view) {
    }
}
