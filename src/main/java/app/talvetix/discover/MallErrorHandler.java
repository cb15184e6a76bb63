/*
 * An error consumer that ignores the throwable itself, runs its stored action and drops the
 * Disposable that the action returns.
 */
package app.talvetix.discover;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;

/**
 * Runs the given action when loading fails.
 */
public final class MallErrorHandler<T> implements Consumer<Throwable> {
    public final Function0<Disposable> onError;

    public MallErrorHandler(Function0<? extends Disposable> onError) {
        this.onError = (Function0<Disposable>) onError;
    }

    @Override
    public void accept(Throwable block) {
        // MallRefreshListener passes the same action here and to EmptyListConsumer, so an error
        // and an empty result lead to the same call.
        onError.invoke();
    }
}
