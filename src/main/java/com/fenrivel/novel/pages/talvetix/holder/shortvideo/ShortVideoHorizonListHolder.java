/*
 * Shows a card's series as a horizontal row of covers that can be pulled past its end. The
 * constructor wires one adapter, a slow-scroll layout manager and a pull-to-end listener once;
 * bindData swaps in the cell's series and rebuilds the row's spacing. For each item the inner
 * adapter fills cover, name and recommend text, then the updated sign and the watched count. Each
 * value is read from the bound cell when the cell already has it, and otherwise comes from a
 * background lookup whose result is applied on the main thread. bindNormalItem adds the item
 * binding and pre-draw tracking of the base holder for every position.
 */
package com.fenrivel.novel.pages.talvetix.holder.shortvideo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.book.db.BookProgress;
import app.book.model.BookKind;
import app.book.model.ItemDataModel;
import app.consent.ui.ViewInflater;
import app.progress2.ReadProgressRepository;
import app.settings.ssconfig.AppUtilsKt;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell2.ShortVideoListModel;
import app.talvetix.pager.listener.TalveTixDragToEndListener;
import app.talvetix.shortvideo.bind.CardMaskHideAction;
import app.talvetix.shortvideo.bind.CardMaskShowAction;
import app.talvetix.shortvideo.bind.CountTextBinder;
import app.talvetix.shortvideo.bind.ReadCountMapper;

import async.core.android.schedulers.MainSchedulers;
import async.core.schedulers.SchedulerPool;

import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import ebooks.reader.mytopia.R;

import java.util.List;

/**
 * Short-video card that shows one cell's series as a horizontally scrolling row (the short-video
 * twin of the category horizon list). Each item shows the updated sign from the cell's history
 * flags and, once known, the episodes watched against the series' episode count.
 */
public final class ShortVideoHorizonListHolder extends AbsShortVideoHolder<ShortVideoListModel> {
    /**
     * One adapter serves the holder's whole life; each bind replaces its items instead of making a
     * new adapter.
     */
    public final HorizonListAdapter horizonListAdapter;
    public final RecyclerView horizonRecyclerView;
    public final DragToEndRecyclerView dragToEndRecyclerView;

    public ShortVideoHorizonListHolder(ViewGroup parent) {
        super(R.layout.item_talvetix_horizonlist_compact_v390, parent);
        this.horizonRecyclerView = (RecyclerView) this.itemView.findViewById(R.id.recycle_content);
        this.dragToEndRecyclerView = (DragToEndRecyclerView) this.itemView.findViewById(R.id.drag_to_end_rv);
        this.horizonListAdapter = new HorizonListAdapter();
        // The layout manager comes from the base holder's slow-scroll factory, so smooth scrolls
        // of this row run through it.
        this.horizonRecyclerView.setLayoutManager(createSlowScrollLayoutManager());
        this.horizonRecyclerView.setAdapter(this.horizonListAdapter);
        // Without this the row would take part in nested scrolling with the vertical list that
        // contains the card.
        this.horizonRecyclerView.setNestedScrollingEnabled(false);
        setupRecyclerView(this.horizonRecyclerView);
        // The listener is given the parent list, the show-more view and this holder, which it
        // needs to act when the row is pulled past its end.
        this.dragToEndRecyclerView.setPullToEndListener(new TalveTixDragToEndListener(getContext2(), parent, getShowMoreView(), this));
    }

    @Override
    public List<ItemDataModel> getDataList() {
        // The base holder reads the series through this, straight from the adapter, so it matches
        // what the row last received from replaceItems.
        return this.horizonListAdapter.getItemsCopy();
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
    public void bindData(ShortVideoListModel data, int i) {
        super.bindData(data, i);
        this.dragToEndRecyclerView.scheduleEdgeCheck();
        // A cell not yet shown starts from its first series; a rebind keeps the user's position.
        if (!data.isShown()) {
            this.horizonRecyclerView.scrollToPosition(0);
        }
        this.horizonListAdapter.replaceItems(data.getBookList());
        // The scroll listener is attached with the cell now bound, so scroll handling refers to
        // the current cell's data.
        addScrollListener(this.horizonRecyclerView, data);
        // The previous decoration is removed first, so the spacing does not grow on each bind.
        RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
        if (itemDecoration != null) {
            this.horizonRecyclerView.removeItemDecoration(itemDecoration);
        }
        DividerItemDecorationFixed divider = new DividerItemDecorationFixed(getContext2(), 0);
        // Three transparent drawables set the spacing: one between items, one at the edge and one
        // after the last item.
        divider.divider = ContextCompat.getDrawable(getContext2(), R.drawable.horizontal_divider_transparent_10);
        divider.setEdgeDrawable(ContextCompat.getDrawable(getContext2(), R.drawable.horizontal_divider_transparent_14));
        divider.setLastDrawable(ContextCompat.getDrawable(getContext2(), R.drawable.horizontal_divider_transparent_16));
        divider.drawFirst = true;
        View showMoreView = getShowMoreView();
        // The spacer after the last item is drawn only when the show-more view is absent or not
        // VISIBLE; with show-more visible, drawLast is false.
        divider.drawLast = !(showMoreView != null && showMoreView.getVisibility() == View.VISIBLE);
        // Kept so that the next bind can remove exactly this decoration.
        this.itemDecoration = divider;
        this.horizonRecyclerView.addItemDecoration(divider);
    }

    @Override
    public String getModuleType() {
        return "flip_right";
    }

    public final class HorizonListAdapter extends HorizonDragRvAdapter<ItemDataModel> {

        public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder<ItemDataModel> {
            public final TextView nameView;
            public final BookCoverView coverView;
            public final TextView infoView;
            public final ImageView updatedSignView;

            public ViewHolder(View itemView) {
                super(itemView);
                this.nameView = (TextView) itemView.findViewById(R.id.tv_book_name);
                this.coverView = (BookCoverView) itemView.findViewById(R.id.book_cover);
                this.infoView = (TextView) itemView.findViewById(R.id.tv_book_info);
                this.updatedSignView = (ImageView) itemView.findViewById(R.id.iv_chapter_updated_sign);
            }

            /** "Watching" followed by the episodes watched out of the series' episodes. */
            public final String formatWatchProgress(int watched, int total) {
                // For example, 3 episodes watched out of 20 gives the watching string followed by
                // " 3/20".
                return this.itemView.getContext().getString(R.string.drama_tab_recently_watching_card_watching_03) + " " + watched + "/" + total;
            }

            @Override
            public void onBindData(int i, ItemDataModel data) {
                ShortVideoHorizonListHolder holder = ShortVideoHorizonListHolder.this;
                if (this.coverView != null) {
                    // Each view is checked for null before use, so the item layout may leave any
                    // of them out.
                    TalveTixHolder.bindCoverView$default(holder, this.coverView, data, true, false, null, 16, null);
                }
                if (this.nameView != null) {
                    this.nameView.setText(data.bookName);
                }
                if (this.infoView != null) {
                    // The recommend text is shown first and is replaced below once a watched count
                    // is known.
                    this.infoView.setMaxLines(1);
                    this.infoView.setText(data.recommendInfo);
                }
                // With no bound cell, both the sign and the count go through the background
                // lookups.
                ShortVideoListModel cell = holder.cellData;
                // A flag already known for the series is shown at once; otherwise it is looked up
                // in the background and kept in the cell's history flags.
                Boolean flag = cell != null ? cell.historyFlags.get(data.bookId) : null;
                if (flag != null) {
                    if (this.updatedSignView != null) {
                        this.updatedSignView.setVisibility(flag.booleanValue() ? View.VISIBLE : View.GONE);
                    }
                } else {
                    if (this.updatedSignView != null) {
                        // Hidden while the lookup runs, so a recycled view does not keep the sign
                        // of the series it showed before.
                        this.updatedSignView.setVisibility(View.GONE);
                    }
                    // A success is handled by CardMaskShowAction and an error by
                    // CardMaskHideAction, both given this holder, the series and this item view.
                    AppUtilsKt.createBooleanSingle(data.bookId).subscribeOn(SchedulerPool.background).observeOn(MainSchedulers.main()).subscribe(new CardMaskShowAction<>(holder, data, this), new CardMaskHideAction<>(holder, data, this));
                }
                // The watched count comes from the cell's progress when it has it, else from the
                // series' reading record; a series never watched keeps its recommend text.
                Integer watched = cell != null ? cell.readProgress.get(data.bookId) : null;
                if (watched != null) {
                    if (this.infoView != null) {
                        // For example, a cached count of 5 on a series with 40 episodes shows the
                        // watching string with " 5/40".
                        this.infoView.setText(formatWatchProgress(watched.intValue(), data.serialCount));
                    }
                } else {
                    // The series' reading record is mapped to a count by ReadCountMapper and shown
                    // by CountTextBinder; errors are dropped, so the recommend text stays.
                    ReadProgressRepository.getStore().getBookReadingRecord(data.bookId, BookKind.SERIES).map(new ReadCountMapper<BookProgress, Integer>()).subscribeOn(SchedulerPool.background).observeOn(MainSchedulers.main()).subscribe(new CountTextBinder<>(this, data), error -> { });
                }
            }
        }

        public HorizonListAdapter() {
            super(false, 1);
        }

        @Override
        public HorizonDragRvAdapter.AbsNormalHolder<ItemDataModel> createNormalHolder(ViewGroup parent, int i) {
            View inflateView = ViewInflater.inflateView(parent.getContext(), R.layout.item_book_horizon_holder_layout, parent, false);
            return new ViewHolder(inflateView);
        }

        @Override
        public void bindNormalItem(HorizonDragRvAdapter.AbsNormalHolder<ItemDataModel> holder, int i, ItemDataModel data) {
            // The base binding runs first, then this card's item binding and tracking are added to
            // it.
            super.bindNormalItem(holder, i, data);
            ShortVideoHorizonListHolder cardHolder = ShortVideoHorizonListHolder.this;
            BaseCellModel boundData = (BaseCellModel) cardHolder.boundData;
            // Each item is bound together with the bound cell, its position and the adapter's full
            // item list.
            TalveTixHolder.bindItemView$default(cardHolder, holder.itemView, data, boundData, i, getItemsCopy(), null, null, null, null, 480, null);
            // Pre-draw tracking is attached for the same item, cell and position.
            TalveTixHolder.bindPreDrawTracking$default(cardHolder, holder, data, boundData, i, null, 16, null);
        }
    }
}
