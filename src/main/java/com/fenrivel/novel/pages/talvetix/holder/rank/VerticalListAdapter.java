/*
 * Shows one page of a ranked book list inside a vertical RecyclerView. Each row displays the
 * cover, title, recommendation text, an optional second line and a rank badge. The adapter's items
 * and page are filled from outside. Each BookViewHolder turns page and row index into an overall
 * rank, reports every bind to the OnBookActionListener, and hands itself back as a
 * StringPairCallback. When a book is disliked through onPairSelected, the row is greyed out and
 * its text is replaced in place.
 */
package com.fenrivel.novel.pages.talvetix.holder.rank;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.book.model.ItemDataModel;
import app.book.dislike.DislikeManager;
import app.talvetix.listeners.StringPairCallback;
import app.widget.span.VerticalImageSpan;
import app.consent.ui.ViewInflater;

import com.fenrivel.novel.pages.base.widget.BookCoverView;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@SuppressLint("NotifyDataSetChanged")
public final class VerticalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    /**
     * Multiplied by page to turn a row index into an overall rank, so it must match the number of
     * books handed to each page.
     */
    public final int pageSize; // 每页书籍数量

    public final VerticalListAdapter.OnBookActionListener listener;

    /**
     * Starts at 0 and is assigned from outside before notifyDataSetChanged, together with the new
     * items; rank badges read it during each bind.
     */
    public int page; // 页码

    /**
     * Holds only the current page's books; it is cleared and refilled in place, so the list object
     * itself never changes.
     */
    public final List<ItemDataModel> items;

    public VerticalListAdapter(Context context, int pageSize, VerticalListAdapter.OnBookActionListener listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.pageSize = pageSize;
        this.listener = listener;
        this.items = (List) (new ArrayList());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VerticalListAdapter.BookViewHolder holder = (VerticalListAdapter.BookViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Guards against a position that no longer exists in items, for example while a refill is
        // in progress; such a row is left as it was.
        if (position < this.items.size()) {
            ItemDataModel data = this.items.get(position);
            Intrinsics.checkNotNullParameter(data, "data");
            // The holder keeps its book and position so that a later onPairSelected call can
            // rebind the same row without the adapter.
            holder.data = data;
            holder.position = position;
            holder.bindData(data, position, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = ViewInflater.inflateView(parent.getContext(), R.layout.item_book_grid_3x4_v2, parent, false);
        return new VerticalListAdapter.BookViewHolder(view);
    }

    // 书籍 ViewHolder
    public final class BookViewHolder extends RecyclerView.ViewHolder implements StringPairCallback {
        public final TextView titleView; // 书籍标题

        public final BookCoverView coverView; // 书籍封面

        public final TextView infoView; // 书籍信息

        /**
         * Shows secondRecommend; its visibility is decided at the end of bindData.
         */
        public final TextView updateView;

        public final ViewGroup rankContainer; // 排名容器

        public ItemDataModel data; // 书籍数据

        /**
         * Stays -1 until the first bind; onPairSelected skips the rebind while it is negative.
         */
        public int position; // 书籍位置

        public BookViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.tv_book_name);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_book_name)");
            this.titleView = (TextView) view;
            view = itemView.findViewById(R.id.book_cover);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.book_cover)");
            this.coverView = (BookCoverView) view;
            view = itemView.findViewById(R.id.tv_book_info);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_book_info)");
            this.infoView = (TextView) view;
            view = itemView.findViewById(R.id.tv_book_update);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.tv_book_update)");
            this.updateView = (TextView) view;
            view = itemView.findViewById(R.id.rank_bg_container);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.rank_bg_container)");
            this.rankContainer = (ViewGroup) view;
            this.position = -1;
        }

        // 绑定数据到 ViewHolder
        public final void bindData(ItemDataModel data, int index, boolean isUpdate) {
            // A negative index binds nothing and does not notify the listener.
            if (index >= 0) {
                // The update path only redraws if the model was marked dirty, and it clears the
                // flag. A refresh on a clean model therefore returns at once without touching any
                // view.
                if (isUpdate) {
                    boolean wasDirty = data.dirty;
                    data.dirty = false;
                    if (!wasDirty) {
                        return;
                    }
                }

                // Disliked books are drawn at 60% opacity, and normal rows are reset to full
                // opacity, because recycled views may carry the faded state.
                if (data.selected) {
                    this.itemView.setAlpha(0.6F);
                } else {
                    this.itemView.setAlpha(1.0F);
                }

                this.titleView.setText(data.bookName);
                BookCoverView coverView = this.coverView;
                // Cover loading and the comic label run only on a full bind; an in-place update
                // leaves the existing cover alone.
                if (!isUpdate) {
                    listener.onCoverBound(coverView, data, true);
                    coverView.updateComicLabel(data.isComic(), true, data.bookIcon);
                }

                String firstRecommend = data.firstRecommend;
                String secondRecommend = data.secondRecommend;
                String shortRecommend;
                if (firstRecommend != null) {
                    // Split always yields at least one element, so parts.get(0) is safe. For
                    // example, "Fast-paced , full of twists" gives "Fast-paced" after trimming.
                    List parts = StringsKt.split(firstRecommend, new String[]{","}, false, 0);
                    shortRecommend = StringsKt.trim((CharSequence) (String) parts.get(0)).toString();
                } else {
                    shortRecommend = null;
                }
                // A disliked book replaces the recommendation with the disliked subtitle. An icon
                // is put in front of the text when the drawable exists; otherwise the text is
                // plain.
                if (data.selected) {
                    Drawable icon = ContextCompat.getDrawable(context, R.drawable.icon_rank_dislike);
                    Drawable boundedIcon = null;
                    if (icon != null) {
                        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                        boundedIcon = icon;
                    }

                    String subtitle = context.getString(R.string.dislike_disliked_status_subtitle);
                    Intrinsics.checkNotNullExpressionValue(subtitle, "context.getString(R.stri\u2026disliked_status_subtitle)");
                    if (boundedIcon == null) {
                        this.infoView.setText((CharSequence) context.getString(R.string.dislike_disliked_status_subtitle));
                    } else {
                        StringBuilder builder = new StringBuilder(subtitle);
                        // Prepends one placeholder character plus a space, so the image span can
                        // replace exactly index 0.
                        builder.insert(0, "\ufffc ");
                        VerticalImageSpan span = new VerticalImageSpan(boundedIcon);
                        SpannableString spannable = new SpannableString(builder.toString());
                        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, and the span covers only the
                        // placeholder character.
                        spannable.setSpan(span, 0, 1, 17);
                        this.infoView.setText((CharSequence) spannable);
                    }
                } else {
                    // The full recommendation is shown first; the pre-draw listener below may
                    // shorten it once the line count is known.
                    this.infoView.setText((CharSequence) firstRecommend);
                }

                VerticalListAdapter listAdapter = VerticalListAdapter.this;
                ViewGroup container = rankContainer;
                // Worked example: page 2, pageSize 4 and index 1 give rank 9. The badge then shows
                // "10" with the generic background.
                int rank = listAdapter.page * listAdapter.pageSize + index;
                View rankView = container.findViewById(R.id.iv_rank_bg);
                Intrinsics.checkNotNullExpressionValue(rankView, "mRankIcon.findViewById(R.id.iv_rank_bg)");
                ImageView rankBackground = (ImageView) rankView;
                rankView = container.findViewById(R.id.tv_rank_no);
                Intrinsics.checkNotNullExpressionValue(rankView, "mRankIcon.findViewById(R.id.tv_rank_no)");
                TextView rankNumber = (TextView) rankView;
                int rankDrawable;
                // Only the first three overall ranks, 0 to 2, get their own badge image, so only
                // the first page can show them.
                switch (rank) {
                    case 0:
                        rankDrawable = R.drawable.sources_rankings_1;
                        break;
                    case 1:
                        rankDrawable = R.drawable.sources_rankings_2;
                        break;
                    case 2:
                        rankDrawable = R.drawable.sources_rankings_3;
                        break;
                    default:
                        rankDrawable = R.drawable.sources_rankings_x;
                }

                rankBackground.setImageResource(rankDrawable);
                rankNumber.setText((CharSequence) String.valueOf(rank + 1));
                // The top three get white text on their badges and every later rank gets opaque
                // black (ARGB 0xFF000000).
                if (rank >= 3) {
                    rankNumber.setTextColor(-16777216);
                } else {
                    rankNumber.setTextColor(-1);
                }

                // If a second line exists but the book is disliked, the view is made INVISIBLE so
                // the row keeps its height. With no second line it is GONE.
                boolean hasSecondRecommend = secondRecommend != null && secondRecommend.length() != 0;
                if (hasSecondRecommend && !data.selected) {
                    this.updateView.setText((CharSequence) secondRecommend);
                    this.updateView.setVisibility(View.VISIBLE);
                } else {
                    this.updateView.setVisibility(hasSecondRecommend ? View.INVISIBLE : View.GONE);
                }

                // The line count is measured at up to two lines before the listener caps the view
                // at one.
                this.infoView.setMaxLines(2);
                // The listener is added only on a full bind, so in-place updates do not stack
                // extra listeners.
                if (!isUpdate) {
                    final String collapsedText = shortRecommend;
                    // 推荐语超过一行时只显示第一段
                    this.infoView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Removing the listener first makes it run once, on the first draw
                            // after the bind.
                            infoView.getViewTreeObserver().removeOnPreDrawListener(this);
                            int lineCount = infoView.getLineCount();
                            infoView.setMaxLines(1);
                            // If the text wraps, the line is capped and replaced by the first
                            // comma segment, unless the book is disliked.
                            if (lineCount > 1 && firstRecommend != null && !data.selected) {
                                infoView.setText((CharSequence) collapsedText);
                            }

                            return true;
                        }
                    });
                }

                VerticalListAdapter.OnBookActionListener bookListener = listener;
                // The rank passed here is zero-based and counts across pages. Passing this holder
                // as the callback lets the listener report a dislike back to this row.
                bookListener.onItemBound(this, data, page * pageSize + index, (StringPairCallback) this);
            }
        }

        // 书籍被标记为不喜欢时刷新
        @Override
        public void onPairSelected(String reason, String bookId) {
            // A matching bookId marks the book disliked directly. Otherwise the book is marked
            // when its id appears among DislikeManager's disliked ids. Either way, a book that is
            // not disliked is left untouched.
            Intrinsics.checkNotNullParameter(reason, "reason");
            ItemDataModel current = this.data;
            if (current != null) {
                if (bookId != null && Intrinsics.areEqual(current.bookId, bookId)) {
                    current.setSelected(true);
                } else {
                    Iterator iterator = DislikeManager.INSTANCE.getDislikedBookIds().iterator();

                    while(iterator.hasNext()) {
                        String dislikedId = (String)iterator.next();
                        if (Intrinsics.areEqual(dislikedId, current.bookId)) {
                            current.setSelected(true);
                        }
                    }
                }

                // The row is rebound with isUpdate true, so it redraws only if the model was
                // marked dirty.
                if (current.selected) {
                    int currentPosition = this.position;
                    if (currentPosition >= 0) {
                        this.bindData(current, currentPosition, true);
                    }
                }

            }
        }
    }

    /**
     * Lets the host load covers, react to each bound row and learn when the user swipes forward
     * past half a page.
     */
    public interface OnBookActionListener {
        void onCoverBound(BookCoverView coverView, ItemDataModel data, boolean fullBind);

        void onItemBound(RecyclerView.ViewHolder holder, ItemDataModel data, int rank, StringPairCallback callback);

        void onPageSwiped();
    }
}
