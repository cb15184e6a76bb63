/*
 * Maps a book's catalog map to the position where reading should begin. That is the book's saved
 * progress when it has a chapter id; otherwise it is the catalog's first chapter at page 0, marked
 * completed. An empty catalog gives an empty chapter id.
 */
package app.comic.page.loader;

import app.book.db.BookProgress;
import app.book.model.BookKind;
import app.comic.event.ProgressData;
import app.progress2.ReadProgressRepository;
import com.belnevio.comic.lib.model.ComicCatalog;
import io.reactivex.functions.Function;

import java.util.Map;

public final class ResumeChapterResolver<T, R> implements Function {
    public final String $bookId;

    public ResumeChapterResolver(String bookId) {
        this.$bookId = bookId;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) {
        // The map's values must be ComicCatalog objects, and only the first in iteration order is
        // used below.
        Map map = (Map) value;
        ReadProgressRepository repository = ReadProgressRepository.instance;
        BookProgress progress = ReadProgressRepository.progressDao().getProgress(this.$bookId, BookKind.READ);
        ProgressData progressData;
        // a saved reading position wins over the first chapter of the catalog
        if (progress != null) {
            String chapterId = progress.chapterId;
            if (chapterId != null) {
                // A saved row without a chapter id is ignored, and the catalog start is used
                // instead.
                progressData = new ProgressData(chapterId, progress.pageIndex);
            } else {
                progressData = null;
            }
            if (progressData != null) {
                return progressData;
            }
        }
        String str = "";
        progressData = new ProgressData("", 0);
        ComicCatalog comicCatalog = (ComicCatalog) kotlin.collections.CollectionsKt.firstOrNull(map.values());
        if (comicCatalog != null) {
            String firstChapterId = comicCatalog.getChapterId();
            if (firstChapterId != null) {
                str = firstChapterId;
            }
        }
        progressData.setChapterId(str);
        // completed is set only on this fallback path; a saved position is returned as built.
        progressData.completed = true;
        return progressData;
    }
}
