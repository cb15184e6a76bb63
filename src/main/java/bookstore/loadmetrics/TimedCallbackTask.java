/*
 * Observer that, when onEmpty fires, hands the config's cache validity period to a callback as a
 * Long.
 */
package bookstore.loadmetrics;

import app.config.model.DataFetchConfig;
import app.rx.main.FallbackObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimedCallbackTask extends FallbackObserver<String> {
    public final Function1<Long, Unit> callback;
    public final DataFetchConfig provider;

    @SuppressWarnings("unchecked")
    public TimedCallbackTask(Function1<? super Long, Unit> callback, DataFetchConfig config) {
        super("");
        // The unchecked cast holds because a function that accepts any supertype of Long also
        // accepts a Long.
        this.callback = (Function1<Long, Unit>) callback;
        this.provider = config;
    }

    @Override
    public void onEmpty() {
        this.callback.invoke(Long.valueOf(this.provider.getCacheValidityPeriod()));
    }
}
