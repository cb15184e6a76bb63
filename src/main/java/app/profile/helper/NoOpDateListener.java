/*
 * Listener that ignores every date change; its single shared instance fills the birthday picker's
 * year listener slot.
 */
package app.profile.helper;

import app.pelnefen.DateChangeListener;

import java.util.Date;

public final class NoOpDateListener implements DateChangeListener {
    public static final NoOpDateListener INSTANCE = new NoOpDateListener();

    @Override
    public final void onDateChanged(Date date) {
    }
}
