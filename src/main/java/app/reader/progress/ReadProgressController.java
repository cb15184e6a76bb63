package app.reader.progress;

import app.progress.model.ProgressInfo;

/**
 * ReaderContext holds one as pageModel; listeners must be removed explicitly.
 */
public interface ReadProgressController {
    void addListener(ReadProgressListener listener);

    void removeListener(ReadProgressListener listener);

    ProgressInfo getProgress();

    long getUpdateTime();
}
