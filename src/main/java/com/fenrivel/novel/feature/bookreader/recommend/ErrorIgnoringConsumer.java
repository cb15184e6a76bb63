/*
 * Error handler that swallows failures of the shelf and alert queries in refreshReaderTheme:
 * SHELF_QUERY (mode 0) and ALERT_QUERY (mode 1) do nothing, so a failed query leaves the rows
 * unchanged.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer<T> implements Consumer {
    public static final ErrorIgnoringConsumer SHELF_QUERY = new ErrorIgnoringConsumer<>(0);
    public static final ErrorIgnoringConsumer ALERT_QUERY = new ErrorIgnoringConsumer<>(1);
    public final int mode;

    public ErrorIgnoringConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object it) {
        // failures of both queries are ignored
        switch (this.mode) {
            case 0:
            case 1:
                break;
            default:
                throw null;
        }
    }
}
