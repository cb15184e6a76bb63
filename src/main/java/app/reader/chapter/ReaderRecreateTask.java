/*
 * Rx completion action that recreates the activity held by the syncer's reader context. It does
 * nothing if the context or its activity is null.
 */
package app.reader.chapter;

import android.app.Activity;

import app.reader.core.ReaderContext;

import io.reactivex.functions.Action;

public final class ReaderRecreateTask implements Action {
    public final ReaderTypeSyncer catalogHolder;

    @Override
    public final void run() {
        ReaderContext readerContext = this.catalogHolder.readerContext;
        if (readerContext != null) {
            Activity activity = readerContext.activity;
            if (activity != null) {
                activity.recreate();
            }
        }
    }

    public ReaderRecreateTask(ReaderTypeSyncer readerTypeSyncer) {
        this.catalogHolder = readerTypeSyncer;
    }
}
