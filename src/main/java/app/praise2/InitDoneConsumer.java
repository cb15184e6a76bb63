/*
 * Ignores the value it receives and writes "init done" under the "mssdk" log tag.
 */
package app.praise2;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class InitDoneConsumer<T> implements Consumer<Object> {
    public static final InitDoneConsumer INSTANCE = new InitDoneConsumer<>();

    @Override
    public final void accept(Object obj) {
        LogUtils2.infoLogAlt("mssdk", "init done");
    }
}
