/*
 * Runs the wrapped Runnable from FallbackObserver's onEmpty callback; DownloadImpl.runDownloadTask
 * hands instances to the shared executor.
 */
package com.fenrivel.novel.feature.download;

import app.rx.main.FallbackObserver;

final class BackgroundTask extends FallbackObserver<Object> {
    private final Runnable runnable;

    @Override
    public void onEmpty() {
        this.runnable.run();
    }

    BackgroundTask(String tag, Runnable runnable) {
        super(tag);
        this.runnable = runnable;
    }
}
