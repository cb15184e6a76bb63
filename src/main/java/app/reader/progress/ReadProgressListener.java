package app.reader.progress;

import app.progress.model.ProgressInfo;

public interface ReadProgressListener {
    /**
     * Receives the new progress together with its update time as a boxed Long.
     */
    void onProgressChanged(ProgressInfo progressInfo, Long updateTime);
}
