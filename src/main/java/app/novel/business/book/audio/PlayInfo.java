package app.novel.business.book.audio;

import app.report2.PageRecorder;

/**
 * The audio entrance tracker (reader.audio.AudioEntranceTracker) under the name the shelf guide
 * uses; the tracker gives these members their bodies.
 */
public interface PlayInfo {
    String getPlayingId();

    void setPageRecorder(PageRecorder pageRecorder);
}
