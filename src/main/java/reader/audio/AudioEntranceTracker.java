package reader.audio;

import app.report2.PageRecorder;

/**
 * Reports clicks and toasts for the audio entrance; getPageName names the page these events belong
 * to.
 */
public interface AudioEntranceTracker extends app.reader.biz.api.audio.AudioRecordHolder {
    String getPageName();

    void reportAudioAvailableClick(String bookId, boolean isNewDetailPage);

    void reportOffshelfToastShow();

    void reportNoAudioClick(String bookId, boolean isNewDetailPage);

    void reportNoAudioToastShow();

    void reportOffshelfClick(String bookId, boolean isNewDetailPage);

    void setPageRecorder(PageRecorder pageRecorder);
}
