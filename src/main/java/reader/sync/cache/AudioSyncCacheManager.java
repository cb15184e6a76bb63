/*
 * Supplies audio-to-text time point data for a chapter and tone through a DataSourceLoader with
 * three sources: an in-memory LruCache, a per-book disk cache, and a network request. Every source
 * checks its data with isDataValid against the playing audio's item version and the chapter's
 * catalog version before emitting it. Disk hits are copied into memory, and network results go
 * into both memory and disk under the same chapter_tone key. Network failures add that key to
 * pendingRetries for the book, and a later valid network result removes it. One shared instance is
 * built lazily, and prefetch warms the current and next chapter.
 */
package reader.sync.cache;

import android.text.TextUtils;
import android.util.LruCache;

import app.player.callback.AppUtils;
import app.datasource.DataSourceLoader;
import app.datasource.DataSourceResult;
import reader.audio.AudioService;
import app.reader.layout.ReaderViewUtils;
import app.book.model.BookCategory;
import app.book.data.BookDataRepository;
import app.widget.scheme.ServiceLocator;
import app.settings.ssconfig.AppUtilsKt;
import app.config.model.LiveAudioSyncConfig;
import reader.ReaderClient;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.audio.IAudio;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;
import com.fenrivel.novel.rpc.model.AudioTimePointData;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AudioSyncCacheManager {
    public static final AudioSyncCacheManager DEFAULT_INSTANCE = null;
    /**
     * SYNCHRONIZED mode means ManagerFactory runs once, on the first getInstance call, even when
     * several threads ask at once.
     */
    public static final Lazy<AudioSyncCacheManager> instance = AppUtilsKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ManagerFactory.INSTANCE);
    /**
     * Size 10 with the default sizeOf counts entries, so at most ten chapter/tone entries are
     * held; adding an eleventh evicts the least recently used one.
     */
    public final LruCache<String, AudioTimePointData> memCache = new LruCache<>(10);
    public final CacheDataSource dataSource = new CacheDataSource();
    // Cache keys whose network fetch failed, grouped by book id.
    public final Map<String, Set<String>> pendingRetries = new LinkedHashMap<>();
    /** pendingRetries under the name the audio sync controller reads it by: the keys (per book) known to have no time points. */
    public final Map<String, Set<String>> emptyTimePointKeys = pendingRetries;

    /**
     * Adapts the manager to DataSourceLoader. Each load method wraps one source in an Observable,
     * and the loaded callbacks write results back into the caches.
     */
    public final class CacheDataSource extends DataSourceLoader {
        @Override
        public Observable loadDisk(Object o1) {
            // The argument must be a RequestArgs, or this cast throws ClassCastException.
            RequestArgs requestArgs = (RequestArgs) o1;
            // Disk and network work run on Schedulers.io(). The memory lookup does not switch
            // threads.
            Observable observable = Observable.create(new DiskCacheSource<>(requestArgs, AudioSyncCacheManager.this)).subscribeOn(Schedulers.io());
            return observable;
        }

        @Override
        public Observable loadMemory(Object o1) {
            RequestArgs requestArgs = (RequestArgs) o1;
            Observable observable = Observable.create(new MemCacheSource<>(AudioSyncCacheManager.this, requestArgs));
            return observable;
        }

        @Override
        public Observable loadNetwork(Object o1) {
            RequestArgs requestArgs = (RequestArgs) o1;
            // doOnError runs NetworkFailureLogger and then lets the same error continue
            // downstream, so subscribers still see the failure.
            Observable observable = Observable.create(new NetworkSource<>(requestArgs, AudioSyncCacheManager.this))
                    .doOnError(new NetworkFailureLogger<>(requestArgs, AudioSyncCacheManager.this)).subscribeOn(Schedulers.io());
            return observable;
        }

        @Override
        public void onDiskLoaded(Object o1, Object o2) {
            // Copies the disk result into memory so the next lookup of this key hits memCache;
            // nothing is written back to disk here.
            DataSourceResult result = (DataSourceResult) o1;
            RequestArgs requestArgs = (RequestArgs) o2;
            AudioSyncCacheManager manager = AudioSyncCacheManager.this;
            ((LruCache) manager.memCache).put(manager.getCacheKey(requestArgs.chapterId, requestArgs.toneId), result.data);
        }

        @Override
        public void onMemoryLoaded(Object o1, Object o2) {
        }

        @Override
        public void onNetworkLoaded(Object o1, Object o2) {
            DataSourceResult result = (DataSourceResult) o1;
            RequestArgs requestArgs = (RequestArgs) o2;
            AudioSyncCacheManager manager = AudioSyncCacheManager.this;
            ((LruCache) manager.memCache).put(manager.getCacheKey(requestArgs.chapterId, requestArgs.toneId), result.data);
            AppUtils.putCacheValue("0", requestArgs.bookId,
                    "audio_sync_reader_cache_" + AudioSyncCacheManager.this.getCacheKey(requestArgs.chapterId, requestArgs.toneId),
                    (Serializable) result.data, -1);
        }
    }

    /**
     * An inner, non-static class, so each instance is tied to a manager. toString feeds the log
     * lines of every source.
     */
    public final class RequestArgs {
        public final String bookId;
        public final String chapterId;
        public final int toneId;
        public final int genre;
        /**
         * May be null; isDataValid then reads the catalog from BookDataRepository instead of the
         * open reader.
         */
        public final ReaderClient client;

        public RequestArgs(String bookId, String chapterId, int toneId, int genre, ReaderClient client) {
            this.bookId = bookId;
            this.chapterId = chapterId;
            this.toneId = toneId;
            this.genre = genre;
            this.client = client;
        }

        @Override
        public String toString() {
            return "RequestArgs(bookId: " + bookId + ", chapterId: " + chapterId + ", toneId: " + toneId + ", genre: " + genre
                    + ", client: " + client + ")";
        }
    }

    public AudioSyncCacheManager() {
    }

    /**
     * ManagerFactory builds the singleton through this marker constructor, passing null.
     */
    public AudioSyncCacheManager(DefaultConstructorMarker defaultConstructorMarker) {
    }

    // Data is usable only if its item version matches the playing audio and the chapter's catalog entry.
    public static final boolean isDataValid(AudioSyncCacheManager manager, AudioTimePointData audioTimePointData, RequestArgs requestArgs) {
        // Null data is always invalid. If the player reports a non-null item version that differs
        // from the data's, the result is false. Otherwise the first catalog entry for the chapter
        // decides by version equality, and an empty catalog or a missing chapter counts as valid.
        // Example: player version "5", data version "5" and catalog version "4" gives false.
        boolean valid = false;
        if (audioTimePointData != null) {
            // getPlayer may return null; then no play info exists and the player version check is
            // skipped.
            AudioService audioService = ServiceLocator.getService(IAudio.class).getPlayer();
            AudioPlayInfoV2 audioPlayInfoV2;
            if (audioService != null) {
                audioPlayInfoV2 = audioService.getPlayInfo(requestArgs.bookId, requestArgs.chapterId, requestArgs.toneId);
            } else {
                audioPlayInfoV2 = null;
            }
            String playItemVersion = audioPlayInfoV2 != null ? audioPlayInfoV2.itemVersion : null;
            if (playItemVersion == null || Intrinsics.areEqual(audioPlayInfoV2.itemVersion, audioTimePointData.itemVersion)) {
                ReaderClient readerClient = requestArgs.client;
                List<Catalog> catalogs;
                // The open reader's catalog is used only when the client is showing the same book;
                // otherwise the repository's list for the book id is used.
                if (readerClient != null && Intrinsics.areEqual(ReaderViewUtils.getBookProvider(readerClient).bookId, requestArgs.bookId)) {
                    catalogs = requestArgs.client.catalogProvider.getCatalogList();
                } else {
                    catalogs = BookDataRepository.getInstance().getCatalogList(requestArgs.bookId);
                }
                if (!catalogs.isEmpty()) {
                    for (Catalog catalog : catalogs) {
                        if (Intrinsics.areEqual(catalog.getChapterId(), requestArgs.chapterId)) {
                            // The first catalog entry with this chapter id decides the result; any
                            // later entries with the same id are never looked at.
                            return Intrinsics.areEqual(catalog.getVersion(), audioTimePointData.itemVersion);
                        }
                    }
                }
                valid = true;
            }
        }
        return valid;
    }

    public static final AudioSyncCacheManager getInstance() {
        return instance.getValue();
    }

    public final String getCacheKey(String chapterId, int toneId) {
        // Joins chapter id and tone with an underscore; chapter "c7" with tone 3 gives "c7_3". The
        // same key is used for memory, disk and pendingRetries.
        return chapterId + "_" + toneId;
    }

    /** getCacheKey under the name the audio sync controller calls it by. */
    public final String buildKey(String chapterId, int toneId) {
        return getCacheKey(chapterId, toneId);
    }

    /**
     * Each call builds fresh RequestArgs, and no loading starts until the caller subscribes. The
     * map step strips DataSourceResult down to its data.
     */
    public final Observable<AudioTimePointData> fetchTimePoints(String bookId, String chapterId, int toneId, int genre, ReaderClient readerClient) {
        // Work runs on Schedulers.io(), and results arrive on the main thread as bare time point
        // data.
        Observable observable = dataSource.getData(new RequestArgs(bookId, chapterId, toneId, genre, readerClient))
                .map(AudioTimePointMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toObservable();
        return observable;
    }

    /**
     * Does nothing for an empty book or chapter id. For live-audio books it uses tone 0; otherwise
     * it uses IAudio.getChapterIndex(bookId) as the tone.
     */
    public final void prefetch(String bookId, String chapterId, int genre, ReaderClient readerClient) {
        if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(chapterId)) {
            int toneId;
            if (genre == BookCategory.LIVE_AUDIO.getValue()) {
                toneId = 0;
            } else {
                toneId = ServiceLocator.getService(IAudio.class).getChapterIndex(bookId);
            }
            // -1 from getChapterIndex ends the prefetch without any request.
            if (toneId == -1) {
                return;
            }
            // Tone 0 is fetched only when LiveAudioSyncConfig is enabled. This applies to
            // live-audio books and also to other books whose getChapterIndex returns 0.
            if (toneId == 0 && !LiveAudioSyncConfig.Companion.isEnabled(false)) {
                return;
            }
            // The empty error consumer keeps a failed prefetch from reaching RxJava's global error
            // handler. Results are kept only through the cache write-back callbacks.
            fetchTimePoints(bookId, chapterId, toneId, genre, readerClient).subscribe(data -> { }, throwable -> { });
            AudioService audioService = ServiceLocator.getService(IAudio.class).getPlayer();
            // The next chapter, as reported by the player, is fetched with the same tone. With no
            // player there is no next chapter and only the current one is fetched.
            String nextChapterId = audioService != null ? audioService.getNextChapterId(bookId, chapterId) : null;
            if (!TextUtils.isEmpty(nextChapterId) && nextChapterId != null) {
                fetchTimePoints(bookId, nextChapterId, toneId, genre, readerClient).subscribe(data -> { }, throwable -> { });
            }
        }
    }
}
