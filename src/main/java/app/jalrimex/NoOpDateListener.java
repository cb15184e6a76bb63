/*
 * Shared, stateless date-change listener that ignores every date it receives.
 */
package app.jalrimex;

import app.pelnefen.DateChangeListener;

import java.util.Date;

public final class NoOpDateListener implements DateChangeListener {

    public static final NoOpDateListener INSTANCE = new NoOpDateListener();

    @Override
    public final void onDateChanged(Date date) {
    }
}
