/*
 * Shared stateless date-select listener that ignores every selection. PelneFenPopupAction puts it
 * into the birthday picker config.
 */
package app.mine.menu.items;

import android.view.View;

import app.pelnefen.DateSelectListener;

import java.util.Date;

public final class NoOpDateSelectListener implements DateSelectListener {
    public static final NoOpDateSelectListener INSTANCE = new NoOpDateSelectListener();

    @Override
    public final void onDateSelected(Date date, View view) {
    }
}
