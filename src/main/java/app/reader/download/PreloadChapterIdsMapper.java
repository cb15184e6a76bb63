/*
 * Turns a book's catalog into the chapter ids to preload, choosing positions from the saved
 * reading progress. With usable progress it takes the current chapter position and the one after
 * it, and otherwise position 0. Positions past the end of the catalog are dropped, and if none
 * remain it throws IllegalArgumentException.
 */
package app.reader.download;

import app.book.db.BookProgress;
import app.book.model.BookKind;
import app.image.AppLog2;
import app.progress2.ReadProgressRepository;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

// 根据阅读进度计算需要预加载的章节 ID（当前章节及下一章节）
public final class PreloadChapterIdsMapper<T, R> implements Function<List, List<String>> {
    public final String bookId;

    public PreloadChapterIdsMapper(String bookId) {
        this.bookId = bookId;
    }

    @Override
    public List<String> apply(List catalogList) {
        Intrinsics.checkNotNullParameter(catalogList, "catalogList");

        ArrayList<Integer> chapterIndex = new ArrayList<>();
        BookProgress progress = ReadProgressRepository.getInstance().getBookProgress(this.bookId, BookKind.READ);
        if (progress != null) {
            String chapterId = progress.chapterId;
            // Progress counts only when it has a non-empty chapterId and a pageIndex of at least
            // 0; otherwise the list stays empty and position 0 is used.
            if (chapterId != null && chapterId.length() != 0 && progress.pageIndex >= 0) {
                chapterIndex.add(progress.chapterIndex);
                chapterIndex.add(progress.chapterIndex + 1);
            }
        }

        if (chapterIndex.isEmpty()) {
            chapterIndex.add(0);
        }

        AppLog2.infoLogAlt("BookDownload", "preloadNextChapter chapterIndex:" + chapterIndex);
        ArrayList<String> chapterIds = new ArrayList<>();
        Iterator<Integer> iterator = chapterIndex.iterator();

        while (iterator.hasNext()) {
            int index = ((Number) iterator.next()).intValue();
            // For example, progress at position 4 with a 5-entry catalog gives [4, 5]; only 4 is
            // below the size of 5, so one id is returned.
            if (!catalogList.isEmpty() && catalogList.size() > index) {
                chapterIds.add(((Catalog) catalogList.get(index)).getChapterId());
            }
        }

        if (chapterIds.isEmpty()) {
            throw new IllegalArgumentException("not exist chapterIndex:" + chapterIndex);
        } else {
            return chapterIds;
        }
    }
}
