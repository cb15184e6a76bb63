/*
 * Fills the layoutRecommend1 block from the first cell of a successful load. The cell must be a
 * BookListCell with at least three books. In that case it registers a show callback, shows the
 * block, sets an optional subtitle and a formatted 12sp title, binds show-more with
 * continueReadType, and binds a 3-column grid. It then stores the cell as lastRecommendModel and
 * reports the show duration. A different cell type or fewer books hides the block, a null or empty
 * list leaves it as it was, and showBetweenLayout always runs last.
 */
package app.comic.bookend.action;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.image.AppLog2;
import app.monitor.util.MonitorUtils;

import com.fenrivel.novel.feature.comic.recommend.bookend.ComicBookEndDoubleRecommendLayout;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class SingleRecommendSuccessConsumer<T> implements Consumer {

	public final ComicBookEndDoubleRecommendLayout layout;

	public SingleRecommendSuccessConsumer(ComicBookEndDoubleRecommendLayout layout) {
		this.layout = layout;
	}

	@Override
	public void accept(Object it) {
		List list = (List) it;
		int entryConstantZero;
		AppLog2.infoLog(layout.getTAG(), "loadRecommendData success");
		if (list != null && !list.isEmpty()) {
			entryConstantZero = 0;
		} else {
			entryConstantZero = 1;
		}
		if (entryConstantZero == 0) {
			{
				BaseCellModel cell = (BaseCellModel) list.get(0);
				if (cell != null && cell instanceof BookListCell) {
					BookListCell bookListCell = (BookListCell) cell;
					// The minimum is three books, so a list of 2 hides the block just as an empty
					// one does.
					if (!app.util.CollectionUtils.isEmpty(bookListCell.getBookList()) && bookListCell.getBookList().size() >= 3) {
						int layoutRecommend1 = com.fenrivel.novel.feature.comic.R.id.layoutRecommend1;
						View view = layout.findCachedViewById(layoutRecommend1);
						layout.observeShow(view, new Recommend1ShowCallback(layout));
						layout.findCachedViewById(layoutRecommend1).setVisibility(View.VISIBLE);
						CharSequence subTitle = bookListCell.getSubTitle();
						// The subtitle view is shown only for non-empty text, and otherwise its
						// visibility is left as it was.
						if (subTitle != null && subTitle.length() != 0) {
							TextView subTitleView = (TextView) layout.findCachedViewById(layoutRecommend1)
									.findViewById(R.id.tv_subtitle);
							subTitleView.setVisibility(View.VISIBLE);
							subTitleView.setText(subTitle);
						}
						TextView titleView = (TextView) layout.findCachedViewById(layoutRecommend1)
								.findViewById(R.id.textViewRecommend);
						titleView.setText(layout.formatCellName(bookListCell.getCellName()));
						// TextView.setTextSize(float) takes scaled-pixel units.
						titleView.setTextSize(12.0F);
						View showMore = layout.findCachedViewById(layoutRecommend1).findViewById(R.id.layout_show_more);
						layout.bindShowMore(showMore, cell, layout.continueReadType);
						View recyclerView = layout.findCachedViewById(layoutRecommend1).findViewById(R.id.recyclerRecommend);
						// The column count is fixed at 3 here, unlike the double-recommend
						// consumer, which chooses it by plan source.
						layout.bindRecyclerView((RecyclerView) recyclerView, bookListCell.getCellType(),
								bookListCell.getBookList(), cell, 3);
						layout.recommendReady = true;
						layout.lastRecommendModel = cell;
						layout.reportShowDuration();
					} else {
						layout.findCachedViewById(com.fenrivel.novel.feature.comic.R.id.layoutRecommend1)
								.setVisibility(View.GONE);
					}
				} else {
					layout.findCachedViewById(com.fenrivel.novel.feature.comic.R.id.layoutRecommend1)
							.setVisibility(View.GONE);
				}
			}
		}
		// This runs after every success, including for null or empty lists.
		ComicBookEndDoubleRecommendLayout.showBetweenLayout(layout);
	}
}
