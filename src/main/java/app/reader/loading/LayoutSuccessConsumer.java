/*
 * Delivers one chapter's laid-out page list to every subscriber waiting on it. It finds the
 * chapter's task in the manager's layout cache, logs the pending emitter count, calls onSuccess
 * with the same list on each live emitter, then empties the map.
 */
package app.reader.loading;

import android.util.Log;

import reader.page.data.PageData;
import app.share.util.ShareUtils;
import app.util2.AppUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LayoutSuccessConsumer<T> implements io.reactivex.functions.Consumer {
    public final LoadingTaskManager manager;
    public final String chapterId;

    @Override
    public void accept(Object obj) {
        // The incoming value is the page list, and all emitters receive this single list instance.
        List params = (List) obj;
        LoadingTaskManager.LayoutTask frame = manager.layoutCache.get(chapterId);
        Map<String, io.reactivex.MaybeEmitter<List<PageData>>> nextEmitter = frame != null ? frame.emitters : null;
        StringBuilder builder = AppUtils.newBuilderWithText("startLoadLayout ### consumer, cid: ");
        builder.append(chapterId);
        builder.append(", nextEmitter: ");
        builder.append(nextEmitter != null ? Integer.valueOf(nextEmitter.size()) : null);
        ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", builder.toString());
        if (nextEmitter != null) {
            Iterator<Map.Entry<String, io.reactivex.MaybeEmitter<List<PageData>>>> it = nextEmitter.entrySet().iterator();
            while (it.hasNext()) {
                io.reactivex.MaybeEmitter<List<PageData>> next = it.next().getValue();
                // Null and disposed emitters are skipped.
                if (next != null && !next.isDisposed()) {
                    next.onSuccess(params);
                }
            }
        }
        if (nextEmitter != null) {
            // Emptied so the same emitters cannot be signalled again through this task.
            nextEmitter.clear();
        }
    }

    public LayoutSuccessConsumer(LoadingTaskManager loadingTaskManager, String chapterId) {
        this.manager = loadingTaskManager;
        this.chapterId = chapterId;
    }
}
