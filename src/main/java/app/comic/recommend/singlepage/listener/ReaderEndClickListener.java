/*
 * Opens the comic book-end recommendation page for the layout's book when tapped. Before opening,
 * it tags the current page record with details of the tapped cell. The record is looked up from
 * the layout's context, and if none is found the page opens with a null recorder and no extra
 * keys.
 */
package app.comic.recommend.singlepage.listener;

import android.content.Context;
import android.view.View;

import app.bookend.plan.PlanSource;
import app.talvetix.cell.BaseCellModel;
import app.comic.page.loader.ComicPageUtilsKt;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;

import com.fenrivel.novel.feature.comic.recommend.singlepage.ComicSingleRecommendLayoutV2;
import com.fenrivel.novel.rpc.model.NovelShowType;

import java.io.Serializable;
import java.util.Map;

public final class ReaderEndClickListener implements View.OnClickListener {
    public final ComicSingleRecommendLayoutV2 layout;
    public final BaseCellModel cellModel;

    public ReaderEndClickListener(ComicSingleRecommendLayoutV2 comicSingleRecommendLayoutV2, BaseCellModel baseCellModel) {
        this.layout = comicSingleRecommendLayoutV2;
        this.cellModel = baseCellModel;
    }

    @Override
    public final void onClick(View view) {
        AppNavigator appNavigator = AppNavigator.INSTANCE;
        Context context = layout.getContext();
        // The book id is read from the layout at click time, not when the listener is built.
        String bookId = layout.bookId;
        PageRecorder pageRecorder = AppUtils.getPageRecordFromObject(layout.getContext());
        if (pageRecorder != null) {
            BaseCellModel baseCellModel = cellModel;
            Map<String, Serializable> map = pageRecorder.extraInfo;
            String str = "";
            // A null cell model and a null English cell name both become the empty string, so
            // reader_end_module_name is always written.
            String cellEngName = baseCellModel == null ? null : baseCellModel.getCellEngName();
            if (cellEngName == null) {
                cellEngName = str;
            }
            map.put("reader_end_module_name", cellEngName);
            Integer cellType = baseCellModel == null ? null : baseCellModel.getCellType();
            int value = NovelShowType.WD_ONE_N.getValue();
            PlanSource planSource = null;
            // Only a cell whose type equals NovelShowType.WD_ONE_N gets a plan source. Any other
            // type, or a null type, leaves recommend_type as the empty string, as does a plan
            // source whose value is null.
            if (cellType != null && cellType.intValue() == value) {
                planSource = PlanSource.COMIC_BOOK_END_ONE_N;
            }
            if (planSource != null) {
                String planValue = planSource.getValue();
                if (planValue != null) {
                    str = planValue;
                }
            }
            map.put("recommend_type", str);
            map.put("from_genre", 1);
            // The comic type is derived from the layout's comicClient rather than from the tapped
            // cell.
            map.put("from_comic_type", ComicPageUtilsKt.getComicShowType(layout.comicClient));
        } else {
            pageRecorder = null;
        }
        appNavigator.openComicBookendRecommend(context, bookId, pageRecorder, "book_end");
    }
}
