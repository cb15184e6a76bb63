/*
 * Turns the recommendation response for the single-book widget into a jump entry. It takes the
 * first book of the first cell and looks up the saved read progress for that book. It then passes
 * the book's details to the widget's showJumpEntry, unless the widget's isUpdating flag shows a
 * history book is already displayed. Missing text fields become empty strings so the non-null
 * checks in SingleBookJumpParams pass.
 */
package app.widget.singlebook;

import app.book.db.BookProgress;
import app.book.model.BookKind;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.monitor.util.MonitorUtils;
import app.progress2.ReadProgressRepository;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.GetCommonPlanResponse;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendJumpMapper<T, R> implements Function {
    public final SingleBookWidget widget;

    public RecommendJumpMapper(SingleBookWidget widget) {
        this.widget = widget;
    }

    @Override
    public Object apply(Object o) throws Exception {
        GetCommonPlanResponse rsp = (GetCommonPlanResponse) o;
        Intrinsics.checkNotNullParameter(rsp, "rsp");
        ScreenUtils.assertRspDataOk(rsp, false, "data");
        Unit result;
        // An empty cell list only logs and still yields Unit, so the stream completes without an
        // error.
        if (!MonitorUtils.isEmptyCollection(rsp.data.cells)) {
            List<ApiBookInfo> books = rsp.data.cells.get(0).books;
            Intrinsics.checkNotNullExpressionValue(books, "rsp.data.cells[0].books");
            // first book of the first cell, or null
            ApiBookInfo it = kotlin.collections.CollectionsKt.getOrNull(books, 0);
            if (it != null) {
                SingleBookWidget widget = this.widget;
                // A book without an id or a type is skipped, but the result is still Unit.
                if (it.id != null) {
                    if (it.bookType != null) {
                        // A null progress means nothing is saved for this book, and the chapter
                        // below then starts at 1.
                        BookProgress progress = ReadProgressRepository.getInstance().getProgress(it.id, AppUtilsKt.convertBookType(it.bookType));

                        LogUtils2.infoLogAlt("SingleBookWidget", "update from recommend bookId = " + it.id + " logId = " + rsp.logID);
                        // isUpdating is set while the widget shows a book from reading history, so
                        // a recommendation arriving then does not replace it.
                        if (!widget.isUpdating) {
                            Object genre = it.genre;
                            // A missing genre is sent as "0".
                            String genreText = (genre == null ? Integer.valueOf(0) : genre).toString();
                            // Without a related novel id, the book's own id is used.
                            String relatedNovelBookId = it.relatedNovelBookid == null ? it.id : it.relatedNovelBookid;
                            Intrinsics.checkNotNullExpressionValue(relatedNovelBookId, "it.relatedNovelBookid ?: it.id");
                            String bookId = it.id == null ? "" : it.id;
                            String bookName = it.name == null ? "" : it.name;
                            String author = it.author == null ? "" : it.author;
                            String coverUrl = it.thumbUrl == null ? "" : it.thumbUrl;
                            String language = it.language == null ? "" : it.language;
                            String serialCount = it.serialCount == null ? "" : it.serialCount;
                            String categoryInfo = it.categoryInfo == null ? "" : it.categoryInfo;
                            String targetChapterId = it.firstChapterItemId == null ? "" : it.firstChapterItemId;
                            BookKind bookType = AppUtilsKt.convertBookType(it.bookType);
                            Intrinsics.checkNotNullExpressionValue(bookType, "convertBookType(it.bookType)");
                            // The chapter is one-based: chapterIndex 4 shows chapter 5, and no
                            // progress shows chapter 1.
                            widget.showJumpEntry(new SingleBookWidget.SingleBookJumpParams(genreText, relatedNovelBookId, bookId, bookName, author, coverUrl, language, serialCount, categoryInfo, targetChapterId, bookType, (progress != null ? progress.chapterIndex : 0) + 1));
                        }
                    }
                }
                result = Unit.INSTANCE;
            } else {
                // An empty first cell yields null rather than Unit; RxJava 2 treats a null map
                // result as an error, which the doOnError logger then receives.
                result = null;
            }
        } else {
            LogUtils2.errorLog("SingleBookWidget", "recommend no data");
            result = Unit.INSTANCE;
        }

        return result;
    }
}
