/*
 * Reacts to reader page changes for a single-recommend holder whose page is represented as an
 * EmptyComicPage. Moving onto such a page activates the recommend layout. If its data is already
 * bound, a show_recommend_module event is reported for each visible recommend group. Moving off
 * such a page deactivates the layout.
 */
package app.comic.reader.viewholder;

import android.view.View;

import analytics.event.Params;
import app.book.model.BookCategory;
import app.talvetix.cell.BaseCellModel;
import app.comic.callback.EventListener;
import app.comic.event.PageChangedArgs;
import app.comic.model.EmptyComicPage;
import app.comic.recommend.singlepage.listener.ComicSingleRecommendModelV2;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.comic.provider.pagehandler.SingleRecommendViewHolder;
import com.fenrivel.novel.feature.comic.recommend.singlepage.ComicSingleRecommendLayoutV2;

import java.util.Iterator;

public final class SingleRecommendEventObserver<T> implements EventListener<PageChangedArgs> {
    public final SingleRecommendViewHolder holder;

    public SingleRecommendEventObserver(SingleRecommendViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onEvent(PageChangedArgs it) {
        if (it.newPageData instanceof EmptyComicPage) {
            holder.recommendLayout.setActive(true);
            ComicSingleRecommendLayoutV2 layoutV2 = holder.recommendLayout;
            // Nothing is reported while data is unbound, even though the layout has just been
            // activated.
            if (layoutV2.dataBound) {
                Iterator<ComicSingleRecommendModelV2> models = layoutV2.recommendGroups.iterator();
                while (models.hasNext()) {
                    ComicSingleRecommendModelV2 model = models.next();
                    // Hidden groups are skipped, so one arrival on the page yields exactly one
                    // event per visible group.
                    if (model.root.getVisibility() == View.VISIBLE) {
                        BaseCellModel cellModel = model.recommendCellModel;
                        String cellEngName = cellModel != null ? cellModel.getCellEngName() : null;
                        int genre = BookCategory.COMIC.getValue();
                        Params params = new Params();
                        params.put("book_id", layoutV2.bookId);
                        params.put("recommend_reason", model.recommendReason);
                        // reader_end_module_name is left out entirely when the group has no cell
                        // model or the cell has no English name.
                        if (cellEngName != null) {
                            params.put("reader_end_module_name", cellEngName);
                        }
                        params.put("genre", genre);
                        ReportManager.reportEvent("show_recommend_module", params);
                    }
                }
            }
        }
        // This check is independent of the first branch. A move from one EmptyComicPage to another
        // therefore activates and then immediately deactivates the layout.
        if (it.oldPageData instanceof EmptyComicPage) {
            holder.recommendLayout.setActive(false);
        }
    }
}
