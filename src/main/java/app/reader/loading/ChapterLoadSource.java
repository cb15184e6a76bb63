/*
 * Maybe source that yields a chapter's page list. When the client's options are enabled, it hands
 * the emitter to the chapter's LoadingTaskManager, which signals it later. Otherwise it builds the
 * list synchronously through the layout manager and emits it at once.
 */
package app.reader.loading;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import java.util.List;

public final class ChapterLoadSource<T> implements MaybeOnSubscribe {
    @Override
    public final void subscribe(MaybeEmitter it) throws InterruptedException {
        if (this.callable.loader.getClient().options.isEnabled()) {
            LoadingTaskManager manager = LoadingTaskManager.factory.getOrCreate(this.callable.loader.getClient());
            if (manager != null) {
                // Tag "load" keeps the repository's cache in use, and mask 8 forces
                // forceLoadContent to false.
                LoadingTaskManager.startLoad(manager, this.callable.pageData, it, "load", false, 8);
                return;
            }
        } else {
            PageLayoutManager loader = this.callable.loader;
            List list = PageLayoutManager.getPageDataList(loader, this.chapterId, false);
            it.onSuccess(list);
            return;
        }
        // Reached only when getOrCreate returns null because the client is destroyed or released,
        // so subscribers get an empty Maybe.
        it.onComplete();
    }

    public ChapterLoadSource(PageLoadCallable callable, String chapterId) {
        this.callable = callable;
        this.chapterId = chapterId;
    }

    public final PageLoadCallable callable;
    public final String chapterId;
}
