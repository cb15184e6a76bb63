package app.praise2;

import app.image.LogUtils2;

import x.a.f0.g_2;

/**
 * Shared consumer that logs successful SDK initialization.
 */
public final class InitDoneConsumer<T> implements g_2<Object> {
    public static final InitDoneConsumer INSTANCE = new InitDoneConsumer<>();

    @Override
    public final void accept(Object obj) {
        LogUtils2.infoLogAlt("mssdk", "init done");
    }
}
