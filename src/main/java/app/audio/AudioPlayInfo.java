package app.audio;

import app.report2.PageRecorder;

/**
 * The audio entrance tracker (reader.audio.AudioEntranceTracker) under the name the reader's tts
 * menu uses; the tracker gives these members their bodies.
 */
public interface AudioPlayInfo {
    void onChapterChange(PageRecorder pageRecorder);

    String getSourceTag();

    void onNormalClick(String bookId, boolean isNewDetailPage);

    void onNoAudioEnter(String bookId, boolean isNewDetailPage);

    void onNoAudioDone();

    void onOffShelfEnter(String bookId, boolean isNewDetailPage);

    void onOffShelfDone();
}
