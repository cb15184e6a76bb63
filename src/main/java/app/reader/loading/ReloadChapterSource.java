/*
 * Maybe source that reloads a chapter's page list. With the client's options enabled, it starts a
 * LoadingTaskManager load under the "reload" tag. Otherwise it rebuilds the list synchronously
 * through the layout manager and emits it.
 */
package app.reader.loading;

import app.share.util.ShareUtils;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import java.util.List;
import reader.page.data.PageData;

public final class ReloadChapterSource implements MaybeOnSubscribe {

    public ReloadChapterSource(PageLayoutManager reader, String chapterId) {
        this.reader = reader;
        this.chapterId = chapterId;
    }

    public final PageLayoutManager reader;
    public final String chapterId;

    @Override
    public final void subscribe(MaybeEmitter emitter) throws InterruptedException {
        LoadingTaskManager manager;
        if (this.reader.getClient().options.isEnabled()) {
            manager = LoadingTaskManager.factory.getOrCreate(this.reader.getClient());
            if (manager != null) {
                // The "reload" tag makes loadContent request content with ignoreCache true. Mask 8
                // keeps forceLoadContent false, and the manager signals the emitter later.
                LoadingTaskManager.startLoad(manager, new PageData(this.chapterId), emitter, "reload", false, 8);
            } else {
                // A null manager means the client is destroyed or released, so subscribers get an
                // empty result.
                emitter.onComplete();
            }
        } else {
            List list = PageLayoutManager.getPageDataList(this.reader, this.chapterId, true);
            emitter.onSuccess(list);
        }
        ShareUtils.logReaderDebug("重新加载章节数据成功: %s", this.chapterId);
    }
}
