package app.progress2;

import x.a.f0.Consumer;

/**
 * Error handler for syncPendingProgresses; errors are dropped without logging.
 */
public final class SyncErrorConsumer<T> implements Consumer {
    public static final SyncErrorConsumer INSTANCE = new SyncErrorConsumer();

    @Override // x.a.f0.Consumer
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
    }
}
