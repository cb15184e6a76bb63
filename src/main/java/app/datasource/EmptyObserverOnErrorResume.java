/*
 * A source that completes each subscriber immediately with no items; getData2 resumes a failed
 * memory load with it so that disk is tried next.
 */
package app.datasource;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class EmptyObserverOnErrorResume<T> implements ObservableSource<T> {

    public static final app.datasource.EmptyObserverOnErrorResume INSTANCE = new EmptyObserverOnErrorResume();

    @Override
    public final void subscribe(Observer<? super T> observer) {
        observer.onComplete();
    }
}
