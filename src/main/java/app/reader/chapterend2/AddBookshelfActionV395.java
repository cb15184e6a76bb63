/*
 * Runs once a recommended book at a chapter end has been added to the library. It shows a success
 * toast and builds a PageRecorder from the page context, or a new one. It fills that recorder with
 * the source book, chapter and recommendOrder plus the layout's filter params, then copies its
 * extras into a Params bag together with the added item's fields. The same Params object is handed
 * to addBookToShelf on the IUg service and to the add_bookshelf event.
 */
package app.reader.chapterend2;

import analytics.event.Params;
import app.book.model.ItemDataModel;
import app.image.ToastUtils;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.bookreader.chapterend.ChapterEndRecommendLayoutV395;
import com.fenrivel.novel.feature.coldboot.IUg;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Action;

/**
 * Implements RxJava's Action, so it can be passed where an Action callback is expected; it keeps
 * the layout and item until run is called.
 */
public final class AddBookshelfActionV395 implements Action {
    public final ChapterEndRecommendLayoutV395 layout;
    public final ItemDataModel item;

    public AddBookshelfActionV395(ChapterEndRecommendLayoutV395 layout, ItemDataModel item) {
        this.layout = layout;
        this.item = item;
    }

    @Override
    public final void run() {
        ToastUtils.showResToast(R.string.common_book_add_library_success);
        ChapterEndRecommendLayoutV395 layout = this.layout;
        PageRecorder pageRecorder = AppUtils.getPageRecordFromObject(layout.getContext());
        // The context may give no recorder; a fresh one keeps the extraInfo puts below from
        // failing.
        if (pageRecorder == null) {
            pageRecorder = new PageRecorder();
        }
        // The returned recorder is the one used from here on, so the assignment matters.
        pageRecorder = layout.withFilterParams(pageRecorder);
        pageRecorder.extraInfo.put("from_book_id", layout.bookId);
        pageRecorder.extraInfo.put("from_group_id", layout.chapterId);
        pageRecorder.extraInfo.put("order", layout.recommendOrder);
        //创建Params存储埋点参数
        String bookId = item.bookId;
        int genre = item.genre;
        String tabName = ChapterEndRecommendLayoutV395.tabNameOf(this.layout);
        // withFilterParams is applied to the recorder already holding from_book_id, from_group_id
        // and order, and its extraInfo is what gets copied next.
        PageRecorder params = this.layout.withFilterParams(pageRecorder);
        Params landingPageParams = new Params();
        // The copied extras go in first and the item's own keys after them; position and
        // module_name are fixed strings for the chapter-end cover.
        landingPageParams.putAll(params.extraInfo);
        landingPageParams.put("book_id", bookId);
        landingPageParams.put("genre", genre);
        landingPageParams.put("position", "chapter_end_book_cover");
        landingPageParams.put("tab_name", tabName);
        landingPageParams.put("module_name", "chapter_end");
        // The shelf call and the event report get the same Params instance.
        ServiceLocator.get(IUg.class).getUgInfo().addBookToShelf(bookId, landingPageParams);
        ReportManager.reportEvent("add_bookshelf", landingPageParams);
    }
}
