/*
 * Action that removes one chapter's task from the manager's layout cache and logs the chapter id.
 */
package app.reader.loading;

import android.util.Log;

import app.share.util.ShareUtils;

public final class LayoutCleanupTask implements io.reactivex.functions.Action {
    public final LoadingTaskManager manager;
    public final String chapterId;

    @Override
    public final void run() {
        // After removal, the error and success consumers find no task for this chapter and notify
        // no emitters.
        manager.layoutCache.remove(chapterId);
        StringBuilder builder = new StringBuilder();
        builder.append("startLoadLayout ### doFinally, cid: ");
        builder.append(chapterId);
        ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", builder.toString());
    }

    public LayoutCleanupTask(LoadingTaskManager loadingTaskManager, String chapterId) {
        this.manager = loadingTaskManager;
        this.chapterId = chapterId;
    }
}
