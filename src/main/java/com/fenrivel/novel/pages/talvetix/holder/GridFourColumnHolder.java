/*
 * A recycler card holder that shows a ranked book list as horizontally paged pages inside a slide
 * pager, and handles per-book binding and swipe reporting. The constructor finds the slide pager,
 * attaches a pull-to-end listener, takes the slide pager's inner ViewPager or creates a
 * wrap-content one, and builds a ViewPagerAdapterV2 with this holder as its book action listener.
 * bindData stores the cell and its book list, hands the list to the adapter, then resets the slide
 * pager. The listener methods onCoverBound, onItemBound and onPageSwiped read the state that
 * bindData stored.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.book.model.ItemDataModel;
import app.talvetix.listeners.StringPairCallback;
import app.talvetix.callback.BookListCallback;
import app.talvetix.pager.listener.HorizontalSlideListener;
import app.widget.scheme.ServiceLocator;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.BookDislikeExploreConfig;

import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.talvetix.holder.rank.VerticalListAdapter;
import com.fenrivel.novel.pages.talvetix.holder.rank.ViewPagerAdapterV2;
import com.fenrivel.novel.pages.talvetix.holderfactory.Grid4x2CompactItemHolderFactory$1$1;
import com.fenrivel.novel.pages.talvetix.widget.HorizontalSlideViewPager;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.widget.WrapContentHeightViewPager;

import ebooks.reader.mytopia.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class GridFourColumnHolder<T extends GridFourColumnHolder.BookListData> extends AbsMallBookCardHolder<T> implements VerticalListAdapter.OnBookActionListener {

    public final BookListCallback pagerAdapter;
    public final ViewPager viewPager;
    public final HorizontalSlideViewPager slidePager;
    /**
     * Starts empty and is replaced by the bound cell's list in bindData; onItemBound passes it to
     * item binding as the whole list.
     */
    public List<ItemDataModel> bookItems = new ArrayList<>();
    /**
     * The cell last given to bindData; onPageSwiped reports nothing while it is still null.
     */
    public BaseCellModel lastData;


    public GridFourColumnHolder(ViewGroup parent, int viewPagerId) {
        super(R.layout.item_talvetix_grid_3x4_compact_pager_v390, parent);

        HorizontalSlideViewPager horizontalSlideViewPagerTemp;
        horizontalSlideViewPagerTemp = itemView.findViewById(R.id.horizontal_slide_vp);
        if (horizontalSlideViewPagerTemp != null) {
            // The listener gets the parent, the show-more view and this holder, so pulling past
            // the last page can act on this card.
            horizontalSlideViewPagerTemp.setPullToEndListener(new HorizontalSlideListener(horizontalSlideViewPagerTemp.getContext(), parent, getShowMoreView(), this));
        }
        this.slidePager = horizontalSlideViewPagerTemp;

        // Fall back to a standalone pager when the slide pager or its inner pager is missing
        ViewPager mViewPager = null;
        if (slidePager != null) {
            mViewPager = slidePager.getMViewPager();
        }
        if (mViewPager == null) {
            // The fallback keeps viewPager non-null, so the adapter and the page listener below
            // always have a pager to attach to.
            mViewPager = new WrapContentHeightViewPager(getContext2(), null);
        }
        this.viewPager = mViewPager;

        pagerAdapter = new ViewPagerAdapterV2(getContext2(), viewPager, this, viewPagerId);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only offsets above 5 pixels count as user interaction, so a 3-pixel jitter is
                // ignored while a 6-pixel drag notifies the sync handler.
                if (Math.abs(positionOffsetPixels) > 5) {
                    ServiceLocator.INSTANCE.getService(IUg.class).getSyncHandler().onInteraction();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void bindData(@NonNull T data, int position) {
        super.bindData(data, position);
        List<ItemDataModel> bookItemList = data.getBookList();
        lastData = data;
        bookItems = bookItemList;
        // The second argument is true when the cell has not yet been shown.
        pagerAdapter.onBooksLoaded(bookItemList, !data.isShown());
        if (slidePager != null) {
            // Runs after the new books are loaded, so the slide state starts over for the new
            // list.
            slidePager.reset();
        }
    }

    @Override
    public float getTopPaddingDp() {
        return 24.0f;
    }

    @Override
    public boolean isRankWithTagsHolder() {
        return true;
    }

    @Override
    public boolean isInfiniteHolder() {
        // Instances of that factory's anonymous subclass report as not infinite; every other
        // instance reports true.
        if (this instanceof Grid4x2CompactItemHolderFactory$1$1) {
            return false;
        }
        return true;
    }

    @Override
    public String getModuleType() {
        return "ranking_list";
    }

    @Override
    public void onPageSwiped() {
        if (lastData != null) {
            // Sends a module click with the action "right_slide"; the trailing numbers are passed
            // through unchanged.
            TalveTixHolder.reportModuleClick(this, lastData, "right_slide", null, null, null, null, null, null, null, null, null, 0, 4092, null);
        }
    }

    @Override
    public void onCoverBound(BookCoverView bookCoverView, ItemDataModel data, boolean isLastItem) {
        TalveTixHolder.bindCoverView(this, bookCoverView, data, isLastItem, false, null, 24, null);
    }

    @Override
    public void onItemBound(RecyclerView.ViewHolder holder, @NonNull ItemDataModel data, int position, @NonNull StringPairCallback listener) {
        // The fallback config passed here has enable set to false, so registration only happens
        // when the stored config turns it on.
        BookDislikeExploreConfig dislikeConfig = SsConfigManager.getValue("book_dislike_explore_v355", new BookDislikeExploreConfig(false, false, 3));
        if (dislikeConfig.getEnable()) {
            // The listener is held weakly in the shared static list, so registering it does not
            // keep it reachable.
            AbsMallBookCardHolder.dislikeListeners.add(new WeakReference<>(listener));
        }
        // The current item is cast to BaseCellModel, so currentItem must be a BaseCellModel for
        // this call to succeed.
        TalveTixHolder.bindItemView$default(this, holder.itemView, data, (BaseCellModel) this.currentItem, position, bookItems, null, null, null, null, 480, null);
        TalveTixHolder.bindPreDrawTracking$default(this, holder, data, (BaseCellModel) this.currentItem, position, null, 16, null);
    }

    public static class BookListData extends BookListCell {

        public BookListData(CellViewData cell) {
            super(cell);
        }

        @Override
        public boolean onBookDislikeRealHandle(@NonNull String bookId) {
            // Every book with the matching id is marked selected, not just the first. The method
            // returns true if at least one matched.
            boolean findBook = false;
            for (ItemDataModel item : getBookList()) {
                if (Intrinsics.areEqual(item.bookId, bookId)) {
                    item.setSelected(true);
                    findBook = true;
                }
            }
            return findBook;
        }

        @Override
        public CellViewData getBookListCell() {
            CellViewData cell = this.getCell();
            // Returns the first sub cell, or null when the cell is null, its subCells is null, or
            // the list is empty.
            return cell != null && cell.subCells != null ? CollectionsKt.getOrNull(cell.subCells, 0) : null;
        }

    }

    /**
     * Adds no behaviour; it differs from its siblings only by its class.
     */
    public static final class CompactBookListData extends BookListData {

        public CompactBookListData(CellViewData cell) {
            super(cell);
        }
    }

    public static final class DefaultBookListData extends BookListData {

        public DefaultBookListData(CellViewData cell) {
            super(cell);
        }
    }
}
