package app.pelnefen;

import android.view.View;

import java.util.Date;

/**
 * Called when the user confirms a date in a picker; view is the view that confirmed it, or null.
 */
public interface DateSelectListener {
    void onDateSelected(Date date, View view);

    /** The name the splash's picker options call it by. */
    default void onTimeSelectChanged(Date date, View view) {
        onDateSelected(date, view);
    }
}
