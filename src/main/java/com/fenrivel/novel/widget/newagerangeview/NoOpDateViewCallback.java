/*
 * Provides one shared DateSelectListener that ignores each date and view it is given. The birthday
 * picker sets INSTANCE as its select listener, so selecting on the wheel triggers nothing here.
 */
package com.fenrivel.novel.widget.newagerangeview;

import android.view.View;

import app.pelnefen.DateSelectListener;

import java.util.Date;

public final class NoOpDateViewCallback implements DateSelectListener {
    public static final NoOpDateViewCallback INSTANCE;

    @Override
    public final void onDateSelected(Date currentDate, View view) {
    }

    public NoOpDateViewCallback() {
    }

    static {
        NoOpDateViewCallback instance = new NoOpDateViewCallback();
        INSTANCE = instance;
    }
}
