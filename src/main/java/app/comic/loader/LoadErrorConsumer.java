/*
 * Turns a load failure into a ReaderInitArgs event on the reader's rawDataObservable, carrying the
 * throwable with both flags false; getComicClient throws if no reader is set.
 */
package app.comic.loader;

import app.comic.event.ReaderInitArgs;

import io.reactivex.functions.Consumer;

public final class LoadErrorConsumer<T> implements Consumer<Throwable> {

    public final BaseComicLoader clientDelegate;

    public LoadErrorConsumer(BaseComicLoader loader) {
        clientDelegate = loader;
    }

    @Override
    public void accept(Throwable throwable) {
        clientDelegate.getComicClient().rawDataObservable.post(new ReaderInitArgs(false, false, throwable));
    }
}
