/*
 * Rx completion callback for the minimum-display-count load: it clears the cache's loadObservable
 * so a later call can start another load.
 */
package talvetix.page.cache;

import io.reactivex.functions.Action;

public final class CompletionResetAction implements Action {
    public final MinDisplayCountCache pageState;

    public CompletionResetAction(MinDisplayCountCache minDisplayCountCache) {
        this.pageState = minDisplayCountCache;
    }

    @Override
    public final void run() {
        this.pageState.loadObservable = null;
    }
}
