/*
 * Reports a single "show_book" exposure event for one recommended book item in a RecyclerView. It
 * is registered as a pre-draw listener on the item's view tree, so it checks before each draw
 * whether the item view has a visible area on screen and a screen location other than the origin.
 * When both hold, it builds the event from the adapter's recommend model, data list and filter
 * params and reports it. It then sets the shared state flag and unregisters itself. If the flag is
 * already set, it only unregisters, so a flagged state object produces no further report.
 */
package app.comic.bookend.action;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import analytics.event.Params;

import app.book.model.SerializableBase;
import app.report2.PageRecorder;
import app.report2.ReportManager;

import com.fenrivel.novel.feature.comic.recommend.bookend.CommonComicBookEndAdapter;

import java.util.HashMap;

public final class BookExposureListener implements ViewTreeObserver.OnPreDrawListener {
	public final SerializableBase state;
	public final RecyclerView.ViewHolder holder;
	public final CommonComicBookEndAdapter adapter;
	public final String fromId;
	public final int genre;
	public final int position;
	public final String tabName;
	public final PageRecorder trackParams;

	public BookExposureListener(SerializableBase state, RecyclerView.ViewHolder holder,
						 CommonComicBookEndAdapter adapter, String fromId, int genre, int position,
						 String tabName, PageRecorder trackParams) {
		this.state = state;
		this.holder = holder;
		this.adapter = adapter;
		this.fromId = fromId;
		this.genre = genre;
		this.position = position;
		this.tabName = tabName;
		this.trackParams = trackParams;
	}

	@Override
	public boolean onPreDraw() {
		if (!state.flag) {
			Rect rect = new Rect();
			boolean isVisible = holder.itemView.getGlobalVisibleRect(rect);
			int[] number = new int[2];
			holder.itemView.getLocationOnScreen(number);
			// A view still at the screen origin is not laid out yet
			boolean isMinus = number[0] == 0 && number[1] == 0;
			if (isVisible && !isMinus) {
				String recommendReason = adapter.recommendModel.getRecommendReason();
				if (recommendReason == null) {
					recommendReason = "common";
				}
				// The position must be a valid index into adapter.dataList, or get throws.
				String bookId = adapter.dataList.get(position).bookId;
				PageRecorder recorder = adapter.addFilterParams(trackParams);
				java.util.Map<String, String> recommendInfo = adapter.recommendInfo;
				Integer fromGenre = 1;
				Params params = new Params();
				params.put("tab_name", tabName);
				params.put("module_name", "reader_end");
				params.putAll(recorder);
				params.put("book_id", bookId);
				params.put("genre", genre);
				// Rank is 1-based, so position 0 is reported as "1".
				params.put("rank", String.valueOf(position + 1));
				params.put("from_id", fromId);
				params.put("recommend_reason", recommendReason);
				params.put("recommend_info", recommendInfo);
				params.put("from_genre", fromGenre);
				ReportManager.reportEvent("show_book", params);
				state.flag = true;
				// Unregistering after the report stops the visibility check from running on later
				// frames.
				holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
			}
		} else {
			holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
		}
		// Returning true lets the pending draw go ahead on every path.
		return true;
	}

}
