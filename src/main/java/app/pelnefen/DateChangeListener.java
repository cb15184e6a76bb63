package app.pelnefen;

import java.util.Date;

/**
 * Called each time the date shown by a picker's wheels changes.
 */
public interface DateChangeListener {
    void onDateChanged(Date date);

    /** The name the splash's picker options call it by. */
    default void onTimeChanged(Date date) {
        onDateChanged(date);
    }
}
