/*
 * Shared listener that ignores date changes. PelneFenPopupAction uses it as the birthday picker's
 * year listener.
 */
package app.mine.menu.items;

import app.pelnefen.DateChangeListener;

import java.util.Date;

public final class NoOpTimeSelectListener implements DateChangeListener {
    public static final NoOpTimeSelectListener INSTANCE = new NoOpTimeSelectListener();

    @Override
    public final void onDateChanged(Date date) {
    }
}
