/*
 * Appends extra pages after the last chapter of a book during paging. A loading page is added, and
 * the catalog is flagged for reload, when the network is up, the book is not marked finished and
 * the catalog is updating. Otherwise, when server book info exists, a recommendation line page is
 * added, followed by a recommendation block page. Pages are appended to the incoming result's
 * list, and a new ChapterPages wrapping that same list is returned. transform here does not call
 * the base transform.
 */
package app.reader.chapterend;

import android.graphics.Rect;

import app.image.AppLog2;
import app.reader.chapter.BookCatalogProvider;
import app.reader.chapter.BookLoader;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.reader.paging.PagingProcessor;
import app.reader.recommend.BookEndRecommendBlock;
import reader.recommend.singlepage.SingleRecommendLine;
import app.ui.span.render.BasePage;
import app.network.NetworkUtils;
import reader.ReaderClient;
import reader.page.data.PageData;
import reader.page.data2.BookEndRecommendPageData;
import reader.page.data2.ChapterLinePageData;
import reader.page.loading.LoadingPageProvider;
import reader.paging.layout.ChapterPages;
import reader.paging.layout.LayoutRequest;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BookEndRecommendProcessor extends PagingProcessor {
    public BookEndRecommendProcessor(ReaderContext readerContext) {
        super(readerContext);
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    }

    @Override // app.reader.paging.PagingProcessor
    public String getBusinessName() {
        return "BookEndRecommendProcessor";
    }

    @Override // app.reader.paging.PagingProcessor
    public void prepareSource(LayoutRequest source) {
        Intrinsics.checkNotNullParameter(source, "source");
    }

    @Override // app.reader.paging.PagingProcessor
    public ChapterPages transform(LayoutRequest source, ChapterPages result) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(result, "result");
        ReaderClient readerClient = source.readerClient;
        Intrinsics.checkNotNullExpressionValue(readerClient, "source.readerClient");
        String chapterId = source.chapterInfo.chapterId;
        int indexOfChapter = readerClient.chapterNavigator.indexOfChapter(chapterId);
        BookCatalogProvider catalogProvider = ReaderViewUtils.getCatalogProvider(readerClient);
        BookLoader bookLoader = ReaderViewUtils.getBookProvider(readerClient).bookLoader;
        boolean isBookFinish;
        // Without a loader the book is treated as unfinished.
        if (bookLoader != null) {
            isBookFinish = bookLoader.creationFinished;
        } else {
            isBookFinish = false;
        }
        // Only the last chapter by the navigator's count gets anything; with 30 chapters that is
        // index 29.
        if (indexOfChapter == readerClient.chapterNavigator.getChapterCount() - 1) {
            boolean isNetworkConnected = NetworkUtils.isNetworkConnected(BaseApplication.getAppContext());
            AppLog2.infoLogAlt("BookEndRecommendProcessor",
                    "insertLoadingPage isBookFinish=" + isBookFinish + " isCatalogLoadingSilently=" + catalogProvider.isCatalogUpdating);
            // All three conditions must hold for the loading page; if any one fails, the
            // recommendation branch runs instead.
            if (isNetworkConnected && !isBookFinish && catalogProvider.isCatalogUpdating) {
                AppLog2.infoLogAlt("BookEndRecommendProcessor", "insertLoadingPage");
                // The reload flag is set before the empty-list check, so it is set even when no
                // page is added.
                catalogProvider.needsReload = true;
                ReaderClient client = source.readerClient;
                Intrinsics.checkNotNullExpressionValue(client, "source.readerClient");
                List<PageData> pageList = result.pageList;
                Intrinsics.checkNotNullExpressionValue(pageList, "result.pageList");
                if (!pageList.isEmpty()) {
                    String currentChapterId = source.chapterInfo.chapterId;
                    ArrayList<BasePage> arrayList = new ArrayList<>();
                    LoadingPageProvider loadingPageProvider = new LoadingPageProvider(this.readerContext);
                    String loadingText = this.readerContext.appContext.getString(R.string.common_new_chapter_loading);
                    Intrinsics.checkNotNullExpressionValue(loadingText, "readerContext.applicatio\u2026mmon_new_chapter_loading)");
                    Intrinsics.checkNotNullParameter(loadingText, "loadingText");
                    loadingPageProvider.text = loadingText;
                    arrayList.add(loadingPageProvider);
                    // The page is created with pageList.size() as its position, which is the index
                    // it will have once appended; its index is set again from the list size right
                    // after adding.
                    PageData loadingPage = new BookEndRecommendPageData(pageList.size(), arrayList, client.rectProvider.getRect());
                    pageList.add(loadingPage);
                    loadingPage.index = pageList.size() - 1;
                    // Returns a new ChapterPages for the current chapter id that holds the same
                    // list the result already held.
                    result = new ChapterPages(currentChapterId, pageList);
                }
            } else {
                ReaderClient client = source.readerClient;
                Intrinsics.checkNotNullExpressionValue(client, "source.readerClient");
                List<PageData> pageList = result.pageList;
                Intrinsics.checkNotNullExpressionValue(pageList, "result.pageList");
                ApiBookInfo apiBookInfo = ReaderViewUtils.getBookProvider(client).getApiBookInfo();
                // A downloaded book read offline has no server info (its loader takes the name
                // from the stored book): the book end, which binds that info, is left out.
                if (!pageList.isEmpty() && apiBookInfo != null) {
                    String currentChapterId = source.chapterInfo.chapterId;
                    int currentIndex = client.chapterNavigator.indexOfChapter(currentChapterId);
                    // Repeats the last-chapter test of the outer check with the same navigator.
                    if (currentIndex == client.chapterNavigator.getChapterCount() - 1) {
                        Rect contentRect = client.rectProvider.getRect();
                        Intrinsics.checkNotNullExpressionValue(contentRect, "client.rectProvider.rect");
                        // The line page is added first and then the block page, so with 12 text
                        // pages they land at indexes 12 and 13.
                        PageData linePage = new ChapterLinePageData(currentChapterId, currentIndex, "", new SingleRecommendLine(this.readerContext, apiBookInfo), contentRect);
                        pageList.add(linePage);
                        // Each added page's index is reset to its position in the list.
                        linePage.index = pageList.size() - 1;
                        Rect recommendRect = client.rectProvider.getRect();
                        Intrinsics.checkNotNullExpressionValue(recommendRect, "client.rectProvider.rect");
                        ArrayList<BasePage> arrayList = new ArrayList<>();
                        arrayList.add(new BookEndRecommendBlock(this.readerContext, apiBookInfo));
                        PageData recommendPage = new BookEndRecommendPageData(pageList.size(), arrayList, recommendRect);
                        pageList.add(recommendPage);
                        recommendPage.index = pageList.size() - 1;
                        result = new ChapterPages(currentChapterId, pageList);
                    }
                }
            }
        }
        return result;
    }
}
