package app.audio;

import app.report2.PageRecorder;

/**
 * The audio entrance tracker (reader.audio.AudioEntranceTracker) under the name its reader and
 * library callers use; the tracker gives these members their bodies.
 */
public interface PlayInfo {
    void setRecorder(PageRecorder pageRecorder);

    String getTitle();
}
