/*
 * Callback that receives changed reading progress and its update time as a boxed Long.
 */
package app.reader.progress;

import alvenix.page.model.TaskInfo2;

public interface ReadProgressListener {
    void onProgressChanged(TaskInfo2 progressInfo, Long updateTime);
}
