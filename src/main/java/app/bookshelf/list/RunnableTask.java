/*
 * Observer that runs the given Runnable when the base observer calls onEmpty. The tag is passed on
 * to the base.
 */
package app.bookshelf.list;

import app.rx.main.FallbackObserver;

public final class RunnableTask extends FallbackObserver<Object> {
    public final Runnable runnable;

    public RunnableTask(final String tag, final Runnable runnable) {
        super(tag);
        this.runnable = runnable;
    }

    @Override
    public void onEmpty() {
        runnable.run();
    }
}
