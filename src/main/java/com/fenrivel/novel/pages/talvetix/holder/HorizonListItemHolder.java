/*
 * Shows a cell's books as a horizontal row inside a drag-to-end container and binds each book's
 * cover, name and recommendation text. bindData copies the cell's two hidden flags onto the inner
 * adapter, hands it the new book list and rebuilds the divider decoration. The adapter's view
 * holders delegate item and pre-draw tracking back to this outer holder through its boundData. A
 * book view can also be registered as a StringPairCallback; when it fires, it refreshes that
 * book's cover and runs two lookups on a background scheduler, handling their results on the main
 * thread. HorizonCellData turns off all dislike handling when either flag is set.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.book.model.BookKind;
import app.book.model.ItemDataModel;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.talvetix.listeners.BookDbLookupFunction;
import app.talvetix.listeners.CoverHideOnErrorConsumer;
import app.talvetix.listeners.CoverVisibilityConsumer;
import app.talvetix.listeners.StringPairCallback;
import app.talvetix.listeners.TitleTextConsumer;
import app.talvetix.pager.listener.TalveTixDragToEndListener;
import app.progress2.ReadProgressRepository;
import app.widget.scheme.ServiceLocator;
import app.settings.ssconfig.AppUtilsKt;
import app.consent.ui.ViewInflater;

import async.core.android.schedulers.MainSchedulers;
import async.core.schedulers.SchedulerPool;

import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import ebooks.reader.mytopia.R;

import java.util.List;

/**
 * The inner adapter is created once per holder and reused for every cell bound to it, so its flags
 * and items always reflect the last bindData call.
 */
public final class HorizonListItemHolder extends AbsMallBookCardHolder<HorizonListItemHolder.HorizonCellData> {
    public final HorizonListAdapter horizonListAdapter;
    public final RecyclerView horizonRecyclerView;
    public final DragToEndRecyclerView dragToEndRecyclerView;

    /**
     * Book-list cell with two display flags; if either flag is true, each of the three dislike
     * overrides below answers false.
     */
    public static final class HorizonCellData extends BookListCell {
        public final boolean isTitleHidden;
        public final boolean isSubtitleHidden;

        public HorizonCellData(CellViewData cell, boolean isTitleHidden, boolean isSubtitleHidden) {
            super(cell);
            this.isTitleHidden = isTitleHidden;
            this.isSubtitleHidden = isSubtitleHidden;
        }

        @Override
        public boolean onBookDislikeRealHandle(String bookId) {
            // Either flag returns false here, so the base handling never runs for such a cell.
            if (this.isTitleHidden || this.isSubtitleHidden) {
                return false;
            }
            return super.onBookDislikeRealHandle(bookId);
        }

        @Override
        public boolean needFilterDislikeBooks() {
            return (this.isTitleHidden || this.isSubtitleHidden) ? false : true;
        }

        @Override
        public boolean supportDislike() {
            return (this.isTitleHidden || this.isSubtitleHidden) ? false : true;
        }

        /**
         * A new empty request is built on every call; no fields are set on it here.
         */
        @Override
        public GetCellChangeRequest getCellChangeRequest() {
            return new GetCellChangeRequest();
        }
    }

    /**
     * The setup order matters: the adapter and layout manager are attached before any data
     * arrives, and the drag-to-end listener receives the show-more view and this holder.
     */
    public HorizonListItemHolder(ViewGroup parent) {
        super(R.layout.item_talvetix_horizonlist_compact_v390, parent);
        RecyclerView recyclerView = (RecyclerView) this.itemView.findViewById(R.id.recycle_content);
        this.horizonRecyclerView = recyclerView;
        this.dragToEndRecyclerView = (DragToEndRecyclerView) this.itemView.findViewById(R.id.drag_to_end_rv);
        HorizonListAdapter horizonListAdapter = new HorizonListAdapter();
        this.horizonListAdapter = horizonListAdapter;
        recyclerView.setLayoutManager(createSlowScrollLayoutManager());
        recyclerView.setAdapter(horizonListAdapter);
        // With nested scrolling off, the row's scrolls are not passed on to an enclosing
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView2, int dx, int dy) {
                super.onScrolled(recyclerView2, dx, dy);
                // Small horizontal moves are ignored: dx = -7 triggers, dx = 4 does not. Every
                // qualifying onScrolled callback triggers again, so one fling can trigger many
                // times.
                if (Math.abs(dx) > 5) {
                    ServiceLocator.get(IUg.class).getSyncHandler().trigger();
                }
            }
        });
        final RecyclerView mHorizonRecyclerView = this.horizonRecyclerView;
        setupRecyclerView(mHorizonRecyclerView);
        DragToEndRecyclerView dragToEndRecyclerView = this.dragToEndRecyclerView;
        Context context = getContext2();
        dragToEndRecyclerView.setPullToEndListener(new TalveTixDragToEndListener(context, parent, getShowMoreView(), this));
    }

    @Override
    public List<ItemDataModel> getDataList() {
        // Hands out the adapter's item copy rather than the cell's own list.
        return this.horizonListAdapter.getItemsCopy();
    }

    @Override
    public boolean isInfiniteHolder() {
        HorizonListAdapter adapter = this.horizonListAdapter;
        // True only when both flags are false. Before the first bindData both are false, so the
        // holder counts as infinite.
        return (adapter.isPinnedCell || adapter.isCompact) ? false : true;
    }

    @Override
    public DragToEndRecyclerView getEndRecyclerView() {
        return this.dragToEndRecyclerView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.horizonRecyclerView;
    }

    @Override
    public float getTopPaddingDp() {
        return 24.0f;
    }

    @Override
    public void onBookListChanged() {
        // A missing cell, a null list or an empty list all unregister the dislike listener; any
        // non-empty list schedules an edge check instead.
        HorizonCellData cellData = this.cellData;
        List<ItemDataModel> bookList = cellData != null ? cellData.getBookList() : null;
        if (bookList == null || bookList.isEmpty()) {
            unregisterDislikeListener();
        } else {
            this.dragToEndRecyclerView.scheduleEdgeCheck();
        }
    }

    @Override
    public void bindData(HorizonCellData data, int i) {
        super.bindData(data, i);
        this.dragToEndRecyclerView.scheduleEdgeCheck();
        List<ItemDataModel> bookList = data.getBookList();
        this.horizonListAdapter.isPinnedCell = data.isTitleHidden;
        this.horizonListAdapter.isCompact = data.isSubtitleHidden;
        // A cell not yet marked shown starts at the first book; a shown cell keeps the current
        // scroll offset.
        if (!data.isShown()) {
            this.horizonRecyclerView.scrollToPosition(0);
        }
        this.horizonListAdapter.replaceItems(bookList);
        addScrollListener(this.horizonRecyclerView, data);
        // The previous decoration is removed first; without this, every rebind would add another
        // divider set to the same list.
        RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
        if (itemDecoration != null) {
            this.horizonRecyclerView.removeItemDecoration(itemDecoration);
        }
        // Orientation 0 is horizontal in RecyclerView. Inner gaps, the edge and the last item each
        // get their own drawable.
        DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(getContext2(), 0);
        dividerItemDecorationFixed.divider = ContextCompat.getDrawable(getContext2(), R.drawable.horizontal_divider_transparent_10);
        dividerItemDecorationFixed.setEdgeDrawable(ContextCompat.getDrawable(getContext2(), R.drawable.horizontal_divider_transparent_14));
        dividerItemDecorationFixed.setLastDrawable(ContextCompat.getDrawable(getContext2(), R.drawable.horizontal_divider_transparent_16));
        dividerItemDecorationFixed.drawFirst = true;
        View showMoreView = getShowMoreView();
        // The last divider is skipped while the show-more view is visible, and
        // drawn when that view is null or hidden.
        dividerItemDecorationFixed.drawLast = !(showMoreView != null && showMoreView.getVisibility() == View.VISIBLE);
        this.itemDecoration = dividerItemDecorationFixed;
        this.horizonRecyclerView.addItemDecoration(dividerItemDecorationFixed);
    }

    @Override
    public String getModuleType() {
        // Fixed module type reported for every cell in this holder.
        return "flip_right";
    }

    /**
     * The two flags are written by bindData and read by isInfiniteHolder; nothing in this adapter
     * reads them.
     */
    public final class HorizonListAdapter extends HorizonDragRvAdapter<ItemDataModel> {
        public boolean isCompact;
        public boolean isPinnedCell;

        /**
         * Registered with AbsMallBookCardHolder as a string-pair callback, and unregistered on
         * every bind and recycle.
         */
        public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder<ItemDataModel> implements StringPairCallback {
            public final BookCoverView bookCover;
            /**
             * Set on each bind; onPairSelected reads it to know which book this view currently
             * shows.
             */
            public ItemDataModel currentData;
            public final ImageView ivUpdatedSign;
            public final TextView tvBookInfo;
            public final TextView tvBookName;

            public ViewHolder(View itemView) {
                super(itemView);
                this.tvBookName = (TextView) this.itemView.findViewById(R.id.tv_book_name);
                this.bookCover = (BookCoverView) this.itemView.findViewById(R.id.book_cover);
                this.tvBookInfo = (TextView) this.itemView.findViewById(R.id.tv_book_info);
                this.ivUpdatedSign = (ImageView) this.itemView.findViewById(R.id.iv_chapter_updated_sign);
            }

            /**
             * Does nothing if the layout has no cover view. When the book has a creation status,
             * its value is used as the label text; otherwise the comic label is set from isComic
             * and bookIcon.
             */
            public final void bindCover(ItemDataModel data, boolean forceRefresh) {
                BookCoverView bookCoverView = this.bookCover;
                if (bookCoverView != null) {
                    TalveTixHolder.bindCoverView$default(HorizonListItemHolder.this, bookCoverView, data, true, forceRefresh, null, 16, null);
                    if (data.hasCreationStatus) {
                        bookCoverView.showComicLabelText(data.creationStatusValue);
                    } else {
                        bookCoverView.updateComicLabel(data.isComic(), true, data.bookIcon);
                    }
                }
            }

            @Override
            public void onPairSelected(String reason, String extra) {
                final ItemDataModel itemDataModel = this.currentData;
                if (itemDataModel != null) {
                    if (!itemDataModel.isComic() && itemDataModel.isFeatured) {
                        return;
                    }
                    // Only cells with a hidden title refresh cover and reading info here
                    BaseCellModel requestContext = itemDataModel.requestContext;
                    HorizonCellData cellData = requestContext instanceof HorizonCellData ? (HorizonCellData) requestContext : null;
                    if (cellData == null || !cellData.isTitleHidden) {
                        return;
                    }
                    // Both lookups run on the background pool and deliver on the main thread, so
                    // their consumers may touch views. The cover is rebound at once with
                    // forceRefresh true.
                    AppUtilsKt.createBooleanSingle(itemDataModel.bookId).subscribeOn(SchedulerPool.background).observeOn(MainSchedulers.main()).subscribe(new CoverVisibilityConsumer<>(this), new CoverHideOnErrorConsumer<>(this));
                    bindCover(itemDataModel, true);
                    // The reading record is looked up by book id with kind READ and mapped with
                    // the current book before the title consumer receives it.
                    ReadProgressRepository.getStore().getBookReadingRecord(itemDataModel.bookId, BookKind.READ).map(new BookDbLookupFunction<>(itemDataModel)).subscribeOn(SchedulerPool.background).observeOn(MainSchedulers.main()).subscribe(new TitleTextConsumer(this, itemDataModel));
                }
            }

            @Override
            public void onBindData(int i, ItemDataModel data) {
                // currentData is stored first, so a later onPairSelected acts on this book rather
                // than the one shown before recycling.
                this.currentData = data;
                ImageView imageView = this.ivUpdatedSign;
                if (imageView != null) {
                    // The sign is hidden on every bind so a recycled view does not
                    // keep the previous book's sign.
                    imageView.setVisibility(View.GONE);
                }
                // Drops any registration left from this view's previous book.
                AbsMallBookCardHolder.Companion.unregisterCallback(this);
                TextView textView = this.tvBookInfo;
                if (textView != null) {
                    // Reset on each bind so the info text always shows in one line.
                    textView.setMaxLines(1);
                }
                bindCover(data, false);
                TextView textView2 = this.tvBookName;
                if (textView2 != null) {
                    textView2.setText(data.bookName);
                }
                TextView textView3 = this.tvBookInfo;
                // Without an info view, binding ends after the name has been set.
                if (textView3 == null) {
                    return;
                }
                textView3.setText(data.recommendInfo);
            }
        }

        public HorizonListAdapter() {
            super(false, 1);
        }

        @Override
        public HorizonDragRvAdapter.AbsNormalHolder<ItemDataModel> createNormalHolder(ViewGroup parent, int i) {
            // attachToRoot is false; the RecyclerView attaches the view itself.
            View inflateView = ViewInflater.inflateView(parent.getContext(), R.layout.item_book_horizon_holder_layout, parent, false);
            return new ViewHolder(inflateView);
        }

        @Override
        public void onViewRecycled(HorizonDragRvAdapter.AbsHolder holder) {
            super.onViewRecycled(holder);
            // Only this adapter's ViewHolder implements the callback, so other holder types skip
            // the unregister.
            if (holder instanceof ViewHolder) {
                AbsMallBookCardHolder.Companion.unregisterCallback((StringPairCallback) holder);
            }
        }

        @Override
        public void bindNormalItem(HorizonDragRvAdapter.AbsNormalHolder<ItemDataModel> holder, int i, ItemDataModel data) {
            super.bindNormalItem(holder, i, data);
            HorizonListItemHolder horizonListItemHolder = HorizonListItemHolder.this;
            View itemView = holder.itemView;
            BaseCellModel boundData = (BaseCellModel) horizonListItemHolder.boundData;
            // Item binding gets the outer holder's bound cell, the position and a copy of the
            // adapter's items.
            TalveTixHolder.bindItemView$default(horizonListItemHolder, itemView, data, boundData, i, getItemsCopy(), null, null, null, null, 480, null);
            HorizonListItemHolder horizonListItemHolder2 = HorizonListItemHolder.this;
            BaseCellModel boundData2 = (BaseCellModel) horizonListItemHolder2.boundData;
            TalveTixHolder.bindPreDrawTracking$default(horizonListItemHolder2, holder, data, boundData2, i, null, 16, null);
        }
    }
}
