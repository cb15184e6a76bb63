/*
 * Wraps a PageRecorder so a Callable returns its extraInfo. The field is read on each call, not
 * when the wrapper is built.
 */
package app.comic.reader.ui;

import app.report2.PageRecorder;

import java.util.concurrent.Callable;

public final class ValueCallable<V> implements Callable {
    public final PageRecorder source;

    @Override
    public Object call() {
        return source.extraInfo;
    }

    public ValueCallable(PageRecorder value) {
        this.source = value;
    }
}
