/*
 * Adapts a Runnable to FallbackObserver so runOnMain can send it to the main thread under a name
 * tag; the runnable runs from onEmpty.
 */
package app.reader.menu.download;

import app.rx.main.FallbackObserver;

public final class RunnableTask extends FallbackObserver<Object> {
    public final Runnable runnable;

    public RunnableTask(String name, Runnable runnable) {
        super(name);
        this.runnable = runnable;
    }

    @Override
    public void onEmpty() {
        this.runnable.run();
    }
}
