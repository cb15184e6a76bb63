/*
 * Receives the loaded recommendation cells and fills the layoutRecommend2 block from the first
 * cell. If that cell is a BookListCell with a non-empty book list, it registers a show callback,
 * makes the block visible, and binds the title, show-more and grid. It then stores the cell on the
 * layout and reports the show duration. Any other first cell hides the block. A null or empty list
 * leaves the block's visibility unchanged.
 */
package app.comic.bookend.action;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bookend.plan.PlanSource;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.image.AppLog2;
import app.monitor.util.MonitorUtils;

import com.fenrivel.novel.feature.comic.recommend.bookend.ComicBookEndDoubleRecommendLayout;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class DoubleRecommendSuccessConsumer<T> implements Consumer {

	public final ComicBookEndDoubleRecommendLayout layout;

	public DoubleRecommendSuccessConsumer(ComicBookEndDoubleRecommendLayout layout) {
		this.layout = layout;
	}

	@Override
	public void accept(Object it) {
		List list = (List) it;
		int entryConstantZero;
		AppLog2.infoLog(layout.getTAG(), "loadRecommendData success");
		// The flag is 0 only for a non-empty list, so null and empty lists skip all binding.
		if (list != null && !list.isEmpty()) {
			entryConstantZero = 0;
		} else {
			entryConstantZero = 1;
		}
		if (entryConstantZero == 0) {
			{
				// Only the first cell is read, and any later cells are ignored.
				BaseCellModel cell = (BaseCellModel) list.get(0);
				if (cell != null && cell instanceof BookListCell) {
					BookListCell bookListCell = (BookListCell) cell;
					if (!app.util.CollectionUtils.isEmpty(bookListCell.getBookList())) {
						int layoutRecommend2 = com.fenrivel.novel.feature.comic.R.id.layoutRecommend2;
						View view = layout.findCachedViewById(layoutRecommend2);
						layout.observeShow(view, new Recommend2ShowCallback(layout));
						layout.findCachedViewById(layoutRecommend2).setVisibility(View.VISIBLE);
						((TextView) layout.findCachedViewById(layoutRecommend2).findViewById(R.id.textViewRecommend))
								.setText(bookListCell.getCellName());
						View showMore = layout.findCachedViewById(layoutRecommend2).findViewById(R.id.layout_show_more);
						layout.bindShowMore(showMore, cell, layout.bookEndType);
						PlanSource planSource = layout.bookEndType;
						// Column count depends on the plan source
						int spanCount;
						// A COMIC_BOOK_END_HORIZONTAL plan source gives 6 columns, and any other
						// source, including null, gives 3.
						switch (planSource == PlanSource.COMIC_BOOK_END_HORIZONTAL ? 1 : 0) {
							case 1:
								spanCount = 6;
								break;
							default:
								spanCount = 3;
								break;
						}
						View recyclerView = layout.findCachedViewById(layoutRecommend2).findViewById(R.id.recyclerRecommend);
						layout.bindRecyclerView((RecyclerView) recyclerView, bookListCell.getCellType(),
								bookListCell.getBookList(), cell, spanCount);
						// The ready flag and model are set only on this fully bound path, before
						// reportShowDuration runs.
						layout.recommendReady = true;
						layout.recommendModel = cell;
						layout.reportShowDuration();
					} else {
						layout.findCachedViewById(com.fenrivel.novel.feature.comic.R.id.layoutRecommend2)
								.setVisibility(View.GONE);
					}
				} else {
					layout.findCachedViewById(com.fenrivel.novel.feature.comic.R.id.layoutRecommend2)
							.setVisibility(View.GONE);
				}
			}
		}
		// This runs after every success, whatever the list held, including null or empty.
		ComicBookEndDoubleRecommendLayout.showBetweenLayout(layout);
	}
}
