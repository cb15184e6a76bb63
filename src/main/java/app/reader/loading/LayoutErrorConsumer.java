/*
 * Forwards one chapter's layout failure to every subscriber waiting on it. It looks up the
 * chapter's task in the manager's layout cache and logs how many emitters are pending. It then
 * calls onError on each live emitter in the task's map and clears the map.
 */
package app.reader.loading;

import android.util.Log;

import reader.page.data.PageData;
import app.share.util.ShareUtils;
import app.util2.AppUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LayoutErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final LoadingTaskManager manager;
    public final String chapterId;

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        // A missing task leaves nextEmitter null, so only the log runs and the count prints as
        // null.
        LoadingTaskManager.LayoutTask frame = manager.layoutCache.get(chapterId);
        Map<String, io.reactivex.MaybeEmitter<List<PageData>>> nextEmitter = frame != null ? frame.emitters : null;
        StringBuilder builder = AppUtils.newBuilderWithText("startLoadLayout ### error consumer, cid: ");
        builder.append(chapterId);
        builder.append(", nextEmitter: ");
        builder.append(nextEmitter != null ? Integer.valueOf(nextEmitter.size()) : null);
        builder.append(", throwable: ");
        throwable.printStackTrace();
        builder.append(throwable);
        ShareUtils.logReaderLevel(Log.ERROR, "LoadingTaskManager", builder.toString());
        if (nextEmitter != null) {
            Iterator<Map.Entry<String, io.reactivex.MaybeEmitter<List<PageData>>>> it = nextEmitter.entrySet().iterator();
            while (it.hasNext()) {
                io.reactivex.MaybeEmitter<List<PageData>> next = it.next().getValue();
                // Null and disposed emitters are skipped, so a cancelled subscriber receives no
                // error.
                if (next != null && !next.isDisposed()) {
                    next.onError(throwable);
                }
            }
        }
        if (nextEmitter != null) {
            // Emptied so the same emitters cannot be signalled again through this task's map.
            nextEmitter.clear();
        }
    }

    public LayoutErrorConsumer(LoadingTaskManager loadingTaskManager, String chapterId) {
        this.manager = loadingTaskManager;
        this.chapterId = chapterId;
    }
}
