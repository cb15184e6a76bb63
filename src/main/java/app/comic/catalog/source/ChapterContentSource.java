/*
 * Loads one comic chapter's content, addressed by chapter id within the book given to the
 * constructor, from a disk cache or the full-content RPC. The network path creates a fresh
 * EncryptContext, sends its public key, and starts a NetworkQualityTracer. It then lets
 * ChapterContentMapper and ChapterLoadErrorHandler work with that tracer before
 * FullCacheResultMapper wraps the state. saveToDiskCache turns a ComicChapterState into a
 * FullCacheModel and writes it with an expiry, and diskCache replays it through FullCacheSource.
 * Chapters have no memory layer.
 */
package app.comic.catalog.source;

import android.os.SystemClock;

import app.book.data.BookDataRepository;
import app.comic.model.ComicChapterState;
import app.comic.page.loader.ChapterContentMapper;
import app.comic.page.loader.ChapterLoadErrorHandler;
import app.config4.ReadingConstConfig;
import app.datasource.DataSourceLoader;
import app.datasource.DataSourceResult;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.trace.scene.DataScene;
import app.trace.scene.NetworkQualityTracer;

import com.fenrivel.novel.feature.comic.model.FullCacheModel;
import com.fenrivel.novel.feature.comic.model.PicInfo;
import com.fenrivel.novel.rpc.model.ComicResolution;
import com.fenrivel.novel.rpc.model.MGetFullRequest;
import com.fenrivel.novel.ssconfig.settings.IReadingConstConfig;

import g.a.a.b.t.EncryptContext;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterContentSource extends ComicDataSourceLoader<String, ComicChapterState> {
    /**
     * Scopes every disk write here, and FullCacheSource reads it through its source reference for
     * disk reads.
     */
    public final String bookId;

    public ChapterContentSource(String str) {
        Intrinsics.checkNotNullParameter(str, "bookId");
        this.bookId = str;
    }

    @Override
    public Observable<DataSourceResult<ComicChapterState>> fetchFromNetwork(String str) {
        Intrinsics.checkNotNullParameter(str, "requestArgs");
        Intrinsics.checkNotNullParameter(str, "chapterId");
        // One key pair is made per request. The same context goes to ChapterContentMapper, so the
        // response is handled with the pair whose public key was sent.
        EncryptContext encryptContext = new EncryptContext();
        MGetFullRequest request = new MGetFullRequest();
        request.itemIds = AppUtilsKt.listOf(str);
        request.key = encryptContext.getKeyPair().publicKey;
        DataScene scene = DataScene.COMIC_CHAPTER;
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(scene, "scene");
        NetworkQualityTracer tracer = new NetworkQualityTracer(null);
        tracer.scene = scene.getType();
        tracer.des = scene.getDes();
        tracer.vid = null;
        // The start time comes from elapsedRealtime, a monotonic clock, so durations measured
        // against it are not skewed by wall-clock changes.
        tracer.startTime = SystemClock.elapsedRealtime();
        // The tracer reaches both the mapper and the doOnError handler, so the success and error
        // paths see the same start time.
        Observable observable = AppUtils.getContentService().mGetFullV2RxJava(request).map(new ChapterContentMapper<>(tracer, str, encryptContext))
                .doOnError(new ChapterLoadErrorHandler<>(tracer));
        Intrinsics.checkNotNullExpressionValue(observable, "chapterId: String): Obse\u2026e(false, it, 1)\n        }");
        // Network results are flagged false, matching the catalog source.
        Observable resultObservable = observable.map(FullCacheResultMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(resultObservable, "ChapterContentHelper.get\u2026sult(it, false)\n        }");
        return resultObservable;
    }

    @Override
    public void saveToDiskCache(DataSourceResult<ComicChapterState> dataSourceResult, String str) {
        Intrinsics.checkNotNullParameter(dataSourceResult, "result");
        Intrinsics.checkNotNullParameter(str, "requestArgs");
        String bookId = this.bookId;
        ComicChapterState chapterState = dataSourceResult.data;
        Intrinsics.checkNotNullParameter(chapterState, "<this>");
        // 图片列表的分辨率键转换为其数值
        ArrayList<HashMap<Integer, PicInfo>> picList = new ArrayList<>();
        Iterable picInfoList = chapterState.pages;
        // A chapter with null pages is cached with an empty picture list rather than failing.
        if (picInfoList != null) {
            for (Map picInfoMap : (Iterable<Map>) picInfoList) {
                HashMap resolutionMap = new HashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) picInfoMap.entrySet()) {
                    resolutionMap.put(((ComicResolution) entry.getKey()).getValue(), entry.getValue());
                }
                picList.add(resolutionMap);
            }
        }
        FullCacheModel model = new FullCacheModel(chapterState.chapterId);
        model.setBookId(chapterState.bookId);
        model.setName(chapterState.getName());
        model.setBookName(chapterState.getBookName());
        // Status and crypt status are stored as their numeric values.
        model.setItemState(chapterState.status.getValue());
        model.setCryptStatus(chapterState.cryptStatus.getValue());
        model.setComicKey(chapterState.catalogId);
        model.setImageKey(chapterState.bookTitle);
        model.setExpireTime(chapterState.loadStartTime);
        model.setPicList(picList);
        model.setVersion(chapterState.getChapterVersion());
        model.setEncryptContext(chapterState.getEncryptContext());
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(str, "chapterId");
        Intrinsics.checkNotNullParameter(model, "fullCacheModel");
        LogUtils2.i("comic-ChapterContentHelper", "[cacheChapterData]chapterId = " + str + ",fullCacheModel = " + model);
        // 剩余有效秒数，已过期时使用配置的默认时长
        int expireSeconds = (int) (model.getExpireTime() - System.currentTimeMillis() / 1000);
        if (expireSeconds <= 0) {
            ReadingConstConfig config = (ReadingConstConfig) SsConfigManager.getSettings(IReadingConstConfig.class);
            if (config == null) {
                config = ReadingConstConfig.DEFAULT_VALUE;
                Intrinsics.checkNotNullExpressionValue(config, "DEFAULT_VALUE");
            }
            // The configured value is divided by 1000, so 3,600,000 becomes 3,600.
            expireSeconds = config.getChapterContentExpireTime() / 1000;
        }
        // A missing context is only logged, and the model is still written.
        if (model.getEncryptContext() == null) {
            LogUtils2.e("comic-ChapterContentHelper", "e = " + new Exception("[cacheChapterData]encryptContext is null!!!"));
        }
        // Entries are stored under the book id with a per-chapter key, so chapters of one book
        // keep separate entries.
        AppUtils.writeCache("0", bookId, "comic_full_cache_" + str, model, expireSeconds);
    }

    @Override
    public void onMemoryLoaded(DataSourceResult<ComicChapterState> dataSourceResult, String str) {
        Intrinsics.checkNotNullParameter(dataSourceResult, "result");
        Intrinsics.checkNotNullParameter(str, "requestArgs");
    }

    @Override
    public Observable<DataSourceResult<ComicChapterState>> diskCache(String str) {
        Intrinsics.checkNotNullParameter(str, "requestArgs");
        // Each subscription asks ComicChapterCache for this book and chapter at that moment.
        Observable observable = Observable.create(new FullCacheSource<>(this, str));
        Intrinsics.checkNotNullExpressionValue(observable, "override fun diskCache(r\u2026omplete()\n        }\n    }");
        return observable;
    }

    @Override
    public Observable<DataSourceResult<ComicChapterState>> memCache(String str) {
        Intrinsics.checkNotNullParameter(str, "requestArgs");
        // No memory source is built for chapters. This returns emptyObservable() from the loader
        // base.
        return emptyObservable();
    }

    /**
     * Disk hits need no follow-up, since no in-memory copy of a chapter is kept.
     */
    @Override
    public void onDiskLoaded(DataSourceResult<ComicChapterState> dataSourceResult, String str) {
        Intrinsics.checkNotNullParameter(dataSourceResult, "result");
        Intrinsics.checkNotNullParameter(str, "requestArgs");
    }
}
