/*
 * Fallback observer tagged "prepareComicFailed". When its onEmpty is called, it pushes a new
 * ComicPlaceholder into the raw data stream of the given provider's reader client, so the reader
 * still receives data.
 */
package comic.chapter;

import app.comic.placeholder.ComicPlaceholder;
import app.rx.main.FallbackObserver;

public final class PrepareFailedTask extends FallbackObserver<String> {
    public final NormalComicProvider listener;

    public PrepareFailedTask(NormalComicProvider listener) {
        super("prepareComicFailed");
        this.listener = listener;
    }

    @Override
    public void onEmpty() {
        ComicPlaceholder placeholderData = new ComicPlaceholder();
        listener.comicClient.rawDataObservable.onNext(placeholderData);
    }
}
