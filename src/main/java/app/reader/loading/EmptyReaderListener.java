/*
 * No-op base implementation of ReaderHostExtended, so a subclass overrides only the hooks it
 * needs. Every callback is empty except two, which forward to another callback.
 */
package app.reader.loading;

import reader.ReaderClient;
import app.reader.api.ReaderHostExtended;
import reader.page.data.PageData;
import reader.transition.BaseOptions;

public class EmptyReaderListener implements ReaderHostExtended {
    @Override
    public void onTransitionStart(BaseOptions opts) {
    }

    @Override
    public void setPageData(PageData page) {
    }

    @Override
    public void onChapterMessage(String chapterId, String msg) {
    }

    @Override
    public void onChapterStatus(String chapterId, String msg) {
    }

    @Override
    public void onLoadError(String errorMsg) {
    }

    @Override
    public void onChapterVisibilityChanged(String chapterId, boolean visible) {
    }

    @Override
    public void onTransitionEnd(BaseOptions opts) {
    }

    @Override
    public void onPageSelect(String chapterId) {
    }

    @Override
    public void onChapterLoaded(String chapterId, boolean hasMoreChapter) {
    }

    @Override
    public void onChapterChanged(String chapterId) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onClientAttached(ReaderClient client) {
    }

    /**
     * Forwards to onClientAttached, so a subclass that overrides only onClientAttached also reacts
     * to attachReader. An override of attachReader that does not call super skips that hook.
     */
    @Override
    public void attachReader(ReaderClient client) {
        onClientAttached(client);
    }

    @Override
    public void setPageVisible(String pageId, boolean enable) {
    }

    @Override
    public void onPageChange(String pageId) {
    }

    /**
     * Passes the page id on as the chapter id to onChapterStart, so overriding onChapterStart also
     * covers page requests. A subclass that overrides both should call super here to keep both
     * running.
     */
    @Override
    public void onPageRequest(String pageId) {
        onChapterStart(pageId);
    }

    @Override
    public void onChapterStart(String chapterId) {
    }

    @Override
    public void onPageUpdate(String momId, String itemId) {
    }

    @Override
    public void onPageRemove(String momId, String itemId) {
    }

    @Override
    public void addListener(BaseOptions baseOptions) {
    }

    @Override
    public void removeListener(BaseOptions baseOptions) {
    }

    @Override
    public void setPageEnabled(String pageId, boolean enable) {
    }
}
