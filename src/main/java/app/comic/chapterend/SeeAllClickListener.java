/*
 * Handles a tap on the "see all" entry of the comic chapter-end recommendation: it opens the comic
 * book-end recommendation page and reports a "click_module" event. Before navigating, it writes
 * source data into the extras map of the page recorder taken from the layout's context: book,
 * chapter, 1-based order, a recommend type derived from the cell's show type, genre and comic show
 * type. The opened page receives them through that same recorder. Finally it marks the layout as
 * clicked.
 */
package app.comic.chapterend;

import android.content.Context;
import android.view.View;

import analytics.event.Params;
import app.book.model.BookCategory;
import app.bookend.plan.PlanSource;
import app.talvetix.cell.BaseCellModel;
import app.comic.page.loader.ComicPageUtilsKt;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.comic.recommend.chapterend.ComicChapterEndRecommendLayout;
import com.fenrivel.novel.rpc.model.NovelShowType;

import java.io.Serializable;
import java.util.Map;

public final class SeeAllClickListener implements View.OnClickListener {
    public final BaseCellModel cell;
    public final ComicChapterEndRecommendLayout layout;

    public SeeAllClickListener(ComicChapterEndRecommendLayout layout, BaseCellModel cell) {
        this.layout = layout;
        this.cell = cell;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlanSource planSource;
        PageRecorder pageRecorderFromObject = AppUtils.getPageRecordFromObject(this.layout.getContext());
        AppNavigator appNavigator = AppNavigator.INSTANCE;
        Context context = this.layout.getContext();
        String bookId = this.layout.bookId;
        if (pageRecorderFromObject != null) {
            BaseCellModel baseCellModel = this.cell;
            // These puts change the recorder's own extraInfo map, which is the one handed to the
            // next page.
            Map<String, Serializable> extras = pageRecorderFromObject.extraInfo;

            extras.put("from_book_id", this.layout.bookId);

            extras.put("from_group_id", this.layout.chapterId);

            extras.put("order", Integer.valueOf(this.layout.chapterOrder + 1));

            Integer cellType = null;
            if (baseCellModel != null) {
                cellType = Integer.valueOf(baseCellModel.getCellType());
            }
            // WD_ONE_N maps to the page plan source and WD_HORIZONTAL to the strip source. Any
            // other type, or a null cell, ends as an empty recommend_type.
            if (cellType == null || cellType.intValue() != NovelShowType.WD_ONE_N.getValue()) {
                if (cellType != null && cellType.intValue() == NovelShowType.WD_HORIZONTAL.getValue()) {
                    planSource = PlanSource.CHAPTER_END_RECOMMEND_STRIP_COMIC;
                } else {
                    planSource = null;
                }
            } else {
                planSource = PlanSource.CHAPTER_END_RECOMMEND_PAGE_COMIC;
            }
            String recommendType = planSource == null ? null : planSource.getValue();
            if (recommendType == null) {
                recommendType = "";
            }
            extras.put("recommend_type", recommendType);

            extras.put("from_genre", 1);

            // The comic show type is derived from the layout's comicClient.
            extras.put("from_comic_type", ComicPageUtilsKt.getComicShowType(this.layout.comicClient));
        }

        // Navigation runs even when no recorder was found. In that case null is passed and no
        // extras were written.
        appNavigator.openComicBookendRecommend(context, bookId, pageRecorderFromObject, "chapter_end");

        // tab_name is read from the same map that was just updated, so it comes from the recorder,
        // not from the values written above.
        Map<String, ? extends Serializable> extraInfo = pageRecorderFromObject == null ? null : pageRecorderFromObject.extraInfo;
        String tabName = null;
        if (extraInfo != null) {
            Serializable serializable = extraInfo.get("tab_name");
            if (serializable != null) {
                tabName = serializable.toString();
            }
        }

        ComicChapterEndRecommendLayout layout = this.layout;
        String fromBookId = layout.bookId;
        String fromGroupId = layout.chapterId;
        // The order is reported 1-based, matching the order put into the extras.
        int order = layout.chapterOrder + 1;
        int genre = BookCategory.COMIC.getValue();

        Params params = new Params();
        params.put("tab_name", tabName);
        params.put("module_name", "chapter_end");
        params.put("from_book_id", fromBookId);
        params.put("from_group_id", fromGroupId);
        params.put("order", Integer.valueOf(order));
        params.put("click_to", "see_all");
        params.put("from_genre", Integer.valueOf(genre));
        ReportManager.reportEvent("click_module", params);
        // The clicked mark is set only after navigation and the click event have both been issued.
        this.layout.setClicked(true);
    }
}
