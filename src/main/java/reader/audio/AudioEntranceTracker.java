/*
 * Contract for reporting audio entrance clicks and toasts in the reader, plus a recorder setter
 * and a page name. The default methods let callers that know these actions by other names reach
 * the same events. Each default forwards to one abstract member without changing its arguments.
 */
package reader.audio;

import app.report2.PageRecorder;

public interface AudioEntranceTracker extends app.reader.biz.api.audio.AudioRecordHolder, app.audio.PlayInfo, app.audio.AudioPlayInfo, app.novel.business.book.audio.PlayInfo {
    String getPageName();

    void reportAudioAvailableClick(String bookId, boolean isNewDetailPage);

    void reportOffshelfToastShow();

    void reportNoAudioClick(String bookId, boolean isNewDetailPage);

    void reportNoAudioToastShow();

    void reportOffshelfClick(String bookId, boolean isNewDetailPage);

    void setPageRecorder(PageRecorder pageRecorder);

    // The names other callers give these members hand on to the ones above.
    default void setRecorder(PageRecorder pageRecorder) {
        setPageRecorder(pageRecorder);
    }

    default void setAudioInfo(PageRecorder pageRecorder) {
        setPageRecorder(pageRecorder);
    }

    default void onChapterChange(PageRecorder pageRecorder) {
        setPageRecorder(pageRecorder);
    }

    /**
     * Title, playing id and source tag all resolve to the page name, so an implementation
     * returning reader gives reader for each.
     */
    default String getTitle() {
        return getPageName();
    }

    default String getPlayingId() {
        return getPageName();
    }

    default String getSourceTag() {
        return getPageName();
    }

    /**
     * The entrance callbacks map normal, no-audio and off-shelf entry to the matching click
     * report, and the done callbacks map to the matching toast.
     */
    default void onNormalClick(String bookId, boolean isNewDetailPage) {
        reportAudioAvailableClick(bookId, isNewDetailPage);
    }

    default void onNoAudioEnter(String bookId, boolean isNewDetailPage) {
        reportNoAudioClick(bookId, isNewDetailPage);
    }

    default void onNoAudioDone() {
        reportNoAudioToastShow();
    }

    default void onOffShelfEnter(String bookId, boolean isNewDetailPage) {
        reportOffshelfClick(bookId, isNewDetailPage);
    }

    default void onOffShelfDone() {
        reportOffshelfToastShow();
    }
}
