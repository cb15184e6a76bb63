/*
 * When a subscription starts, posts a ReaderInitArgs with the first flag true and no throwable on
 * the reader's rawDataObservable; the Disposable itself is not kept.
 */
package app.comic.loader;

import app.comic.event.ReaderInitArgs;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class LoadingStartConsumer<T> implements Consumer<Disposable> {

    public final BaseComicLoader presenter;

    public LoadingStartConsumer(BaseComicLoader loader) {
        presenter = loader;
    }

    @Override
    public void accept(Disposable disposable) {
        presenter.getComicClient().rawDataObservable.post(new ReaderInitArgs(true, false, null, 4));
    }
}
