/*
 * On load success, posts a ReaderInitArgs with the second flag true on the reader's
 * rawDataObservable, then tells the frame controller to start loading; the event always goes out
 * first.
 */
package app.comic.loader;

import app.comic.event.ReaderInitArgs;
import app.share.util.ShareUtils;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

public final class LoadSuccessConsumer<T> implements Consumer<Unit> {

    public final BaseComicLoader presenter;

    public LoadSuccessConsumer(BaseComicLoader loader) {
        presenter = loader;
    }

    @Override
    public void accept(Unit unit) {
        presenter.getComicClient().rawDataObservable.post(new ReaderInitArgs(false, true, null, 4));
        ShareUtils.logComicDebug("[ComicDataLoad] startLoadData");
        presenter.getComicClient().frameController.startLoading();
    }
}
