package app.comic.catalog.source;

import app.comic.model.ComicChapterState;
import app.comic.model.ComicUtilsKt;
import app.comic.page.loader.ComicChapterCache;
import app.datasource.DataSourceResult;

import com.fenrivel.novel.feature.comic.model.FullCacheModel;

import x.a.ObservableEmitter;
import x.a.ObservableOnSubscribe;

import z.x.c.Intrinsics;

/**
 * 磁盘缓存数据源
 */
public final class FullCacheSource<T> implements ObservableOnSubscribe<DataSourceResult<ComicChapterState>> {
    public final ChapterContentSource source;
    public final String chapterId;

    public FullCacheSource(ChapterContentSource chapterContentSource, String str) {
        this.source = chapterContentSource;
        this.chapterId = str;
    }

    @Override
    public final void subscribe(ObservableEmitter<DataSourceResult<ComicChapterState>> emitter) {
        Intrinsics.g(emitter, "emitter");
        // Looked up by the source's bookId and this chapterId; null means no entry, so only
        // completion is emitted. Cached results are flagged true.
        FullCacheModel loadChapterCache = ComicChapterCache.INSTANCE.loadChapterCache(this.source.bookId, this.chapterId);
        if (loadChapterCache != null) {
            emitter.onNext(new DataSourceResult<>(ComicUtilsKt.toComicCache(loadChapterCache), true));
        }
        emitter.onComplete();
    }
}
