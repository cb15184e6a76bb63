/*
 * Serves one chapter from disk. It asks ComicChapterCache for the book and chapter, converts a hit
 * with toComicCache, emits it flagged true, and then completes.
 */
package app.comic.catalog.source;

import app.comic.model.ComicChapterState;
import app.comic.model.ComicUtilsKt;
import app.comic.page.loader.ComicChapterCache;
import app.datasource.DataSourceResult;

import com.fenrivel.novel.feature.comic.model.FullCacheModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The book id is read from the owning ChapterContentSource at subscribe time.
        FullCacheModel loadChapterCache = ComicChapterCache.INSTANCE.loadChapterCache(this.source.bookId, this.chapterId);
        if (loadChapterCache != null) {
            emitter.onNext(new DataSourceResult<>(ComicUtilsKt.toComicCache(loadChapterCache), true));
        }
        // A null result counts as a miss, and only onComplete is sent.
        emitter.onComplete();
    }
}
