/*
 * Shows a card of genre categories as a horizontal strip backed by the inner HorizonListAdapter.
 * The constructor sets up the layout manager and adds a scroll listener that calls the IUg sync
 * handler on clear horizontal movement. It also attaches a TalveTixDragToEndListener tied to the
 * show-more view. bindData fills the adapter from the cell's items, tracks clicks on the show-more
 * view and rebuilds the spacing; when items is null, only the edge check runs. Each category row
 * gets click and pre-draw tracking from the outer holder's boundData, and createEmptyHolder
 * supplies a ripple holder from its own layout.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell2.ItemListCellModel;
import app.talvetix.model.CategoryDataModel;
import app.talvetix.pager.listener.TalveTixDragToEndListener;
import lib.shared.app.service.ServiceLocatorKt;
import app.image.ImageLoaderUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;
import com.fenrivel.novel.widget.recycler.pull.RippleEmptyHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Horizontal strip of genre categories. Dragging past the end is handled by
 * TalveTixDragToEndListener.
 */
public final class GenreListHolder extends TalveTixHolder<GenreListHolder.GenreListData> {

    public final HorizonListAdapter horizonListAdapter;
    public final DragToEndRecyclerView dragToEndRecyclerView;
    public final RecyclerView recyclerView;

    public static final class GenreListData extends ItemListCellModel {

        public GenreListData(CellViewData cellViewData) {
            super(cellViewData);
            Intrinsics.checkNotNullParameter(cellViewData, "cell");
        }
    }

    public GenreListHolder(ViewGroup parent) {
        super(ebooks.reader.mytopia.R.layout.item_talvetix_genre_compact_v390, parent);
        Intrinsics.checkNotNullParameter(parent, "parent");
        final RecyclerView stripView = (RecyclerView) this.itemView.findViewById(ebooks.reader.mytopia.R.id.recycle_content);
        this.recyclerView = stripView;
        this.horizonListAdapter = new HorizonListAdapter();
        final DragToEndRecyclerView dragView = (DragToEndRecyclerView) this.itemView.findViewById(ebooks.reader.mytopia.R.id.drag_to_end_rv);
        this.dragToEndRecyclerView = dragView;
        stripView.setLayoutManager(new SlowScrollLinearLayoutManager(getContext(), 0, false, null, 0.0f, 0, 56));
        stripView.setAdapter(this.horizonListAdapter);
        // With nested scrolling off, the strip's scrolling is not shared with an enclosing
        // scrolling parent.
        stripView.setNestedScrollingEnabled(false);
        // The listener is added once here in the constructor, so it stays in place across every
        // later bind.
        stripView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                // A horizontal scroll of more than 5px triggers the IUg sync handler.
                if (Math.abs(dx) > 5) {
                    // Only dx counts. A 3px step does nothing, while a -8px leftward step gives
                    // abs 8 > 5 and calls sync; this happens on every such scroll event.
                    ServiceLocatorKt.get(IUg.class).getSyncHandler().sync();
                }
            }
        });
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The drag listener gets the parent, the show-more view and this holder, so a pull past
        // the last category is linked to that view.
        dragView.setPullToEndListener(new TalveTixDragToEndListener(context, parent, getShowMoreView(), this));
    }

    @Override
    public float getTopPaddingDp() {
        // Top padding in dp reported for this card: 4 here, against 28 for the audio card.
        return 4.0f;
    }

    @Override
    public String getModuleType() {
        // The module type string this card reports to its base holder.
        return "classify";
    }

    @Override
    public void bindData(GenreListData data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bindData(data, position);
        // The edge check is queued on every bind, even when items turns out to be null below.
        this.dragToEndRecyclerView.scheduleEdgeCheck();
        List list = data.items;
        // When items is null, the adapter contents, show-more tracking and spacing from the
        // previous bind all stay as they were.
        if (list != null) {
            this.horizonListAdapter.replaceItems(list);
            Object boundCell = this.boundData;
            Intrinsics.checkNotNullExpressionValue(boundCell, "boundData");
            // Clicks on the show-more view are tracked with an empty id under "more" and
            // "see_more", against the current cell.
            TalveTixHolder.bindClickTracking$default(this, "", (BaseCellModel) boundCell, getShowMoreView(), "more", null, "see_more", null, 80, null);
            // Removing the previous decoration stops the spacers from stacking up over repeated
            // binds.
            RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
            if (itemDecoration != null) {
                this.recyclerView.removeItemDecoration(itemDecoration);
            }
            DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(getContext(), 0);
            dividerItemDecorationFixed.dividerDrawable = ContextCompat.getDrawable(getContext(), ebooks.reader.mytopia.R.drawable.horizontal_divider_transparent_16);
            dividerItemDecorationFixed.setFirstDivider(ContextCompat.getDrawable(getContext(), ebooks.reader.mytopia.R.drawable.horizontal_divider_transparent_20));
            // A _16 last divider is set, but the showLastDivider false below turns it off, so no
            // trailing spacer is drawn after the last category.
            dividerItemDecorationFixed.setLastDivider(ContextCompat.getDrawable(getContext(), ebooks.reader.mytopia.R.drawable.horizontal_divider_transparent_16));
            dividerItemDecorationFixed.showFirstDivider = true;
            dividerItemDecorationFixed.showLastDivider = false;
            this.itemDecoration = dividerItemDecorationFixed;
            this.recyclerView.addItemDecoration(dividerItemDecorationFixed);
        }
    }

    public final class HorizonListAdapter extends HorizonDragRvAdapter {

        public HorizonListAdapter() {
            super(false, 1);
        }

        @Override
        public void bindNormalItem(HorizonDragRvAdapter.AbsNormalHolder holder, int position, Object data) {
            CategoryDataModel categoryDataModel = (CategoryDataModel) data;
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(categoryDataModel, "data");
            super.bindNormalItem(holder, position, categoryDataModel);
            GenreListHolder genreListHolder = GenreListHolder.this;
            String categoryId = categoryDataModel.categoryId;
            Object boundCell = genreListHolder.boundData;
            Intrinsics.checkNotNullExpressionValue(boundCell, "boundData");
            TalveTixHolder.bindClickTracking$default(genreListHolder, categoryId, (BaseCellModel) boundCell, holder.itemView, "classification", categoryDataModel.englishName, null, categoryDataModel.groupId, 32, null);
            GenreListHolder genreListHolder2 = GenreListHolder.this;
            Object trackedCell = genreListHolder2.boundData;
            Intrinsics.checkNotNullExpressionValue(trackedCell, "boundData");
            TalveTixHolder.bindPreDrawTracking$default(genreListHolder2, holder, categoryDataModel, (BaseCellModel) trackedCell, position, null, 16, null);
        }

        @Override
        public HorizonDragRvAdapter.AbsEmptyHolder createEmptyHolder(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // The empty holder is built in the parent from the genre ripple layout.
            return new RippleEmptyHolder(viewGroup, null, ebooks.reader.mytopia.R.layout.item_mall_horizon_genre_ripple_empty_holder, 2);
        }

        @Override
        public HorizonDragRvAdapter.AbsNormalHolder<CategoryDataModel> createNormalHolder(ViewGroup viewGroup, int viewType) {
            // AppUtils.inflateView builds the compact genre row in the parent without attaching
            // it, so RecyclerView attaches the row itself.
            View inflateView = AppUtils.inflateView(viewGroup, "parent", ebooks.reader.mytopia.R.layout.item_genre_horizon_compact, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflateView, "view");
            return new ViewHolder(inflateView);
        }

        public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder {
            public final SimpleDraweeView coverImage;
            public final TextView titleTv;

            /**
             * Unlike the audio rows, these views are found right away in the constructor rather
             * than lazily.
             */
            public ViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "itemView");
                this.coverImage = (SimpleDraweeView) view.findViewById(ebooks.reader.mytopia.R.id.iv_genre_cover);
                this.titleTv = (TextView) view.findViewById(ebooks.reader.mytopia.R.id.tv_genre_title);
            }

            @Override
            public void bindItem(int position, Object data) {
                CategoryDataModel categoryDataModel = (CategoryDataModel) data;
                Intrinsics.checkNotNullParameter(categoryDataModel, "data");
                // The cover is loaded from thumbUrl; the title is set only when tv_genre_title
                // exists in the row layout, and otherwise this step is skipped.
                ImageLoaderUtils.loadImage(this.coverImage, categoryDataModel.thumbUrl);
                TextView textView = this.titleTv;
                if (textView != null) {
                    textView.setText(categoryDataModel.categoryName);
                }
            }
        }
    }
}
