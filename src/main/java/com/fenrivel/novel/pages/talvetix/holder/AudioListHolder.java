/*
 * Shows a card of audio books as a horizontal strip filled from the bound AudioListData's book
 * list. The constructor sets up the strip's layout manager and the inner Adapter, and attaches a
 * TalveTixDragToEndListener that is tied to the show-more view. bindData resets the scroll for
 * data not yet shown, replaces the adapter items, adds a scroll listener and rebuilds the spacing
 * decoration. The Adapter's bindNormalItem reads the outer holder's boundData for item binding and
 * pre-draw tracking, so rows rely on the current cell being held there when they bind.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.book.model.ItemDataModel;
import app.talvetix.listeners.CoverBitmapCallback;
import app.talvetix.pager.listener.TalveTixDragToEndListener;
import lib.shared.app.util.LazyHelper;
import app.consent.ui.ViewInflater;

import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Horizontal carousel of audio books. Dragging past the last item is handled by
 * TalveTixDragToEndListener.
 */
public final class AudioListHolder extends AbsMallBookCardHolder<AudioListHolder.AudioListData> {

    /**
     * One adapter serves the card for its whole life; bindData swaps its items instead of creating
     * a new adapter.
     */
    public final Adapter adapter;
    public final DragToEndRecyclerView dragToEndRecyclerView;
    public final RecyclerView recyclerView;

    public static final class AudioListData extends BookListCell {
        public AudioListData(CellViewData cellViewData) {
            super(cellViewData);
            Intrinsics.checkNotNullParameter(cellViewData, "cellViewData");
        }
    }

    public AudioListHolder(ViewGroup parent) {
        super(ebooks.reader.mytopia.R.layout.item_talvetix_audio_card, parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
        // recycle_content is the strip itself, and drag_to_end_rv handles pulls past its last
        // item; both come from the card layout.
        RecyclerView stripView = (RecyclerView) this.itemView.findViewById(ebooks.reader.mytopia.R.id.recycle_content);
        this.recyclerView = stripView;
        DragToEndRecyclerView dragView = (DragToEndRecyclerView) this.itemView.findViewById(ebooks.reader.mytopia.R.id.drag_to_end_rv);
        this.dragToEndRecyclerView = dragView;
        this.adapter = new Adapter();
        stripView.setLayoutManager(new SlowScrollLinearLayoutManager(getContext(), 0, false, null, 0.0f, 0, 56));
        stripView.setAdapter(this.adapter);
        // With nested scrolling off, the strip's scrolling is not shared with an enclosing
        // scrolling parent.
        stripView.setNestedScrollingEnabled(false);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The drag listener gets the parent, the show-more view and this holder, so a pull past
        // the end is linked to that view.
        dragView.setPullToEndListener(new TalveTixDragToEndListener(context, parent, getShowMoreView(), this));
    }

    @Override
    public float getTopPaddingDp() {
        // Top padding in dp reported for this card: 28 here, against 4 for the genre card.
        return 28.0f;
    }

    @Override
    public String getModuleType() {
        // The module type string this card reports to its base holder.
        return "flip_right";
    }

    @Override
    public void bindData(AudioListData data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bindData(data, position);
        List<ItemDataModel> bookList = data.getBookList();
        // Data that has already been shown keeps its scroll offset when bound again; only data
        // shown for the first time starts back at position 0.
        if (!data.isShown()) {
            this.recyclerView.scrollToPosition(0);
        }
        // The drag view's edge check is queued before the items are replaced.
        this.dragToEndRecyclerView.scheduleEdgeCheck();
        this.adapter.replaceItems(bookList);
        // A scroll listener for this data is added through the base holder on every bind.
        addScrollListener(this.recyclerView, data);
        // The decoration left by an earlier bind is removed first; without this, each rebind would
        // add another set of spacers and the gaps would keep growing.
        RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
        if (itemDecoration != null) {
            this.recyclerView.removeItemDecoration(itemDecoration);
        }
        // Orientation 0 spaces items along the strip: the _16 drawable goes between items and the
        // _20 drawable before the first item.
        DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(getContext(), 0);
        dividerItemDecorationFixed.dividerDrawable = ContextCompat.getDrawable(getContext(), ebooks.reader.mytopia.R.drawable.horizontal_divider_transparent_16);
        dividerItemDecorationFixed.setFirstDivider(ContextCompat.getDrawable(getContext(), ebooks.reader.mytopia.R.drawable.horizontal_divider_transparent_20));
        dividerItemDecorationFixed.setLastDivider(ContextCompat.getDrawable(getContext(), ebooks.reader.mytopia.R.drawable.horizontal_divider_transparent_20));
        dividerItemDecorationFixed.showFirstDivider = true;
        View view = getShowMoreView();
        boolean moreVisible = true;
        // A missing or hidden show-more view counts as not visible.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            moreVisible = false;
        }
        // For example, a visible show-more view makes moreVisible true, so showLastDivider is
        // false and no trailing _20 spacer is drawn; a null or non-VISIBLE view adds the spacer
        // after the last book.
        dividerItemDecorationFixed.showLastDivider = !moreVisible;
        this.itemDecoration = dividerItemDecorationFixed;
        this.recyclerView.addItemDecoration(dividerItemDecorationFixed);
    }

    public final class Adapter extends HorizonDragRvAdapter {

        public Adapter() {
            super(false, 1);
        }

        @Override
        public void bindNormalItem(HorizonDragRvAdapter.AbsNormalHolder holder, int position, Object data) {
            // Binding runs in this order: the base adapter binding, then the outer holder's item
            // view binding with a copy of all items, then pre-draw tracking at the same position.
            ItemDataModel itemDataModel = (ItemDataModel) data;
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(itemDataModel, "data");
            super.bindNormalItem(holder, position, itemDataModel);
            AudioListHolder audioListHolder = AudioListHolder.this;
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            // boundData is the outer holder's current cell; the not-null check throws
            // NullPointerException if a row binds while it is null.
            Object boundCell = AudioListHolder.this.boundData;
            Intrinsics.checkNotNullExpressionValue(boundCell, "boundData");
            TalveTixHolder.bindItemView$default(audioListHolder, view, itemDataModel, (BaseCellModel) boundCell, position, getItemsCopy(), null, null, null, null, 480, null);
            AudioListHolder audioListHolder2 = AudioListHolder.this;
            Object trackedCell = audioListHolder2.boundData;
            Intrinsics.checkNotNullExpressionValue(trackedCell, "boundData");
            TalveTixHolder.bindPreDrawTracking$default(audioListHolder2, holder, itemDataModel, (BaseCellModel) trackedCell, position, null, 16, null);
        }

        @Override
        public HorizonDragRvAdapter.AbsNormalHolder<ItemDataModel> createNormalHolder(ViewGroup viewGroup, int viewType) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Inflated with attachToRoot false, so that RecyclerView adds the row itself.
            View view = ViewInflater.inflateView(viewGroup.getContext(), ebooks.reader.mytopia.R.layout.item_audio_book_horizon_holder_layout, viewGroup, false);
            return new ViewHolder(view);
        }

        /**
         * Uses the four lookup classes through LazyHelper.lazy, so each view is found once, on
         * first use.
         */
        public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder {
            public final Lazy backHolder$delegate;
            public final Lazy bookCoverView$delegate;
            public final Lazy bookNameTv$delegate;
            public final Lazy bookInfoTv$delegate;

            public ViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "itemView");
                this.backHolder$delegate = LazyHelper.lazy(new BackHolderLookup(view));
                this.bookCoverView$delegate = LazyHelper.lazy(new BookCoverLookup(view));
                this.bookNameTv$delegate = LazyHelper.lazy(new BookNameLookup(view));
                this.bookInfoTv$delegate = LazyHelper.lazy(new BookInfoLookup(view));
            }

            @Override
            public void bindItem(int position, Object data) {
                ItemDataModel itemDataModel = (ItemDataModel) data;
                Intrinsics.checkNotNullParameter(itemDataModel, "data");
                ((TextView) this.bookNameTv$delegate.getValue()).setText(itemDataModel.bookName);
                ((TextView) this.bookInfoTv$delegate.getValue()).setText(itemDataModel.recommendInfo);
                ((View) this.backHolder$delegate.getValue()).setBackgroundColor(Color.parseColor("#0A000000"));
                // This holder is passed to the cover binding as the target of CoverBitmapCallback.
                TalveTixHolder.bindCoverView$default(AudioListHolder.this, (BookCoverView) this.bookCoverView$delegate.getValue(), itemDataModel, false, false, new CoverBitmapCallback(this), 8, null);
            }
        }
    }
}
