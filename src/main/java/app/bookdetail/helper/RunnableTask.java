/*
 * Adapts a Runnable to a FallbackObserver, running it each time onEmpty is called.
 */
package app.bookdetail.helper;

import app.rx.main.FallbackObserver;

public final class RunnableTask extends FallbackObserver<Object> {
    public final Runnable runnable;

    public RunnableTask(String str, Runnable runnable) {
        super(str);
        this.runnable = runnable;
    }

    @Override
    public void onEmpty() {
        this.runnable.run();
    }
}
