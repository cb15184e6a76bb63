/*
 * Page-level host contract with ten abstract page operations, plus default chapter, transition and
 * attach callbacks that each forward to exactly one operation. Transition start and end add and
 * remove the options as a listener. Chapter message and status go to page update and remove, and
 * visibility and load state go to the page visible and enabled flags.
 */
package app.reader.api;

import reader.page.data.PageData;
import reader.ReaderClient;
import reader.transition.BaseOptions;

public interface ReaderHostExtended extends ReaderHost {
    void setPageVisible(String pageId, boolean enable);

    void onPageChange(String pageId);

    void onPageSelect(String pageId);

    void onPageRequest(String pageId);

    void onPageUpdate(String momId, String itemId);

    void onPageRemove(String momId,String itemId);

    void addListener(BaseOptions baseOptions);

    void removeListener(BaseOptions baseOptions);

    void setPageEnabled(String pageId, boolean enable);

    void setPageData(PageData progressData);

    default void onTransitionStart(BaseOptions options) {
        addListener(options);
    }

    default void onTransitionEnd(BaseOptions options) {
        removeListener(options);
    }

    /**
     * The chapter id fills the momId slot and the message fills the itemId slot; onChapterStatus
     * below uses the same order for removal.
     */
    default void onChapterMessage(String chapterId, String message) {
        onPageUpdate(chapterId, message);
    }

    default void onChapterStatus(String chapterId, String message) {
        onPageRemove(chapterId, message);
    }

    default void onChapterVisibilityChanged(String chapterId, boolean visible) {
        setPageVisible(chapterId, visible);
    }

    /**
     * hasMoreChapter becomes the enabled flag, so passing false disables the page for that
     * chapter.
     */
    default void onChapterLoaded(String chapterId, boolean hasMoreChapter) {
        setPageEnabled(chapterId, hasMoreChapter);
    }

    /**
     * The error message is passed where onPageChange expects a page id.
     */
    default void onLoadError(String message) {
        onPageChange(message);
    }

    default void onChapterChanged(String chapterId) {
        onPageSelect(chapterId);
    }

    /**
     * Both chapter start and page leave map to onPageRequest, so an implementer cannot tell the
     * two events apart.
     */
    default void onChapterStart(String chapterId) {
        onPageRequest(chapterId);
    }

    default void onPageLeave(String chapterId) {
        onPageRequest(chapterId);
    }

    default void onClientAttached(ReaderClient client) {
        attachReader(client);
    }
}
