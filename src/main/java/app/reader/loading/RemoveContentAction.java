/*
 * Action that drops a chapter's entry from a LoadingTaskManager's content cache, so a later
 * loadContent can start a fresh fetch; kind only chooses which log message is written.
 */
package app.reader.loading;

import android.util.Log;

import app.share.util.ShareUtils;
import io.reactivex.functions.Action;

public final class RemoveContentAction implements Action {
    public final int kind;
    public final Object owner;
    public final Object chapterId;

    @Override
    public final void run() {
        LoadingTaskManager manager;
        // loadContent passes kind 0 as the onComplete hook and kind 1 as the onDispose hook. owner
        // must be a LoadingTaskManager and chapterId a String, or the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                manager = (LoadingTaskManager) this.owner;
                manager.contentCache.remove((String) chapterId);
                ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "startLoadContent ### doOnComplete ### contentTaskMap.remove, cid: " + (String) chapterId);
                break;
            case 1:
                manager = (LoadingTaskManager) this.owner;
                manager.contentCache.remove((String) chapterId);
                ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "startLoadContent ### doOnDispose ### contentTaskMap.remove, cid: " + (String) chapterId);
                break;
            default:
                throw null;
        }
    }

    public RemoveContentAction(int kind, Object owner, Object chapterId) {
        this.kind = kind;
        this.owner = owner;
        this.chapterId = chapterId;
    }
}
