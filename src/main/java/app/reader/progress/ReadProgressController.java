/*
 * Reading progress source that adds and removes listeners and reports the current progress and
 * when it was updated.
 */
package app.reader.progress;

import alvenix.page.model.TaskInfo2;

public interface ReadProgressController {
    void addListener(ReadProgressListener listener);

    void removeListener(ReadProgressListener listener);

    TaskInfo2 getProgress();

    long getUpdateTime();
}
