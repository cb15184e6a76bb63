/*
 * Receives a reading position and starts preloading the pictures of that chapter from its page
 * index onward. It fetches the page list through ComicPreloader and maps it with ChapterExtractor.
 * The pages then go to PreloadChapterConsumer together with the page range, and errors are logged
 * by PreloadErrorLogger.
 */
package app.comic.page.loader;

import app.comic.event.ProgressData;
import app.comic.reader.ComicEntryType;
import app.image.LogUtils2;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.ranges.IntRange;

public final class NextChapterPreloader<T> implements Consumer {
    public final String $bookId;
    public final ComicEntryType $callback;
    public final int $currentIndex;
    public final int $rangeSize;

    public NextChapterPreloader(int rangeSize, String bookId, int currentIndex, ComicEntryType callback) {
        this.$rangeSize = rangeSize;
        this.$bookId = bookId;
        this.$currentIndex = currentIndex;
        this.$callback = callback;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) {
        ProgressData progressData = (ProgressData) value;
        // An empty chapter id means there is no chapter to preload, so nothing starts.
        if (progressData.chapterId.length() != 0) {
            // IntRange includes both ends: page 4 with rangeSize 3 gives 4..7, four pages.
            IntRange intRange = new IntRange(progressData.pageIndex, progressData.pageIndex + this.$rangeSize);
            LogUtils2.infoLogAlt("ComicPreloadUtil", "[preloadComicNextChapter]start,chapterId = " + progressData.chapterId + ",intRange = " + intRange);
            ComicPreloader comicPreloader = ComicPreloader.instance;
            String bookId = this.$bookId;
            String chapterId = progressData.chapterId;
            // This flag is true only when the current index equals the range size, and it is
            // passed down to ImagePreloader.
            boolean reloadEnabled = this.$currentIndex == this.$rangeSize;
            ComicEntryType comicEntryType = this.$callback;
            LogUtils2.infoLogAlt("ComicPreloadUtil", "[preloadChapterContent]chapterId = " + chapterId + ",range = " + intRange);
            // The subscription is stored in ComicPreloader.catalogDisposable, replacing any
            // earlier reference. Both fetch and delivery run on Schedulers.io().
            ComicPreloader.catalogDisposable = comicPreloader.fetchPageList(bookId, chapterId).map(ChapterExtractor.instance).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new PreloadChapterConsumer(chapterId, intRange, reloadEnabled, comicEntryType), PreloadErrorLogger.instance);
        }
    }
}
