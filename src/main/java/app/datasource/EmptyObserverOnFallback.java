package app.datasource;

import x.a.ObservableSource;
import x.a.Observer;

/**
 * Error fallback for the disk tier; completes so network is tried next.
 */
public final class EmptyObserverOnFallback<T> implements ObservableSource<T> {

    public static final app.datasource.EmptyObserverOnFallback INSTANCE = new EmptyObserverOnFallback();

    @Override
    public final void subscribe(Observer<? super T> observer) {
        observer.onComplete();
    }
}
