package app.progress2;

import x.a.f0.Consumer;

/**
 * Error handler for the shelf refresh in addOrUpdateProgresses; it drops the error.
 */
public final class Logger2<T> implements Consumer {
    public static final Logger2 INSTANCE = new Logger2();

    @Override // x.a.f0.Consumer
    public final void accept(Object obj) {
        Throwable e = (Throwable) obj;
    }
}
