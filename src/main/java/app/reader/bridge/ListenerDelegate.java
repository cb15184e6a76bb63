/*
 * Routes reader host callbacks to a NavigationListener under different method names. onPageChange,
 * onPageLeave and onPageRequest are ignored, and every other callback passes its arguments through
 * unchanged, so changing what a listener method does changes the host event mapped to it.
 */
package app.reader.bridge;

import app.page.NavigationListener;
import app.reader.api.ReaderHostExtended;
import reader.ReaderClient;
import kotlin.jvm.internal.Intrinsics;
import reader.page.data.PageData;
import reader.transition.BaseOptions;

public final class ListenerDelegate implements ReaderHostExtended {

    public final NavigationListener listener;

    @Override
    public void onPageChange(String coordinate) {
    }

    @Override
    public void onPageLeave(String coordinate) {
    }

    @Override
    public void onPageRequest(String coordinate) {
    }

    public ListenerDelegate(NavigationListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void setPageVisible(String coordinate, boolean isError) {
        // Visibility maps to notifyLoad and, further down, enabling maps to notifyResult; both
        // pass the error flag through.
        this.listener.notifyLoad(coordinate, isError);

    }

    @Override
    public void setPageData(PageData state) {
        this.listener.onPrepare(state);

    }

    /**
     * Adding and removing a listener map to the listener's onShow and onHide.
     */
    @Override
    public void addListener(BaseOptions costTimeTracker) {
        this.listener.onShow(costTimeTracker);

    }

    @Override
    public void removeListener(BaseOptions costTimeTracker) {
        this.listener.onHide(costTimeTracker);

    }

    @Override
    public void onPageSelect(String chapterKey) {
        this.listener.onUrlChanged(chapterKey);

    }

    @Override
    public void setPageEnabled(String coordinate, boolean isError) {
        this.listener.notifyResult(coordinate, isError);

    }

    @Override
    public void onDestroy() {
        this.listener.onDestroy();

    }

    @Override
    public void attachReader(ReaderClient reader) {
        Intrinsics.checkNotNullParameter(reader, "readerClient");
        this.listener.attachReader(reader);

    }

    @Override
    public void onPageUpdate(String coordinate, String type) {
        // This mapping does not follow the names: updates go to onError and removals go to
        // onSuccess, so check both sides before changing either.
        this.listener.onError(coordinate, type);

    }

    @Override
    public void onPageRemove(String coordinate, String type) {
        this.listener.onSuccess(coordinate, type);

    }
}
