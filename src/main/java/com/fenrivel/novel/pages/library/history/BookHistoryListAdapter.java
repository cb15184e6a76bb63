/*
 * Builds and binds the reading-history rows of a header/footer RecyclerView adapter.
 * onCreateContentViewHolder inflates a BookHistoryViewHolder for each row. bind fills the cover,
 * title, status and a relative read time, wires a throttled add-to-shelf button and a row click,
 * and greys the row out for off-shelf or removed books. Each bind also builds one analytics event
 * that both the click listener and a pre-draw listener use. The pre-draw listener is stored as a
 * view tag, so a recycled holder can drop the previous book's listener before attaching a new one
 * for a book not yet reported.
 */
package com.fenrivel.novel.pages.library.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import kotlin.jvm.internal.Intrinsics;
import shared.app.base.report.ChannelInfo;
import shared.app.base.util.RxViewUtils;
import shared.app.novel.pages.library.history.AddShelfClickConsumer;
import app.anim.margin.BookHistoryItem;
import app.library.filter.ui.HistoryItemClickListener;
import shared.app.novel.pages.library.history.HistoryShowPreDrawListener;
import shared.app.novel.service.locator.ServiceLocator;
import shared.ui.kit.internal.utils.ApiServiceLocator;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class BookHistoryListAdapter extends RecyclerHeaderFooterAdapter<BookHistoryItem> {

    public final ChannelInfo eventLogger;

    /**
     * Insertion-ordered, duplicate-free set of ids, created empty for each adapter.
     */
    public final Set<String> pendingIds;

    public BookHistoryListAdapter(ChannelInfo eventLogger) {
        this.eventLogger = eventLogger;
        pendingIds = new LinkedHashSet<>();
    }

    /**
     * The view type argument is ignored, so every content row uses the same layout and holder. A
     * null parent fails the parameter check before inflation.
     */
    @Override
    public AbsRecyclerViewHolder<BookHistoryItem> onCreateContentViewHolder(ViewGroup viewGroup,
                                           int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        return new BookHistoryViewHolder(viewGroup) {
        };
    }

    /**
     * Declared with the raw AbsRecyclerViewHolder type, so bind receives Object and casts it. The
     * view lookups run once per holder, after the superclass constructor has stored itemView.
     */
    public class BookHistoryViewHolder extends AbsRecyclerViewHolder {
        public final BookCoverView coverView  = itemView.findViewById(R.id.book_cover);
        public final TextView      nameView   = itemView.findViewById(R.id.tv_book_name);
        public final TextView      infoView   = itemView.findViewById(R.id.tv_book_info);
        public final TextView      readTimeView = itemView.findViewById(R.id.tv_read_time);
        public final View coverContainerView = itemView.findViewById(R.id.view_book_cover);


        public final ImageView addShelfView = itemView.findViewById(R.id.add_bookshelf);

        public BookHistoryViewHolder(ViewGroup viewGroup) {
            // Inflates without attaching to the parent, since the RecyclerView attaches the row
            // itself.
            super(LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.item_book_history, viewGroup, false));
        }


        @Override
        public void bind(Object obj, int i) {
            // A null item skips everything below, so the row keeps whatever content it showed
            // before.
            final BookHistoryItem data = (BookHistoryItem) obj;
            if (data != null) {
                BookCoverView.loadCover(this.coverView, data.bookProgress.coverUrl, null, 2);
                TextView textView = this.nameView;
                Intrinsics.checkExpressionValueIsNotNull(textView, "mBookName");
                textView.setText(data.bookProgress.bookName);
                TextView textView2 = this.infoView;
                Intrinsics.checkExpressionValueIsNotNull(textView2, "mBookStatus");
                textView2.setText(getContext().getString(data.bookProgress.completed ? R.string.common_book_status_completed : R.string.common_book_status_ongoing));
                TextView textView3 = this.readTimeView;
                Intrinsics.checkExpressionValueIsNotNull(textView3, "mReadTime");
                // The relative read time comes from elapsed milliseconds: under 60,000 shows now,
                // under 3,600,000 shows whole minutes, under 86,400,000 shows a plural hour count,
                // and anything longer shows the read date as yyyy-MM-dd. For example, 150,000 ms
                // gives 2 minutes and 7,200,000 ms gives 2 hours. A read time in the future makes
                // elapsed negative, which also shows now.
                long readTime = data.bookProgress.readTime;
                long elapsed = System.currentTimeMillis() - readTime;
                String string = elapsed < 60000 ? BaseApplication.getAppContext().getString(R.string.library_history_readtime_now) : elapsed < 3600000 ? BaseApplication.getAppContext().getString(R.string.library_history_readtime_min, Long.valueOf(elapsed / 60000)) : elapsed < 86400000 ? BaseApplication.getAppContext().getResources().getQuantityString(R.plurals.library_history_readtime_hour, (int) (elapsed / 3600000), Integer.valueOf((int) (elapsed / 3600000))) : BaseApplication.getAppContext().getString(R.string.library_history_readtime_date, ApiServiceLocator.formatTime(readTime, "yyyy-MM-dd"));
                textView3.setText(string);
                this.addShelfView.setImageResource(R.drawable.ic_book_history_add_shelf_selector);
                ImageView imageView = this.addShelfView;
                Intrinsics.checkExpressionValueIsNotNull(imageView, "mAddBookShelf");
                // The selected state mirrors whether the book is already on the shelf, so the
                // selector drawable switches its icon.
                imageView.setSelected(data.inBookshelf);

                // throttleFirst keeps the first tap and drops further taps for 500 ms, so a quick
                // double tap issues one shelf action.
                RxViewUtils.clicks(this.addShelfView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new AddShelfClickConsumer(data, this, data, i));
                // The normal look applies only when no off-shelf state is set and the item is not
                // removed. Otherwise the overlay shows, the title turns grey and the shelf icon
                // gets a translucent white tint.
                if (!ApiServiceLocator.isSet((Object) data.bookProgress.offShelfState) && !data.removed) {
                    View view = this.coverContainerView;
                    Intrinsics.checkExpressionValueIsNotNull(view, "mOffShelfView");
                    view.setVisibility(8);
                    TextView textView4 = this.nameView;
                    Context context = getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "context");
                    textView4.setTextColor(context.getResources().getColor(R.color.black_text));
                    // Clears a tint that an earlier off-shelf item may have left on this recycled
                    // view.
                    this.addShelfView.clearColorFilter();
                } else {
                    View view2 = this.coverContainerView;
                    Intrinsics.checkExpressionValueIsNotNull(view2, "mOffShelfView");
                    view2.setVisibility(0);
                    TextView textView5 = this.nameView;
                    Context context2 = getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                    textView5.setTextColor(context2.getResources().getColor(R.color.color_888888));
                    ImageView imageView2 = this.addShelfView;
                    Context context3 = getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context3, "context");
                    imageView2.setColorFilter(context3.getResources().getColor(R.color.color_99FFFFFF));
                }

                ChannelInfo channelInfo = BookHistoryListAdapter.this.eventLogger;
                // One event per bind carries the module, a 1-based rank, an optional pool id, the
                // book id and a download flag. The same map instance goes to both the click
                // listener and the show listener.
                ChannelInfo event = new ChannelInfo("", "", "");
                event.params.put("module_name", "read_history");
                // Adapter position 0 is reported as rank 1.
                Integer num = i + 1;
                event.params.put("rank", num);
                // The pool id is added only when it is positive, so a zero or negative id leaves
                // the key absent.
                if (data.poolId > 0) {
                    String valueOf = String.valueOf(data.poolId);
                    event.params.put("pool_id", valueOf);
                }
                String valueOf2 = data.bookProgress.bookId;
                event.params.put("book_id", valueOf2);
                // has_download is the string true only when the download service reports status
                // 200 for this book.
                String valueOf3 = String.valueOf(ServiceLocator.getService(IBookDownload.class).getDownloadStatus(data.bookProgress.bookId) == 200);
                event.params.put("has_download", valueOf3);
                this.itemView.setOnClickListener(new HistoryItemClickListener(data, event, this, data, i));
                String bookId = data.bookProgress.bookId;
                Intrinsics.checkExpressionValueIsNotNull(bookId, "data.bookProgress.bookId");
                // A recycled holder still carries the listener tagged by an earlier bind. Removing
                // it first stops a stale listener from firing for the previous book.
                Object tag = this.itemView.getTag(R.id.item_on_preDraw_listener);
                if (tag instanceof ViewTreeObserver.OnPreDrawListener) {
                    View view3 = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view3, "viewHolder.itemView");
                    view3.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) tag);
                    this.itemView.setTag(R.id.item_on_preDraw_listener, null);
                }
                // Only items not yet marked reported get a show listener. The listener is tagged
                // so that the next bind of this holder can find and remove it.
                if (!data.reported) {
                    HistoryShowPreDrawListener preDrawListener = new HistoryShowPreDrawListener(this, data, this, bookId, event);
                    this.itemView.setTag(R.id.item_on_preDraw_listener, preDrawListener);
                    View view4 = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(view4, "viewHolder.itemView");
                    view4.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
                }
            }
        }
    }
}
