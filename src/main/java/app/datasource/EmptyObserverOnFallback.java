/*
 * A source that completes each subscriber immediately with no items; getData2 resumes a failed
 * disk load with it so that the network is tried next.
 */
package app.datasource;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class EmptyObserverOnFallback<T> implements ObservableSource<T> {

    public static final app.datasource.EmptyObserverOnFallback INSTANCE = new EmptyObserverOnFallback();

    @Override
    public final void subscribe(Observer<? super T> observer) {
        observer.onComplete();
    }
}
