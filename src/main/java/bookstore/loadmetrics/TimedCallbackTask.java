package bookstore.loadmetrics;

import app.config.model.DataFetchConfig;
import app.rx.main.FallbackObserver;

import z.q_2;
import z.x.b.l;

/**
 * When the observer completes empty, passes the configured cache validity period to the callback.
 */
public final class TimedCallbackTask extends FallbackObserver<String> {
    public final l<Long, q_2> callback;
    public final DataFetchConfig provider;

    @SuppressWarnings("unchecked")
    public TimedCallbackTask(l<? super Long, q_2> callback, DataFetchConfig config) {
        super("");
        // The unchecked cast holds because the callback is only ever invoked with a Long.
        this.callback = (l<Long, q_2>) callback;
        this.provider = config;
    }

    @Override
    public void onEmpty() {
        this.callback.invoke(Long.valueOf(this.provider.getCacheValidityPeriod()));
    }
}
