/*
 * FallbackObserver that runs its Runnable when onEmpty is called; the book id goes only to the
 * superclass constructor.
 */
package app.feedback.listeners;

import app.rx.main.FallbackObserver;

public final class RunnableTask extends FallbackObserver<Object> {

    public final Runnable action;

    public RunnableTask(String $bookId, Runnable action) {
        super($bookId);
        this.action = action;
    }

    @Override
    public void onEmpty() {
        this.action.run();
    }
}
