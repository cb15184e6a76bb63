/*
 * Provides one shared DateChangeListener that ignores every date; the birthday picker uses
 * INSTANCE as its year listener, so year changes trigger nothing.
 */
package com.fenrivel.novel.widget.newagerangeview;

import app.pelnefen.DateChangeListener;

import java.util.Date;

public final class NoOpDateCallback implements DateChangeListener {
    public static final NoOpDateCallback INSTANCE;

    @Override
    public final void onDateChanged(Date currentDate) {
    }

    public NoOpDateCallback() {
    }

    static {
        NoOpDateCallback instance = new NoOpDateCallback();
        INSTANCE = instance;
    }
}
