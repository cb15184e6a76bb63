/*
 * Binds a mall card that shows a row of category tags above a horizontally swiped pager of ranked
 * books. The constructor builds that pager in code and wraps it in a CommonLayout, so status views
 * can take its place, then adds the wrapper to the container from the layout. The category hooks
 * it overrides from AbsMallCategoryCardHolder feed book lists into pagerAdapter and then set the
 * wrapper's status. The holder also implements VerticalListAdapter.OnBookActionListener, so it
 * receives cover binds, item binds and swipes from the pager's adapter. The nested data class
 * marks disliked books in every tag's list.
 */
package com.fenrivel.novel.pages.talvetix.holder.category;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.book.model.ItemDataModel;
import app.talvetix.callback.BookListCallback;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell2.TagCell;
import app.talvetix.listeners.StringPairCallback;
import app.talvetix.model.CategoryDataModel;
import app.talvetix.model.TagDataModel;
import app.talvetix.pager.listener.HorizontalSlideListener;
import app.config.model.BookDislikeExploreConfig;
import app.player.callback.AppUtils;
import app.settings.ssconfig.SsConfigManager;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.talvetix.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.pages.talvetix.holder.rank.VerticalListAdapter;
import com.fenrivel.novel.pages.talvetix.holder.rank.ViewPagerAdapterV2;
import com.fenrivel.novel.pages.talvetix.widget.HorizontalSlideViewPager;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.TagData;
import com.fenrivel.novel.widget.category.view.CategoryHorizontalScrollView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import ebooks.reader.mytopia.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RankWithTagsHolder extends AbsMallCategoryCardHolder
        implements VerticalListAdapter.OnBookActionListener {

    public static final int DEFAULT_INDEX = 0;
    public final CategoryHorizontalScrollView categoryHorizontalScrollView;
    public final FrameLayout viewPageContainer;
    public final HorizontalSlideViewPager slideViewPager;

    /**
     * Typed as BookListCallback but created as a ViewPagerAdapterV2 on the inner ViewPager; every
     * book list and refresh in this holder goes through it.
     */
    public final BookListCallback pagerAdapter;
    /**
     * Assigned once in the constructor from CommonLayout.wrap; every status change below goes
     * through this wrapper.
     */
    public CommonLayout commonLayout;

    public RankWithTagsHolder(@NotNull ViewGroup parent) {
        super(R.layout.item_talvetix_rank_with_tags, parent);
        categoryHorizontalScrollView = itemView.findViewById(R.id.novel_horizontal_scrollview);
        viewPageContainer = itemView.findViewById(R.id.viewpage_container);

        // The pager is created in code rather than inflated, so it can be wrapped by CommonLayout
        // and the wrapper added to viewPageContainer.
        HorizontalSlideViewPager horizontalSlideViewPager = new HorizontalSlideViewPager(getContext(), null, 0, 6);
        horizontalSlideViewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Context context = horizontalSlideViewPager.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Dragging past the last page hands the pull to HorizontalSlideListener, which gets the
        // parent list, the show-more view and this holder.
        horizontalSlideViewPager.setPullToEndListener(new HorizontalSlideListener(context, parent, getShowMoreView(), this));
        this.slideViewPager = horizontalSlideViewPager;

        ViewPager mViewPager = horizontalSlideViewPager.getMViewPager();

        // The adapter receives this holder as its OnBookActionListener, which is how onCoverBound,
        // onItemBound and onPageSwiped below are reached.
        pagerAdapter = new ViewPagerAdapterV2(mViewPager.getContext(), mViewPager, this, 3);

        CommonLayout wrap = CommonLayout.wrap(horizontalSlideViewPager, new CommonLayout.OnErrorClickListener() {
            @Override
            public final void onRetryClick() {
                // On retry, reload the books of the currently selected tag; nothing happens if no
                // data is bound yet or no tag is selected.
                TagCell tagCell = (RankWithTagsData) RankWithTagsHolder.this.cellData;
                if (tagCell != null) {
                    TagDataModel tagDataModel = tagCell.selectedTag;
                    if (tagDataModel != null) {
                        RankWithTagsHolder.this.loadCategoryBooks(tagDataModel);
                    }
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(wrap, "createInstance(horizonta…          }\n            }");
        this.commonLayout = wrap;
        wrap.networkErrorRetryable = true;


        viewPageContainer.addView(wrap);

        // The wrapper keeps at least 287dp of height, converted to pixels with the pager's
        // context, whatever the pager holds.
        commonLayout.setMinimumHeight(AppUtils.dpToPx(mViewPager.getContext(), 287f));
        ViewGroup.LayoutParams layoutParams = commonLayout.getLayoutParams();
        // This must come after addView: only then does the wrapper carry the FrameLayout
        // container's params, which it converts them to. If the params are of another type,
        // gravity is left unset.
        FrameLayout.LayoutParams frameParams = layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null;
        if (frameParams != null) {
            frameParams.gravity = Gravity.CENTER_VERTICAL;
            commonLayout.setLayoutParams(frameParams);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Page scrolls of more than 5 pixels in either direction ask the sync handler from
                // the IUg service to sync at once; smaller offsets, such as 0 when a page is at
                // rest, are ignored.
                if (Math.abs(positionOffsetPixels) > 5) {
                    ServiceLocator.getService(IUg.class).getSyncHandler().syncNow();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @NotNull
    @Override
    public CategoryHorizontalScrollView getCategoryScrollView() {
        CategoryHorizontalScrollView scrollView = categoryHorizontalScrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "categoryHorizontalScrollView");
        return scrollView;
    }

    @Override
    public void bindCategoryContent(@NotNull TagCell tagCell, int index, @Nullable List list) {
        Intrinsics.checkNotNullParameter(tagCell, "data");

        if (list != null) {
            if (!list.isEmpty()) {
                pagerAdapter.onBooksLoaded(list, !tagCell.isShown());
                commonLayout.setStatus(2);
            } else {
                TagCell cell = (TagCell) cellData;
                if (cell != null && CollectionsKt.contains(cell.tagSet, cell.selectedTag)) {
                    commonLayout.setStatus(1);
                } else {
                    commonLayout.setStatus(3);
                }
            }
        }
    }

    @Override
    public void showCategoryLoading() {
        // Calls the adapter's onRefresh before the wrapper switches to status 1, the same status
        // bindCategoryContent sets for an empty list whose tag is still present.
        pagerAdapter.onRefresh();
        commonLayout.setStatus(1);
    }

    @Override
    public void selectCategory(@NotNull CategoryDataModel categoryDataModel) {
        Intrinsics.checkNotNullParameter(categoryDataModel, "categoryDataModel");

        // Only the wrapper status changes; the category model is checked for null but not
        // otherwise used.
        commonLayout.setStatus(3);
    }

    @Override
    public void onCategoryBookListLoaded(@NotNull CategoryDataModel categoryDataModel, @NotNull List bookList) {
        Intrinsics.checkNotNullParameter(categoryDataModel, "categoryDataModel");
        Intrinsics.checkNotNullParameter(bookList, "bookList");

        // The base class handles the list first. Then the pager gets the books with true as the
        // second argument and is reset, and status 2 is set, as for a non-empty
        // bindCategoryContent.
        super.onCategoryBookListLoaded(categoryDataModel, bookList);
        pagerAdapter.onBooksLoaded(bookList, true);
        slideViewPager.reset();
        commonLayout.setStatus(2);
    }

    @Override
    public void onPageSwiped() {
        // Reports a right_slide module click only when data is bound; without data the swipe is
        // not reported.
        RankWithTagsData rankWithTagsData = (RankWithTagsData) cellData;
        if (rankWithTagsData != null) {
            //report
            TalveTixHolder.reportModuleClick$default(this, rankWithTagsData, "right_slide", null, null, null, null, null, null, null, null, null, 0, 4092, null);
        }
    }

    @Override
    public void onCoverBound(@NotNull BookCoverView coverView, @NotNull ItemDataModel itemDataModel, boolean coverFlag) {
        Intrinsics.checkNotNullParameter(coverView, "bookCoverView");
        Intrinsics.checkNotNullParameter(itemDataModel, "data");
        TalveTixHolder.bindCoverView$default(this, coverView, itemDataModel, coverFlag, false, null, 24, null);
    }

    @Override
    public void onItemBound(@NotNull RecyclerView.ViewHolder viewHolder, @NotNull ItemDataModel itemDataModel, int index, @NotNull StringPairCallback stringPairCallback) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(itemDataModel, "data");
        Intrinsics.checkNotNullParameter(stringPairCallback, "listener");

        Intrinsics.checkNotNullParameter(stringPairCallback, "listener");
        // The callback is registered only when the book_dislike_explore_v355 config is enabled. It
        // is held through a WeakReference in the shared static dislikeListeners list, so that list
        // alone does not keep it alive.
        BookDislikeExploreConfig value = SsConfigManager.getValue("book_dislike_explore_v355", new BookDislikeExploreConfig(false, false, 3));
        Intrinsics.checkNotNullExpressionValue(value, "{\n                SsConf\u2026tDefault())\n            }");
        if (value.getEnable()) {
            AbsMallBookCardHolder.dislikeListeners.add(new WeakReference<>(stringPairCallback));
        }


        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        ItemDataModel item = itemDataModel;
        BaseCellModel tagAndBook = (BaseCellModel) currentItem;
        Intrinsics.checkNotNullExpressionValue(tagAndBook, "boundData");
        int itemIndex = index;
        List<ItemDataModel> novelItemList = bookList;
        TagCell cell = (RankWithTagsData) cellData;
        // Binds the item view against the bound cell and the holder's bookList, passing the
        // selected tag, or null when no cell is bound.
        TalveTixHolder.bindItemView$default(this, view, item, tagAndBook, itemIndex, novelItemList, cell != null ? cell.selectedTag : null, null, null, null, 448, null);

        BaseCellModel data = (BaseCellModel) currentItem;
        Intrinsics.checkNotNullExpressionValue(data, "boundData");
        BaseCellModel baseCellModel = data;
        ItemDataModel boundItem = itemDataModel;
        int position = index;
        TagCell currentCell = (RankWithTagsData) cellData;
        // Registers a pre-draw listener for the same item, position and selected tag as the bind
        // above.
        addPreDrawListener(viewHolder, boundItem, baseCellModel, position, currentCell != null ? currentCell.selectedTag : null);
    }

    @Override
    public boolean isInfiniteHolder() {
        return true;
    }


    /**
     * Card data for a rank list with tags, giving its own show type and turning dislike support
     * on.
     */
    public static final class RankWithTagsData extends TagCell {
        @Nullable
        public CellViewData getBookListCell() {
            CellViewData cellViewData = getCell();
            if (cellViewData != null) {
                List<CellViewData> list = cellViewData.subCells;
                if (list != null) {
                    return CollectionsKt.getOrNull(list, 0);
                }
            }
            return null;
        }

        @Override
        public boolean onBookDislikeRealHandle(@NotNull String bookId) {
            boolean realHandled = false;
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            for (Map.Entry<TagDataModel, TagCell> entry : this.cellByTag.entrySet()) {
                List<ItemDataModel> bookList = entry.getValue().getBookList();
                for (ItemDataModel itemDataModel : bookList) {
                    if (Intrinsics.areEqual(itemDataModel.bookId, bookId)) {
                        itemDataModel.setSelected(true);
                        if (Intrinsics.areEqual(entry.getKey(), this.selectedTag)) {
                            realHandled = true;
                        }
                    }
                }
            }
            return realHandled;
        }

        @Override
        public NovelShowType getShowType() {
            return NovelShowType.WD_RANKLIST_WTIH_TAG;
        }

        @Override
        public boolean supportDislike() {
            return true;
        }

        public RankWithTagsData(@Nullable List<? extends TagData> list, @NotNull CellViewData cell, boolean isRankWithTag) {
            super(list, cell, isRankWithTag);
        }
    }
}
