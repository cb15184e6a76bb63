/*
 * Runs as a no-argument Kotlin function when the single-recommend view is shown. When the layout's
 * recommendShown is set, it reports "show_recommend_module" with the book id, the last recommend
 * model's reason and English cell name, and the comic genre value. When the flag is unset, nothing
 * is reported. It returns Unit on both paths.
 */
package app.comic.bookend.action;

import app.book.model.BookCategory;
import app.talvetix.cell.BaseCellModel;
import app.image.AppLog2;
import app.report2.ReportManager;

import analytics.event.Params;

import com.fenrivel.novel.feature.comic.recommend.bookend.ComicBookEndSingleRecommendLayoutV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SingleRecommendShownReporter extends Lambda implements Function0 {

	public final ComicBookEndSingleRecommendLayoutV2 layout;

	public SingleRecommendShownReporter(ComicBookEndSingleRecommendLayoutV2 layout) {
		// Arity 0 matches the Function0 interface.
		super(0);
		this.layout = layout;
	}

	@Override
	public Object invoke() {
		AppLog2.debugLog(layout.getTAG(), "recommendView show");
		if (layout.recommendShown) {
			String bookId = this.layout.getBookId();
			BaseCellModel cell = this.layout.lastRecommendModel;
			// The reason defaults to "common" when there is no model or the model's reason is
			// null.
			String recommendReason = "common";
			if (cell != null) {
				recommendReason = cell.getRecommendReason();
				if (recommendReason == null) {
					recommendReason = "common";
				}
			}
			BaseCellModel cellForEngName = this.layout.lastRecommendModel;
			String cellEngName = null;
			if (cellForEngName != null) {
				cellEngName = cellForEngName.getCellEngName();
			}
			int genre = BookCategory.COMIC.getValue();
			Params params = new Params();
			params.put("book_id", bookId);
			params.put("recommend_reason", recommendReason);
			// The module-name key is left out entirely when the model or its English name is null.
			if (cellEngName != null) {
				params.put("reader_end_module_name", cellEngName);
			}
			params.put("genre", genre);
			ReportManager.reportEvent("show_recommend_module", params);
		}
		return Unit.INSTANCE;
	}
}
