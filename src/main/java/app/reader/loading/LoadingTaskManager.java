/*
 * Coordinates, for each reader client, the two halves of loading a chapter: a layout task that
 * produces the page list and a content task that fetches the chapter text. Both are deduplicated
 * by chapter id in small LRU caches. startLoad registers the caller's emitter on the chapter's
 * layout task, creating the layout pipeline if none exists. It then either feeds lines that are
 * already laid out or starts a content fetch. dispatchContent and the content error path wait on
 * the layout task's latch until its emitter is set, then pass the result or error into it.
 * Removing or evicting a layout task completes waiting emitters, disposes its pipeline and
 * releases the latch.
 */
package app.reader.loading;

import android.util.Log;
import android.util.LruCache;

import app.cache.parse.LayoutData;
import app.cache3.ClientHolder;
import reader.ReaderClient;
import app.reader.error.ReaderException;
import app.share.util.ShareUtils;
import app.ui.span.render.RangeSpanRenderer;
import chapter.ChapterInfo2;
import chapter.OriginalContentResult;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.internal.operators.maybe.MaybeCreate;
import io.reactivex.internal.operators.maybe.MaybePeek;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import reader.page.data.PageData;

public final class LoadingTaskManager {

    /**
     * Holds at most five chapters' layout tasks; putting or removing an entry drives the teardown
     * in LayoutCache.entryRemoved.
     */
    public final LayoutCache layoutCache;
    /**
     * Holds at most ten in-flight content fetches keyed by chapter id. Each entry is removed when
     * its fetch succeeds, fails, completes empty or is disposed.
     */
    public final ContentCache contentCache;
    /**
     * Null when the client was already destroyed or released at construction; loadContent then
     * fails every fetch with code -6.
     */
    public ClientHolder repository;

    public final ReaderClient client;

    public LoadingTaskManager(ReaderClient client) {
        this.client = client;
        this.contentCache = new ContentCache();
        this.layoutCache = new LayoutCache();
        ClientHolder.Companion companion = ClientHolder.companion;
        ClientHolder holder = null;
        // The flags are checked outside the lock as a fast path, then again under the ClientHolder
        // companion lock, so a client torn down in between gets no holder. The shared instances
        // map reuses one holder per client.
        if (!client.destroyed && !client.released) {
            synchronized (companion) {
                if (!client.destroyed && !client.released) {
                    Map instances = ClientHolder.instances;
                    Object existing = instances.get(client);
                    if (existing == null) {
                        existing = new ClientHolder(client);
                        instances.put(client, existing);
                    }
                    holder = (ClientHolder) existing;
                }
            }
        }
        this.repository = holder;
    }

    /**
     * Several callers for the same chapter share one layout pipeline. Each emitter is stored under
     * its tag, so a second call with the same tag replaces the earlier emitter. The content step
     * runs only when this call created the layout task.
     */
    public static void startLoad(LoadingTaskManager manager, PageData pageData, MaybeEmitter<List<PageData>> emitter, String tag, boolean forceLoadContent, int use) {
        boolean started;

        // bit 8 set means forceLoadContent takes its default value
        if ((use & 8) != 0)
            forceLoadContent = false;
        String chapterId = pageData.chapterId;
        // An empty chapter id is treated like null: the call returns without starting any work or
        // signalling the emitter.
        if (chapterId.length() == 0) {
            chapterId = null;
        }
        if (chapterId == null) {
            return;
        }
        ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "startLoad, cid: " + chapterId);
        LayoutTask layoutTask = manager.layoutCache.get(chapterId);
        if (layoutTask != null) {
            ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "startLoadLayout ### existLayoutTask, cid: " + chapterId);
            // Re-putting the same task refreshes its LRU recency. LayoutCache.entryRemoved sees
            // equal old and new values and tears nothing down.
            layoutTask.emitters.put(tag, emitter);
            manager.layoutCache.put(chapterId, layoutTask);
            started = false;
        } else {
            ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "startLoadLayout ### subscribe, cid: " + chapterId);
            LayoutTask task = new LayoutTask(pageData);
            task.emitters.put(tag, emitter);
            manager.layoutCache.put(chapterId, task);
            FrameLatchSubscriber subscriber = new FrameLatchSubscriber<>(task);
            // The layout pipeline is wired on the io scheduler. FrameLatchSubscriber wraps the
            // task and PageDataLoader maps its output. LayoutCleanupTask runs in doFinally, and
            // the two consumers receive success or error.
            Maybe loadPageDataList = new MaybeCreate<>(subscriber).map(new PageDataLoader<>(manager, forceLoadContent, chapterId));
            Scheduler scheduler = Schedulers.io();
            Disposable disposable = loadPageDataList.subscribeOn(scheduler).observeOn(scheduler).doFinally(new LayoutCleanupTask(manager, chapterId))
                    .subscribe(new LayoutSuccessConsumer<>(manager, chapterId), new LayoutErrorConsumer<>(manager, chapterId));
            // Kept so that eviction in LayoutCache can dispose the pipeline.
            task.disposable = disposable;
            started = true;
        }

        if (started) {
            // When the client's controller cache already holds laid-out lines for the chapter,
            // those lines are dispatched directly and loadContent is skipped. Example: a cached
            // LayoutData with three RangeSpanRenderer lines yields a three-item list. A null
            // LayoutData, or one with no such lines, falls back to loadContent.
            if (!forceLoadContent) {
                List<RangeSpanRenderer> lineList = null;
                LayoutData data = manager.client.controller.layoutCache.get(chapterId);
                if (data != null) {
                    Iterable lines = data.lineList;
                    lineList = new ArrayList<>();
                    for (Object line : lines) {
                        if (line instanceof RangeSpanRenderer) {
                            lineList.add((RangeSpanRenderer) line);
                        }
                    }
                }

                if (lineList != null && !lineList.isEmpty()) {
                    // The content result is built from the chapter id and empty strings. The
                    // dispatch runs on the caller's thread and can block in latch.await until the
                    // emitter is set or the task is removed.
                    manager.dispatchContent(chapterId, new OriginalContentResult(new ChapterInfo2(chapterId, ""), ""), lineList);
                } else {
                    manager.loadContent(chapterId, pageData, tag);
                }
            } else {
                manager.loadContent(chapterId, pageData, tag);
            }
        }
    }

    /**
     * Removal fires LayoutCache.entryRemoved with a null new value, which completes waiting
     * emitters, disposes the pipeline and releases the latch; a null page is ignored.
     */
    public final void disposeLayoutTask(PageData pageData) {
        if (pageData != null) {
            ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "disposeLayoutTask, cid: " + pageData.chapterId);
            this.layoutCache.remove(pageData.chapterId);
        }
    }

    /**
     * Called from startLoad with cached lines and from loadContent's success path with null lines.
     * Does nothing when the chapter has no layout task or the emitter is already disposed.
     */
    public final void dispatchContent(String chapterId, OriginalContentResult contentResult, List<? extends RangeSpanRenderer> lineList) {
        try {
            LayoutTask layoutTask = layoutCache.get(chapterId);
            if (layoutTask == null) {
                ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "startLoadContent ### consumer, layoutTask is null, cid: " + chapterId);
                return;
            }

            // wait until the layout side has attached its emitter
            if (layoutTask.emitter == null) {
                // entryRemoved also counts this latch down after clearing the emitter. A removed
                // task therefore wakes its waiters, and the null check below skips the emit.
                layoutTask.latch.await();
            }
            MaybeEmitter<ContentResult> emitter;
            ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "startLoadContent ### consumer, cid: " + chapterId + ", layoutEmitter: " + layoutTask.emitter);
            emitter = layoutTask.emitter;
            if (emitter != null) {
                ContentResult result = new ContentResult(contentResult, lineList);
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(result);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows InterruptedException from await, or any other throwable, unchanged and
            // without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public final void loadContent(final String chapterId, PageData pageData, final String tag) {
        // A fetch already in flight for the chapter is reused. Its result reaches whatever layout
        // task is current through dispatchContent, so this caller's tag is not recorded.
        ContentTask existing = contentCache.get(chapterId);
        if (existing != null) {
            ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "startLoadContent ### existContentTask, cid: " + chapterId);
            // Re-putting the same task only refreshes LRU recency; ContentCache.entryRemoved logs
            // nothing when old and new values are equal.
            contentCache.put(chapterId, existing);
            return;
        }
        ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "startLoadContent ### subscribe, cid: " + chapterId);
        ContentTask contentTask = new ContentTask(pageData);
        contentCache.put(chapterId, contentTask);
        Maybe<OriginalContentResult> load = new MaybeCreate<>(new MaybeOnSubscribe<OriginalContentResult>() {
            @Override
            public final void subscribe(MaybeEmitter<OriginalContentResult> it) {
                ClientHolder holder = repository;
                // The holder is null when the client was destroyed or released while this manager
                // was being built.
                if (holder == null) {
                    ReaderException error = new ReaderException(-6, "fail to get content data ,chapterId = " + chapterId + ", repository is null");
                    it.onError(error);
                    return;
                }

                OriginalContentResult result;
                // Only the "reload" tag, which ReloadChapterSource passes, asks the repository
                // with ignoreCache set to true.
                boolean ignoreCache = Intrinsics.areEqual(tag, "reload");
                if (chapterId != null) {
                    result = (OriginalContentResult) holder.client.contentRepository.getChapterContent(chapterId, ignoreCache);
                } else {
                    result = null;
                }
                if (result == null) {
                    ReaderException error = new ReaderException(-6, "fail to get content data ,chapterId = " + chapterId);
                    it.onError(error);
                    return;
                }

                it.onSuccess(result);
            }
        });

        Scheduler scheduler = Schedulers.io();
        load = load.subscribeOn(scheduler).observeOn(scheduler);
        Consumer<OriginalContentResult> doOnSuccess = new Consumer<OriginalContentResult>() {
            @Override
            public final void accept(OriginalContentResult it) {
                contentCache.remove(chapterId);
                ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "startLoadContent ### doOnSuccess ### contentTaskMap.remove, cid: " + chapterId);
            }
        };

        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;

        // MaybePeek takes onSubscribe, onSuccess, onError, onComplete, onAfterTerminate and
        // onDispose in that order. The four layers clear the content cache entry on success,
        // error, empty completion and disposal, so a later call can start a fresh fetch.
        Maybe<OriginalContentResult> peek =
                new MaybePeek<>(load, emptyConsumer, doOnSuccess,
                        emptyConsumer, emptyAction, emptyAction, emptyAction);

        Consumer<Throwable> doOnError = new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                contentCache.remove(chapterId);
                ShareUtils.logReaderLevel(Log.ERROR, "LoadingTaskManager", "startLoadContent ### doOnError ### contentTaskMap.remove, cid: " + chapterId);
            }
        };

        peek =
                new MaybePeek<>(peek, emptyConsumer, emptyConsumer, doOnError, emptyAction, emptyAction, emptyAction);

        // Kind 0 is the onComplete hook, and in the next layer kind 1 is the onDispose hook.
        peek =
                new MaybePeek<>(peek, emptyConsumer, emptyConsumer, emptyConsumer, new RemoveContentAction(0, this, chapterId), emptyAction, emptyAction);

        Maybe<OriginalContentResult> obj =
                new MaybePeek<>(peek, emptyConsumer, emptyConsumer, emptyConsumer, emptyAction, emptyAction, new RemoveContentAction(1, this, chapterId));
        // On success, the text goes to the layout task without pre-built lines.
        MaybeCallbackObserver<OriginalContentResult> observer = new MaybeCallbackObserver<>(new Consumer<OriginalContentResult>() {
            @Override
            public final void accept(OriginalContentResult it) {
                dispatchContent(chapterId, it, null);
            }
        }, new Consumer<Throwable>() {
            // Waits for the layout emitter just as dispatchContent does, prints the stack trace,
            // then forwards the error if the emitter is still live. Without a layout task the
            // error is only logged.
            @Override
            public final void accept(Throwable it) throws InterruptedException {
                LayoutTask layoutTask = layoutCache.get(chapterId);
                if (layoutTask == null) {
                    ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "startLoadContent ### error consumer, layoutTask is null, cid: " + chapterId);
                } else {
                    if (layoutTask.emitter == null) {
                        layoutTask.latch.await();
                    }

                    MaybeEmitter<ContentResult> emitter;
                    StringBuilder builder = new StringBuilder("startLoadContent ### error consumer, cid: ").append(chapterId)
                            .append(", layoutEmitter: ").append(layoutTask.emitter).append(", throwable: ");
                    it.printStackTrace();
                    ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", builder.append(Unit.INSTANCE).toString());

                    emitter = layoutTask.emitter;
                    if (emitter != null) {
                        if (!emitter.isDisposed()) {
                            emitter.onError(it);
                        }
                    }
                }
            }
        }, emptyAction);
        obj.subscribe(observer);
        // The callback observer is itself the Disposable for this fetch.
        contentTask.disposable = observer;
    }

    /**
     * The unchecked cast to the type parameter lets a checked exception escape with no throws
     * clause, because T is inferred as RuntimeException at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * LruCache counts each entry as one by default, so this holds ten tasks; removal or eviction
     * only logs.
     */
    public final class ContentCache extends LruCache<String, ContentTask> {

        public ContentCache() {
            super(10);
        }

        @Override
        public void entryRemoved(boolean evicted, String key, ContentTask oldValue, ContentTask newValue) {
            if (oldValue != null && !Intrinsics.areEqual(oldValue, newValue)) {
                ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "load content, entryRemoved: " + oldValue.pageData.chapterId);
            }
        }
    }

    public static final class ContentTask {
        public Disposable disposable;

        public final PageData pageData;

        public ContentTask(PageData pageData) {
            this.pageData = pageData;
        }
    }

    /**
     * Pairs fetched content with optional pre-laid-out lines; lines is null when the content came
     * through loadContent's success path.
     */
    public static final class ContentResult {
        public final OriginalContentResult contentResult;
        public final List<RangeSpanRenderer> lines;

        public ContentResult(OriginalContentResult contentResult, List<? extends RangeSpanRenderer> lines) {
            this.contentResult = contentResult;
            this.lines = (List<RangeSpanRenderer>) lines;
        }
    }

    /**
     * State shared by one chapter's layout pipeline and its content side.
     */
    public static final class LayoutTask {
        /**
         * Count of one, so a single countDown releases every thread waiting in dispatchContent or
         * in the content error consumer.
         */
        public final CountDownLatch latch;
        /**
         * Volatile because content-side io threads read it while other threads set or clear it.
         */
        public volatile MaybeEmitter<ContentResult> emitter;
        /**
         * Concurrent map of callers' emitters keyed by tag, such as "load" and "reload", so
         * several subscribers can wait on one layout.
         */
        public final Map<String, MaybeEmitter<List<PageData>>> emitters;
        public Disposable disposable;

        public final PageData pageData;

        public LayoutTask(PageData pageData) {
            this.pageData = pageData;
            this.latch = new CountDownLatch(1);
            this.emitters = new ConcurrentHashMap<>();
        }
    }

    public final class LayoutCache extends LruCache<String, LayoutTask> {
        public LayoutCache() {
            super(5);
        }

        @Override
        public void entryRemoved(boolean evicted, String key, LayoutTask oldValue, LayoutTask newValue) {
            // Runs on removal, on eviction and on replacement with a different task, but not when
            // the same task is put again. Example: loading a sixth chapter evicts the least
            // recently used task. Its live emitters complete empty, its pipeline is disposed and
            // its latch is released.
            if (oldValue != null && !Intrinsics.areEqual(oldValue, newValue)) {
                ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "load layout, entryRemoved: " + oldValue.pageData.chapterId);
                Disposable layoutDisposable = oldValue.disposable;
                if (layoutDisposable != null) {
                    // An already-disposed pipeline is treated like none: its emitters are not
                    // completed here, but the state below is still reset.
                    if (layoutDisposable.isDisposed()) {
                        layoutDisposable = null;
                    }
                    if (layoutDisposable != null) {
                        ShareUtils.logReaderLevel(Log.INFO, "LoadingTaskManager", "load layout dispose, cid: " + oldValue.pageData.chapterId + ", nextEmitter: " + oldValue.emitters.size());
                        for (Map.Entry<String, MaybeEmitter<List<PageData>>> entry : oldValue.emitters.entrySet()) {
                            MaybeEmitter<List<PageData>> value = entry.getValue();
                            if (value != null && !value.isDisposed()) {
                                value.onComplete();
                            }
                        }

                        // Emitters are completed before disposal, so their subscribers receive an
                        // empty result.
                        layoutDisposable.dispose();
                    }
                }

                // Clearing the emitter before countDown means threads woken from await find it
                // null and skip emitting.
                oldValue.emitter = null;
                oldValue.latch.countDown();
                oldValue.emitters.clear();
            }
        }
    }

    public static final class Factory {

        /**
         * Marker parameter only; the factory holds no state of its own.
         */
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Returns one manager per client, or null once the client is destroyed or released. The
         * flags are checked again under the Factory lock, which also guards the non-thread-safe
         * HashMap instanceMap.
         */
        public final LoadingTaskManager getOrCreate(ReaderClient client) {
            if (!client.destroyed && !client.released) {
                LoadingTaskManager manager;
                synchronized (this) {
                    if (client.destroyed || client.released) {
                        return null;
                    }
                    manager = instanceMap.get(client);
                    if (manager == null) {
                        manager = new LoadingTaskManager(client);
                        instanceMap.put(client, manager);
                    }
                }
                return manager;
            } else {
                return null;
            }
        }
    }

    static {
        factory = new Factory(null);
        instanceMap = new HashMap<>();
    }

    public static final HashMap<ReaderClient, LoadingTaskManager> instanceMap;
    public static final Factory factory;
}
