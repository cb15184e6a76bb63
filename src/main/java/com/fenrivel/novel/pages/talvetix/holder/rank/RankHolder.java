/*
 * Shows a ranking card as a horizontally paged list in which each page stacks up to three book
 * rows with their rank numbers. RankCellData takes its book list from the first sub-cell and
 * splits it into groups of three. bindData hands those groups, and the cell, to the inner Adapter,
 * whose ViewHolder maps each group onto ItemHolder rows it built in advance. Each rank number is
 * the page position times the column count, plus the row index, plus one. Each ItemHolder keeps
 * its book and rank, so a later dislike callback can redraw just that row through bindBook with
 * onlyUpdate set.
 */
package com.fenrivel.novel.pages.talvetix.holder.rank;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.monitor.util.MonitorUtils;
import app.util2.AppUtils;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.book.model.ItemDataModel;
import app.talvetix.listeners.StringPairCallback;
import app.settings.ssconfig.AppUtilsKt;
import app.consent.ui.ViewInflater;
import app.widget.span.VerticalImageSpan;
import app.book.dislike.DislikeManager;
import app.talvetix.pager.listener.TalveTixDragToEndListener;

import ebooks.reader.mytopia.R;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import com.fenrivel.baselib.adapter.recycler.layoutmanager.HorizontalPagerLayoutManager;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.talvetix.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;
import com.fenrivel.novel.widget.recycler.pull.RippleEmptyHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RankHolder extends AbsMallBookCardHolder<RankHolder.RankCellData> {
    public final TextView titleView3;
    public final View showMoreView2;
    /**
     * Created on the first getValue, which also attaches a TalveTixDragToEndListener wired to the
     * show-more view; bindData triggers this through scheduleEdgeCheck.
     */
    public final Lazy<DragToEndRecyclerView> dragToEndView$delegate;
    public final RecyclerView contentRecycler;
    public final Adapter adapter;

    /**
     * Each adapter item is one page: a list of up to bookColumns books, shown from top to bottom.
     */
    public final class Adapter extends HorizonDragRvAdapter<List<? extends ItemDataModel>> {
        /**
         * Rows per page, used both to inflate the rows in createNormalHolder and to turn a page
         * position into rank numbers in ViewHolder.onBind.
         */
        public final int bookColumns;
        /**
         * The cell currently bound, read by ItemHolder.bindBook to pass the whole book list to
         * bindItemView; it is null until RankHolder.bindData sets it.
         */
        public RankCellData cell;


        @Override
        public HorizonDragRvAdapter.AbsEmptyHolder createEmptyHolder(ViewGroup parent) {
            return new RippleEmptyHolder(parent, null, R.layout.item_mall_rank_ripple_empty_holder, 2);
        }

        /**
         * One book row inside a page; it keeps its book and rank so that onPairSelected can redraw
         * it in place.
         */
        public final class ItemHolder extends RecyclerView.ViewHolder implements StringPairCallback {
            public final View rootView;
            public final BookCoverView coverView;
            public final TextView nameView;
            public final TextView infoView;
            public final TextView updateView;
            public final ViewGroup rankContainer;
            public ItemDataModel bookData;
            /**
             * Holds the 1-based rank number, not an adapter position; it is -1 until the row is
             * first bound, and onPairSelected redraws only when it is above 0.
             */
            public int position;

            public ItemHolder(View view) {
                super(view);
                this.rootView = view;
                this.nameView = (TextView) view.findViewById(R.id.tv_book_name);
                this.coverView = (BookCoverView) view.findViewById(R.id.book_cover);
                this.infoView = (TextView) view.findViewById(R.id.tv_book_info);
                this.updateView = (TextView) view.findViewById(R.id.tv_book_update);
                this.rankContainer = (ViewGroup) view.findViewById(R.id.rank_bg_container);
                this.position = -1;
            }

            /**
             * Draws one row for a 1-based rank and ignores ranks of 0 or less. With onlyUpdate
             * set, the call is a partial refresh: it runs only if the book's dirty flag was set,
             * clears that flag, and skips the cover and the pre-draw line check, so that work
             * happens once per full bind.
             */
            public final void bindBook(ItemDataModel bookData, int rankNo, boolean onlyUpdate) {
                if (rankNo <= 0) {
                    return;
                }
                if (onlyUpdate) {
                    // The flag is cleared before the early return, so a repeated partial refresh
                    // with no new change does nothing.
                    boolean isDirtyOrigin = bookData.dirty;
                    bookData.dirty = false;
                    if (!isDirtyOrigin) {
                        return;
                    }
                }
                // A disliked book is dimmed to 60% opacity; the else branch restores full opacity
                // on a reused row.
                if (bookData.selected) {
                    this.rootView.setAlpha(0.6F);
                } else {
                    this.rootView.setAlpha(1f);
                }
                this.nameView.setText(bookData.bookName);
                BookCoverView coverView = this.coverView;
                // The cover and comic label are set only on a full bind; a dislike refresh leaves
                // them as they were drawn.
                if (!onlyUpdate) {
                    TalveTixHolder.bindCoverView$default(RankHolder.this, coverView, bookData, true, false, null, 24, null);
                    coverView.updateComicLabel(bookData.isComic(), true, bookData.bookIcon);
                }

                String mFirstTag = bookData.firstRecommend;
                String mSecondTag = bookData.secondRecommend;
                // Short form of the info text: the first comma-separated tag, trimmed
                String shortInfo = mFirstTag != null ? StringsKt.trim((CharSequence) StringsKt.split(mFirstTag, new String[]{","}, false, 0).get(0)).toString() : null;
                // A disliked book shows the disliked subtitle, with the icon in front of it when
                // the drawable resolves.
                if (bookData.selected) {
                    Drawable d = ContextCompat.getDrawable(RankHolder.this.getContext(), R.drawable.icon_rank_dislike);
                    if(d != null){
                        // A drawable needs bounds before a span can measure and draw it, so its
                        // own intrinsic size is used.
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    }
                    String statusTitle = RankHolder.this.getContext().getString(R.string.dislike_disliked_status_subtitle);
                    // Without a drawable there is nothing for a span to draw, so the plain
                    // subtitle is shown.
                    if(d == null){
                        this.infoView.setText(RankHolder.this.getContext().getString(R.string.dislike_disliked_status_subtitle));
                    }else{
                        StringBuilder stringBuilder = new StringBuilder(statusTitle);
                        stringBuilder.insert(0, "\uFFFC ");

                        VerticalImageSpan span = new VerticalImageSpan(d);
                        final SpannableString spannableString = new SpannableString(stringBuilder.toString());
                        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        this.infoView.setText(spannableString);
                    }

                }else{
                    // Not disliked: the full first tag is shown, and the pre-draw check below may
                    // swap it for the short form.
                    this.infoView.setText(mFirstTag);
                }
                ViewGroup rankContainer = this.rankContainer;
                ImageView ivRankBg = (ImageView) rankContainer.findViewById(R.id.iv_rank_bg);
                TextView tvRankNo = (TextView) rankContainer.findViewById(R.id.tv_rank_no);

                int nRank = rankNo;

                // Ranks 1, 2 and 3 get their own badge images, and every higher rank shares one;
                // for example, rank 7 uses sources_rankings_x.
                if (nRank != 1) {
                    if (nRank != 2) {
                        if (nRank != 3) {
                            ivRankBg.setImageResource(R.drawable.sources_rankings_x);
                        } else {
                            ivRankBg.setImageResource(R.drawable.sources_rankings_3);
                        }
                    } else {
                        ivRankBg.setImageResource(R.drawable.sources_rankings_2);
                    }
                } else {
                    ivRankBg.setImageResource(R.drawable.sources_rankings_1);
                }
                tvRankNo.setText(String.valueOf(rankNo));
                // White numbers on the three top badges, black from rank 4 on.
                if (nRank > 3) {
                    tvRankNo.setTextColor(Color.BLACK);
                } else {
                    tvRankNo.setTextColor(Color.WHITE);
                }

                // Without a second tag the update view is removed from the layout; for a disliked
                // book that has one, it is made invisible and keeps its space.
                if (mSecondTag == null || mSecondTag.length() == 0 || bookData.selected) {

                    this.updateView.setVisibility(
                        (mSecondTag == null || mSecondTag.length() == 0) ?
                            View.GONE :
                                View.INVISIBLE
                    );
                } else {
                    this.updateView.setText(mSecondTag);
                    this.updateView.setVisibility(View.VISIBLE);
                }
                // Reset to two lines on every bind because the pre-draw listener below lowers it
                // to one, and the line count has to be measured at two.
                this.infoView.setMaxLines(2);
                if (!onlyUpdate) {
                    // Copied into a final local so the anonymous listener can capture it.
                    final String infoText = shortInfo;
                    // Once laid out, fall back to the short info text if the full one needs more than one line
                    this.infoView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // The listener removes itself on its first call, so the check runs
                            // once per full bind.
                            ItemHolder.this.infoView.getViewTreeObserver().removeOnPreDrawListener(this);
                            // The line count is taken while maxLines is still 2, so any value
                            // above 1 means the full text wrapped. The view is then limited to one
                            // line and, if a first tag exists and the book is not disliked,
                            // shows the short tag instead.
                            int infoTextLines = ItemHolder.this.infoView.getLineCount();
                            ItemHolder.this.infoView.setMaxLines(1);
                            if (infoTextLines > 1 && mFirstTag != null && !bookData.selected) {
                                ItemHolder.this.infoView.setText(infoText);
                            }
                            // Returning true lets the current draw pass go ahead.
                            return true;
                        }
                    });
                }
                RankHolder rankHolder = RankHolder.this;
                View view = this.rootView;
                BaseCellModel boundCell = (BaseCellModel)rankHolder.currentItem;
                // Click binding and tracking use the 0-based index in the whole ranking; for
                // example, rank 5 maps to 4.
                int position = rankNo - 1;
                BookListCell bookListCell = RankHolder.Adapter.this.cell;
                TalveTixHolder.bindItemView$default(rankHolder, view, bookData, boundCell, position, bookListCell != null ? bookListCell.getBookList() : null, null, null, null, null, 480, null);
                TalveTixHolder.bindPreDrawTracking$default(rankHolder, this, bookData, boundCell, position, null, 16, null);
                AbsMallBookCardHolder.Companion.onItemBound(this, true);
            }

            @Override
            public void onPairSelected(String reason, String bookId) {
                ItemDataModel oldBookData = this.bookData;
                if (oldBookData != null) {


                    boolean equal = bookId != null && Objects.equals(oldBookData.bookId, bookId);

                    if (equal) {
                        oldBookData.setSelected(true);
                    } else {
                        List<String> dislikedBookIds =  DislikeManager.INSTANCE.getDislikedBookIds();
                        for (String id : dislikedBookIds){
                            if (Objects.equals(id, oldBookData.bookId)){
                                oldBookData.setSelected(true);
                            }
                        }
                    }
                    // If neither check marked the book, there is nothing to redraw.
                    if (!oldBookData.selected) {
                        return;
                    }
                    int pos = this.position;
                    // position holds the rank, so rows that were never bound (-1) are skipped.
                    if (pos > 0) {
                        bindBook(oldBookData, pos, true);
                    }
                }
            }
        }

        /**
         * One page: wraps the vertical LinearLayout built by createNormalHolder and exposes its
         * rows as ItemHolders.
         */
        public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder {
            public final Lazy items$delegate;

            public ViewHolder(final LinearLayout viewContainer) {
                super(viewContainer);
                // The row holders are built on the first getItems call, from the children the
                // container has at that moment.
                this.items$delegate = AppUtilsKt.lazyUnsafe(new Function0<List<? extends ItemHolder>>() {
                    @Override
                    public List<? extends ItemHolder> invoke() {
                        ArrayList ll = new ArrayList();
                        if(viewContainer.getChildCount() >= 0){
                            final LinearLayout mViewContainer = viewContainer;
                            int index = 0;
                            while(true){
                                View x = mViewContainer.getChildAt(index);
                                if (x != null) {
                                    ll.add(new ItemHolder(x));
                                }
                                // index runs up to childCount inclusive; getChildAt returns null
                                // for the index past the last child, and the null check skips it.
                                if (index == mViewContainer.getChildCount()) {
                                    return ll;
                                }
                                index++;
                            }
                        }
                        return ll;
                    }
                });
            }

            public final List<ItemHolder> getItems() {
                return (List) this.items$delegate.getValue();
            }

            @Override
            public void onBind(int position, Object item) {

                List<ItemDataModel> bookList = (List<ItemDataModel>)item;

                int bookLineSize = bookList.size();

                int itemsSize = getItems().size();
                int nBound = position;
                // i runs through bookLineSize inclusive; getOrNull returns null past the end of
                // either list, so that last step binds nothing.
                if (bookLineSize >= 0) {
                    int i = 0;
                    while (true) {
                        ItemHolder pItem = CollectionsKt.getOrNull(getItems(), i);
                        if (pItem != null) {
                            RankHolder.Adapter mAdapter = RankHolder.Adapter.this;
                            int rankNo = (nBound * mAdapter.bookColumns) + i + 1;
                            ItemDataModel bookData = CollectionsKt.getOrNull(bookList, i);
                            if (bookData != null) {
                                pItem.bookData = bookData;
                                pItem.position = rankNo;
                                // Made visible again because an earlier bind of this reused holder
                                // may have hidden it.
                                pItem.rootView.setVisibility(View.VISIBLE);
                                pItem.bindBook(bookData, rankNo, false);
                            }
                        }
                        if (i == bookLineSize) {
                            break;
                        }
                        i++;
                    }
                }
                // A full page leaves no rows to hide.
                if (bookLineSize >= itemsSize) {
                    return;
                }
                int i = bookLineSize;
                while (true) {
                    ItemHolder pItem = CollectionsKt.getOrNull(getItems(), i);
                    if (pItem != null) {
                        pItem.rootView.setVisibility(View.GONE);
                        AbsMallBookCardHolder.Companion.onItemHidden(pItem);
                    }
                    // Runs through itemsSize inclusive; getOrNull turns the last step into a
                    // no-op.
                    if (i == itemsSize) {
                        return;
                    } else {
                        i++;
                    }
                }
            }
        }

        public Adapter() {
            super(false, 1);
            // Matches the group size of three in RankCellData.bookGroups; onBind multiplies by
            // this value, so with a different value the rank numbers would no longer match the
            // books in each group.
            this.bookColumns = 3;
        }


        @Override
        public HorizonDragRvAdapter.AbsNormalHolder<List<? extends ItemDataModel>> createNormalHolder(ViewGroup viewGroup, int viewType) {

            LinearLayout linearLayout = new LinearLayout(RankHolder.this.getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            int bookColums =  this.bookColumns;
            if(bookColums > 0){
                int index = 0;
                while(true){
                    View view = ViewInflater.inflateView(linearLayout.getContext(),R.layout.item_book_grid_3x4_v3, linearLayout, false);
                    view.setId(index);
                    if (index == 0) {
                        linearLayout.addView(view);
                    } else {
                        linearLayout.addView(view);
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        LinearLayout.LayoutParams rowParams = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
                        if (rowParams != null) {
                            rowParams.topMargin = AppUtils.dpToPx(linearLayout.getContext(), 14.0F);
                            view.setLayoutParams(rowParams);
                        }
                    }
                    if (index == bookColums - 1) {
                        break;
                    }
                    index++;
                }
            }
            return new ViewHolder(linearLayout);
        }

    }

    /**
     * Cell model whose book list comes from the first sub-cell; it also exposes that list grouped
     * into pages of three for the adapter.
     */
    public static final class RankCellData extends BookListCell {
        /**
         * Read through getValue, which first happens after the constructor has set the book list;
         * each group is one adapter page.
         */
        public final Lazy bookGroups;

        public RankCellData(final CellViewData cell) {
            super(cell);
            // Groups the book list into columns of three books each
            this.bookGroups = AppUtilsKt.lazyUnsafe(new Function0<List<? extends List<? extends ItemDataModel>>>() {
                @Override
                public List<? extends List<? extends ItemDataModel>> invoke() {
                    ArrayList items = new ArrayList();
                    BookListCell mBookListCell = RankCellData.this;
                    ArrayList arrayList = new ArrayList();
                    int bookSize = mBookListCell.getBookList().size();
                    if(bookSize > 0){
                        int index = 0;
                        while(true){
                            arrayList.add(mBookListCell.getBookList().get(index));
                            // A group is added each time three books collect, and a remainder of
                            // one or two is added after the loop. For example, seven books give
                            // groups of 3, 3 and 1, and an empty list gives no groups.
                            if (arrayList.size() == 3) {
                                items.add(arrayList);
                                arrayList = new ArrayList();
                            }
                            if (index == bookSize - 1) {
                                break;
                            }
                            index++;
                        }
                    }
                    int restSize = arrayList.size();
                    if (1 <= restSize && restSize < 3) {
                        items.add(arrayList);
                    }
                    return items;
                }
            });
            List<CellViewData> subCells = cell.subCells;
            // With no sub-cells, setBookList is not called here.
            if (!MonitorUtils.isEmptyCollection(subCells)) {
                setBookList(parseBookData(subCells.get(0).books));
            }
        }

        @Override
        public CellViewData getBookListCell() {
            List<CellViewData> subCells;
            CellViewData cell = getCell();
            if (cell == null || (subCells = cell.subCells) == null) {
                return null;
            }
            return CollectionsKt.getOrNull(subCells, 0);
        }

        @Override
        public boolean onBookDislikeRealHandle(String bookId) {
            boolean handled = false;
            List<ItemDataModel> bookList = getBookList();

            for (ItemDataModel bookData : bookList) {
                if (Objects.equals(bookData.bookId, bookId)) {
                    bookData.setSelected(true);
                    handled = true;
                }
            }
            return handled;
        }

    }

    /**
     * Takes its views from the item layout, leaves the drag-to-end setup to its lazy, and makes
     * the content list page horizontally through HorizontalPagerLayoutManager using the single
     * adapter.
     */
    public RankHolder(ViewGroup parent) {
        super(R.layout.item_talvetix_rank_holder, parent);
        this.titleView3 = itemView.findViewById(R.id.tv_title);
        this.showMoreView2 = itemView.findViewById(R.id.layout_show_more);
        this.dragToEndView$delegate = AppUtilsKt.lazyUnsafe(new Function0<DragToEndRecyclerView>() {
            @Override
            public DragToEndRecyclerView invoke() {
                View findViewById = itemView.findViewById(R.id.drag_to_end_rv);
                final ViewGroup mParent = parent;
                final RankHolder mRankHolder = RankHolder.this;
                final DragToEndRecyclerView dragToEndRecyclerView = (DragToEndRecyclerView)findViewById;
                Context context = dragToEndRecyclerView.getContext();
                View view = mRankHolder.showMoreView2;
                dragToEndRecyclerView.setPullToEndListener(new TalveTixDragToEndListener(context, mParent, view, mRankHolder));
                return dragToEndRecyclerView;
            }


        });
        this.adapter = new Adapter();

        View findViewById = itemView.findViewById(R.id.recycle_content);
        this.contentRecycler = (RecyclerView) findViewById;
        // With nested scrolling off, the horizontal list takes no part in the parent's nested
        // scrolling.
        this.contentRecycler.setNestedScrollingEnabled(false);

        RecyclerView contentRecycleView = this.contentRecycler;

        float visibleWidthPercentage = 0.3880597F;
        Context context = getContext();
        HorizontalPagerLayoutManager mLayoutManager = new HorizontalPagerLayoutManager(context, visibleWidthPercentage, 0, 1, false, 16);
        contentRecycleView.setLayoutManager(mLayoutManager);
        contentRecycleView.setAdapter(this.adapter);
    }

    @Override
    public boolean isInfiniteHolder() {
        return true;
    }

    @Override
    public boolean isRankWithTagsHolder() {
        return true;
    }

    @Override
    public void bindData(RankCellData data, int position) {
        super.bindData(data, position);
        this.titleView3.setText(data.getCellName());

        // Reading the lazy here creates the drag-to-end view and its listener on the first bind,
        // then schedules its edge check.
        this.dragToEndView$delegate.getValue().scheduleEdgeCheck();
        Adapter adapter = this.adapter;

        adapter.cell = data;
        // The groups are built on this first read and are reused by later binds of the same cell.
        this.adapter.replaceItems((List) data.bookGroups.getValue());
        bindMoreButton(data.getUrl(), data, this.showMoreView2, "more");
        addScrollListener(this.contentRecycler, data);
    }

    @Override
    public String getModuleType() {
        return "ranking_list";
    }
}
