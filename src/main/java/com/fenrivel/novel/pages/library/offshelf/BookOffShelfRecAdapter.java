/*
 * Binds recommended-book cards on the off-shelf page and wires two kinds of tracking onto each
 * bound view. After the base adapter binds a position, a click handler fills a PageRecorder and
 * opens the book detail page, passing the whole items list along. The same click then reports a
 * click_book event with matching fields. Exposure tracking depends on the view's tag slot: the
 * pre-draw listener stored there from an earlier bind is removed first, and a new
 * BookExposureListener is stored and registered only for items whose flag is false.
 */
package com.fenrivel.novel.pages.library.offshelf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import analytics.event.Params;
import app.book.model.BookCategory;
import app.book.model.ItemDataModel;
import app.talvetix.cell.BaseCellModel;
import app.library.offshelf.BookExposureListener;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.util.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.common.adapter.ReaderRecommendAdapter;

import ebooks.reader.mytopia.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The recommend model is checked for null but not stored; only fromBookId and enterFrom are kept,
 * and both feed every click and report from this adapter.
 */
public final class BookOffShelfRecAdapter extends ReaderRecommendAdapter {

    public final String fromBookId;
    public final String enterFrom;

    public BookOffShelfRecAdapter(BaseCellModel recommendModel, String fromBookId, String enterFrom) {
        super(R.layout.item_reader_bookend_recommend);
        Intrinsics.checkNotNullParameter(recommendModel, "recommendModel");
        Intrinsics.checkNotNullParameter(fromBookId, "fromBookId");
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");

        this.fromBookId = fromBookId;
        this.enterFrom = enterFrom;
    }

    @Override
    public boolean isNightMode() {
        // Cards from this adapter always use day styling, whatever the reader's theme.
        return false;
    }

    @Override
    public int getBookType() {
        return BookCategory.NOVEL.getValue();
    }

    @Override
    public View createItemView(Context context, int layoutId, ViewGroup root, boolean attachParent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The root and attachParent flags are passed straight through; the null check throws if
        // inflation yields no view.
        View view = LayoutInflater.from(context).inflate(layoutId, root, attachParent);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(la…utId, root, attachParent)");
        return view;
    }

    @Override
    public void onBindViewHolder(ReaderRecommendAdapter.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        // getOrNull returns null for a position outside items, so binding stops after the base
        // bind and skips the click and exposure setup below.
        ItemDataModel item = CollectionsKt.getOrNull(this.items, position);
        if (item == null) {
            return;
        }

        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        AppUtils.setClickWithFeedback$default(itemView, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);

                PageRecorder recorder = new PageRecorder();
                String fromBookId = BookOffShelfRecAdapter.this.fromBookId;
                recorder.paramMap.put("from_book_id", fromBookId);
                recorder.paramMap.put("module_name", "ban_book_more");
                String enterFrom = BookOffShelfRecAdapter.this.enterFrom;
                recorder.paramMap.put("position", enterFrom);
                // Rank is one-based: position 0 is reported as "1". position is captured at bind
                // time, so it reflects the slot the view was bound for.
                String rank = String.valueOf(position + 1);
                recorder.paramMap.put("rank", rank);
                recorder.paramMap.put("detail_type", "page");

                // The full items list goes to the detail page together with the recorder that
                // carries the module, position and rank fields.
                AppNavigator.openBookDetail$default(AppNavigator.INSTANCE, holder.itemView.getContext(), item.bookId, recorder, null, 0, 0, false, null, null, null, false, BookOffShelfRecAdapter.this.items, null, null, null, null, null, null, 260088);
                BookOffShelfRecAdapter adapter = BookOffShelfRecAdapter.this;
                String bookId = item.bookId;
                String fromId = adapter.fromBookId;
                String enterFromValue = adapter.enterFrom;
                int index = position;
                Params params = new Params();
                params.put("book_id", bookId);
                params.put("module_name", "ban_book_more");
                params.put("from_book_id", fromId);
                params.put("position", enterFromValue);
                // The event sends rank as an int, while the recorder above holds the same
                // one-based value as a string.
                params.put("rank", index + 1);
                ReportManager.reportEvent("click_book", params);
            }
        }, 1, 0.0F, 0, null, null, 60);

        // A recycled view may still carry the listener from its previous item, so it is removed
        // before anything new is attached. This keeps at most one exposure listener per view.
        Object o = holder.itemView.getTag(R.id.item_on_preDraw_listener);
        if (o instanceof ViewTreeObserver.OnPreDrawListener) {
            holder.itemView.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) o);
        }
        // Items with flag set get no new listener; the old one has already been removed above.
        if (item.flag) {
            return;
        }

        // Replace any listener left on this reused view and report exposure before the next draw
        BookExposureListener listener = new BookExposureListener(item, holder, this, position);
        holder.itemView.setTag(R.id.item_on_preDraw_listener, listener);
        holder.itemView.getViewTreeObserver().addOnPreDrawListener(listener);
    }
}
