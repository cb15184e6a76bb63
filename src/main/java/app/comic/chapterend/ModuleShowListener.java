/*
 * Sends the "show_module" analytics event the first time the chapter-end recommendation layout
 * appears on screen. As a pre-draw listener it checks visibility before each frame. Once the
 * layout is visible and away from the screen origin, it reports each visible recommendation group,
 * provided the layout is bound. It then sets the layout's preDrawAdded flag and detaches. Because
 * that flag lives on the layout, any listener attached to it later removes itself without
 * reporting.
 */
package app.comic.chapterend;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import analytics.event.Params;
import app.book.model.BookCategory;
import app.comic.recommend.singlepage.listener.ComicSingleRecommendModelV2;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.comic.recommend.chapterend.ComicChapterEndRecommendLayout;

import java.io.Serializable;
import java.util.Map;

public final class ModuleShowListener implements ViewTreeObserver.OnPreDrawListener {

    public final ComicChapterEndRecommendLayout layout;

    public ModuleShowListener(ComicChapterEndRecommendLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw() {
        int atOrigin;
        if (!this.layout.preDrawAdded) {
            final Rect rect = new Rect();
            boolean localVisibleRect = this.layout.getGlobalVisibleRect(rect);
            int[] location = new int[2];
            this.layout.getLocationOnScreen(location);
            // A layout at screen point (0, 0) counts as not shown, so nothing is reported until it
            // is drawn elsewhere.
            if (location[0] == 0 && location[1] == 0) {
                atOrigin = 1;
            } else {
                atOrigin = 0;
            }
            boolean isEqualOriPoint = atOrigin != 0;
            if (localVisibleRect && !isEqualOriPoint) {

                ComicChapterEndRecommendLayout this$0 = this.layout;
                // When the layout is not bound, no event is sent, yet the flag is still set below,
                // so this layout is not reported again by such a listener.
                if (this$0.bound) {
                    PageRecorder pageRecord = AppUtils.getPageRecordFromObject(this$0.getContext());
                    String tabName = null;
                    // The tab name is read from the page recorder's extras. A missing recorder or
                    // key leaves it null, and null goes into the params.
                    Map<String, ? extends Serializable> extraInfo = pageRecord == null ? null : pageRecord.extraInfo;

                    if (extraInfo != null) {
                        Serializable serializable = extraInfo.get("tab_name");
                        if (serializable != null) {
                            tabName = serializable.toString();
                        }
                    }

                    // One event goes out per visible group, each with the same params. For
                    // example, two visible groups produce two identical events.
                    for (ComicSingleRecommendModelV2 comicSingleRecommendModel : this$0.recommendGroups) {
                        if (comicSingleRecommendModel.root.getVisibility() == View.VISIBLE) {
                            String bookId = this$0.bookId;
                            String chapterId = this$0.chapterId;
                            // The order is 1-based, so chapterOrder 0 is reported as 1.
                            int order = this$0.chapterOrder + 1;
                            int genre = BookCategory.COMIC.getValue();

                            Params params = new Params();
                            params.put("tab_name", tabName);
                            params.put("module_name", "chapter_end");
                            params.put("from_book_id", bookId);
                            params.put("from_group_id", chapterId);
                            params.put("order", Integer.valueOf(order));
                            params.put("from_genre", Integer.valueOf(genre));
                            ReportManager.reportEvent("show_module", params);

                        }
                    }
                }
                this.layout.preDrawAdded = true;
                this.layout.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            this.layout.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
