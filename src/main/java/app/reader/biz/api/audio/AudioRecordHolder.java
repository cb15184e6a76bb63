package app.reader.biz.api.audio;

import app.report2.PageRecorder;

/**
 * Keeps the page a listening was started from, so that the listening is reported under it.
 */
public interface AudioRecordHolder {
    void setPageRecorder(PageRecorder pageRecorder);
}
