/*
 * Observer that runs a stored runnable when its source finishes without emitting a value.
 */
package app.praise2;

import app.rx.main.FallbackObserver;

public final class PraiseTask extends FallbackObserver<String> {

    public final Runnable runnable;

    public PraiseTask(Runnable runnable) {
        // "PraiseDialog" is the tag passed to the fallback observer.
        super("PraiseDialog");
        this.runnable = runnable;
    }

    @Override
    public void onEmpty() {
        // A null runnable is skipped without error.
        if (runnable != null)runnable.run();
    }

}
