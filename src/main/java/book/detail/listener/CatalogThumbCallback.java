/*
 * Connects the comic catalog thumbnail strip on the book description page to tracking and
 * navigation. Scroll-state changes send a "slide_catelogue" event only when the state moves into
 * 1. Loaded catalog data opens the page's menu dialog and fills it when that dialog is a
 * ComicCatalogPanel. Choosing a chapter sends a "read" event before telling the page which chapter
 * was picked. These events carry "thumbnails" as their last argument, where the other detail-page
 * listeners pass null.
 */
package book.detail.listener;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.book.db.BookProgress;
import app.bookdetail.banner.ComicCatalogPanel;
import app.comic.reader.ComicCatalogItem;
import app.detail.contract.BookEventReporter;
import com.fenrivel.novel.pages.detail.controller.ComicCatalogThumbDecor;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import detail.catalog.CatalogDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 章节目录缩略图的交互回调。
 *
 * <p>功能覆盖：
 *   1. 目录列表状态首次变为 1 时上报埋点；
 *   2. 目录数据加载后展示目录弹窗，并把目录数据、阅读进度交给 ComicCatalogPanel；
 *   3. 点选章节时上报埋点并切换到该章节。
 *
 * <p>scrollState 记录上一次的状态，用于避免重复上报。
 */
public final class CatalogThumbCallback implements ComicCatalogThumbDecor.CatalogListener {
    public final BookDescriptionPage page;
    public final ApiBookInfo bookInfo;
    /**
     * Last state seen by onCatalogScrolled; it is -1 before any call, so a first state of 1
     * reports.
     */
    public int scrollState = -1;

    public CatalogThumbCallback(BookDescriptionPage page, ApiBookInfo info) {
        this.page = page;
        this.bookInfo = info;
    }

    @Override
    public void onCatalogScrolled(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 只在状态从非 1 变为 1 的瞬间上报，避免重复统计
        if (scrollState != 1 && i == 1) {
            BookEventReporter eventReporter = page.tracker;
            if (eventReporter != null) {
                String bookId = page.bookId;
                boolean hasResult = page.hasOtherBooks();
                String eventAction = "slide_catelogue";
                String extParams = bookInfo.genre;
                Intent intent = page.activity.getIntent();
                String catalogThumbnails = "thumbnails";
                eventReporter.reportBookOpen(bookId, hasResult, eventAction,
                        null, extParams, null, intent, catalogThumbnails);
            }
        }
        // Updated on every call, whether or not it reported, so the next transition test sees the
        // latest state.
        scrollState = i;
    }

    @Override
    public void onCatalogLoaded(List<ComicCatalogItem> list, BookProgress bookProgress) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(bookProgress, "bookProgress");

        // 展示目录面板
        BookDescriptionPage.showMenuDialog(page);
        ComicCatalogPanel catalogPanel;
        // showMenuDialog runs first and page.detailDialog is read afterwards; any section type
        // other than ComicCatalogPanel gets no data.
        CatalogDialog.DialogSection dialogSection = page.detailDialog;
        catalogPanel = dialogSection instanceof ComicCatalogPanel ? (ComicCatalogPanel) dialogSection : null;
        if (catalogPanel != null) {
            // 将目录数据、图书信息、阅读进度同步给面板
            catalogPanel.updateCatalogInfo(list, bookInfo, bookProgress);
        }
    }

    @Override
    public void onCatalogBookChanged(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");

        BookEventReporter eventReporter = page.tracker;
        if (eventReporter != null) {
            String bookId = page.bookId;
            boolean hasResult = page.hasOtherBooks();
            String eventAction = "read";
            String extParams = bookInfo.genre;
            Intent intent = page.activity.getIntent();
            String catalogThumbnails = "thumbnails";
            eventReporter.reportBookOpen(bookId, hasResult, eventAction,
                    null, extParams, null, intent, catalogThumbnails);
        }
        // Reporting comes before the chapter switch, and the switch happens even when there is no
        // tracker.
        BookDescriptionPage.onChapterSelected(page, chapterId);
    }
}
