/*
 * Error handler for the server read-history request: it logs the failure message under the
 * BookProgressManager tag and otherwise lets the error end there.
 */
package app.progress2;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class LoadRemoteErrorConsumer<T> implements Consumer {
    public static final LoadRemoteErrorConsumer INSTANCE = new LoadRemoteErrorConsumer();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
        LogUtils2.infoLog("%1s getProgressFromRemote fail %2s", "BookProgressManager", e.getMessage());
    }
}
