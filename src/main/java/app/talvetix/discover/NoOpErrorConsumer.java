/*
 * Discards any error it receives. INSTANCE is the shared instance used as the error handler for
 * disk cache reads.
 */
package app.talvetix.discover;

import io.reactivex.functions.Consumer;

// 忽略读取磁盘缓存时的错误
public final class NoOpErrorConsumer<T> implements Consumer {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public void accept(Object o) {
    }
}
