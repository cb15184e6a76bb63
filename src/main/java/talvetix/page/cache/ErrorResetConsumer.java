/*
 * Rx error callback for the measuring load: it clears loadObservable so the next
 * getMinDisplayCount call can retry the measurement.
 */
package talvetix.page.cache;

import io.reactivex.functions.Consumer;

public final class ErrorResetConsumer<T> implements Consumer<Throwable> {
    public final MinDisplayCountCache pageState;

    public ErrorResetConsumer(MinDisplayCountCache minDisplayCountCache) {
        this.pageState = minDisplayCountCache;
    }

    @Override
    public void accept(Throwable th) {
        this.pageState.loadObservable = null;
    }
}
