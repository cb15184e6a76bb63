/*
 * Renders the search page's hot-rank cell: a title plus a horizontally paged RecyclerView whose
 * rows are rank lists, each row showing up to five ranked search words. HotRankData splits the
 * cell's hot search words into a book list and a genre list, and bindData hands that model to
 * HotRankAdapter. The adapter inflates one HotRankRowHolder per list and styles it by the list's
 * item type. It then fills the row's five RankIndexHolder slots, which RankIndexListCreator builds
 * on the row's first bind. Each filled slot gets a click listener and an exposure report carrying
 * its rank.
 */
package com.fenrivel.novel.pages.search.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.ext.view.AppUtils;
import app.talvetix.cell.BaseCellModel;
import app.book.model.SerializableBase;
import app.search.callbacks.SearchReportCallback;
import app.search.anim.HotRankItemClickListener;
import app.search.anim.HotRankScrollListener;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.adapter.recycler.layoutmanager.HorizontalPagerLayoutManager;
import com.fenrivel.baselib.adapter.recycler.layoutmanager.PagerLayoutManager;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.HotSearchData;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHotRankHolder extends BaseSearchHolder<SearchHotRankHolder.HotRankData> {
    public final Lazy titleView;
    public final HotRankAdapter adapter;
    public final RecyclerView recyclerView;
    public final SearchReportCallback reportListener;
    public long lastScrollTime;
    public int lastFirstPosition;

    public SearchHotRankHolder(ViewGroup parent, SearchReportCallback reportListener) {
        super(R.layout.cell_search_hot_rank, parent);
        Intrinsics.checkNotNullParameter(reportListener, "listener");
        this.reportListener = reportListener;
        this.titleView = AppUtilsKt.lazyUnsafe(new Function0() {
            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                return (TextView) SearchHotRankHolder.this.itemView.findViewById(R.id.tv_title);
            }
        });
        this.adapter = new HotRankAdapter();
        this.recyclerView = (RecyclerView) this.itemView.findViewById(R.id.recycler_view);
        // With nested scrolling off, scrolls of this horizontal pager are not dispatched as nested
        // scrolls to an enclosing scrolling parent.
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setAdapter(this.adapter);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The 16dp spacing between pages is converted to pixels with the application context
        // before it reaches the pager layout manager.
        int spacing = AppUtils.dpToPx(BaseApplication.getAppContext(), 16);
        PagerLayoutManager layoutManager = new HorizontalPagerLayoutManager(context, 0.5f, spacing, 1, false, 16);
        layoutManager.pageListener = new HotRankScrollListener(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.lastScrollTime = -1L;
    }

    @Override // com.fenrivel.novel.pages.search.holder.BaseSearchHolder
    public void bindData(HotRankData data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bindData(data, position);
        ((TextView) this.titleView.getValue()).setText(data.getCellName());
        HotRankAdapter hotRankAdapter = this.adapter;
        Objects.requireNonNull(hotRankAdapter);
        Intrinsics.checkNotNullParameter(data, "model");
        hotRankAdapter.hotRankData = data;
        hotRankAdapter.notifyDataSetChanged();
        this.lastFirstPosition = 0;
    }

    @Override // com.fenrivel.novel.pages.search.holder.BaseSearchHolder
    public float getPaddingDp() {
        return 24.0f;
    }

    /**
     * Holds one hot search word together with the item type of the list it was sorted into: 8 for
     * books, 1 for genres.
     */
    public static final class HotSearchItem extends SerializableBase {
        public final int itemType;
        public final HotSearchData searchData;

        public HotSearchItem(int itemType, HotSearchData searchData) {
            this.itemType = itemType;
            this.searchData = searchData;
        }
    }

    /**
     * An ArrayList that also records what kind of list it is. The adapter reads itemType to pick
     * the title, colour and background, with 8 giving the book style and any other value the genre
     * style.
     */
    public static final class RankItemList extends ArrayList<HotSearchItem> {
        public final int itemType;

        public RankItemList(int itemType) {
            this.itemType = itemType;
        }

        /**
         * These lookup and removal overrides return false or -1 at once for any argument that is
         * not a HotSearchItem, so only HotSearchItem values reach ArrayList's search.
         */
        @Override // java.util.ArrayList, java.util.Collection, java.util.List, java.util.AbstractCollection
        public final boolean contains(Object o) {
            if (!(o instanceof HotSearchItem)) {
                return false;
            }
            return super.contains((HotSearchItem) o);
        }

        @Override
        public final int indexOf(Object o) {
            if (!(o instanceof HotSearchItem)) {
                return -1;
            }
            return super.indexOf((HotSearchItem) o);
        }

        @Override
        public final int lastIndexOf(Object o) {
            if (!(o instanceof HotSearchItem)) {
                return -1;
            }
            return super.lastIndexOf((HotSearchItem) o);
        }

        @Override
        public final boolean remove(Object o) {
            if (!(o instanceof HotSearchItem)) {
                return false;
            }
            return super.remove((HotSearchItem) o);
        }
    }

    public static final class HotRankData extends BaseCellModel {
        public final RankItemList bookItems;
        public final RankItemList genreItems;
        public final List<RankItemList> rankLists;

        /**
         * Both lists start empty and go into rankLists in a fixed order, books first. The adapter
         * therefore always shows the book row at position 0 and the genre row at position 1, even
         * when a list stays empty. A null hotSearchWord leaves both lists empty.
         */
        public HotRankData(CellViewData cell) {
            super(cell);
            Intrinsics.checkNotNullParameter(cell, "cell");
            this.bookItems = new RankItemList(8);
            this.genreItems = new RankItemList(1);
            this.rankLists = CollectionsKt.listOf(this.bookItems, this.genreItems);

            // tag type "2" goes to the book list, "1" to the genre list
            List<HotSearchData> list = cell.hotSearchWord;
            if (list != null) {
                // Each entry is tested against tagType "2" first and then "1". An entry with any
                // other tag, including a null tag, lands in neither list.
                for (HotSearchData data: list) {
                    if (Intrinsics.areEqual(data.tagType, "2")) {
                        this.bookItems.add(new HotSearchItem(8, data));
                    } else if (Intrinsics.areEqual(data.tagType, "1")) {
                        this.genreItems.add(new HotSearchItem(1, data));
                    }
                }
            }
        }
    }

    public final class HotRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public HotRankData hotRankData;

        /**
         * Returns 0 until the first bindData supplies a model. After that, rankLists is always the
         * two-element list built in the HotRankData constructor, so the count is 2.
         */
        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public int getItemCount() {
            HotRankData hotRankData = this.hotRankData;
            if (hotRankData == null || hotRankData.rankLists == null) {
                return 0;
            }
            return hotRankData.rankLists.size();
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
            Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
            View view = LayoutInflater.from(SearchHotRankHolder.this.getContext()).inflate(R.layout.cell_search_hot_rank_row, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(context)\n          \u2026nk_row, viewGroup, false)");
            return new HotRankRowHolder(view);
        }

        /**
         * Rebinds a whole row: the title, colour, background and end margin for its list, then
         * each of its five slots.
         */
        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            HotRankRowHolder hotRankRowHolder = (HotRankRowHolder) holder;
            HotRankData hotRankData = this.hotRankData;
            if (hotRankData != null) {
                // getOrNull returns null for a position outside rankLists, and in that case the
                // row is left untouched.
                RankItemList list = CollectionsKt.getOrNull(hotRankData.rankLists, position);
                if (list != null) {
                    Intrinsics.checkNotNullParameter(hotRankData, "model");
                    Intrinsics.checkNotNullParameter(list, "list");
                    // Only item type 8 counts as a book list. Every other type gets the genre
                    // title, colour and background.
                    boolean isBook = list.itemType == 8;
                    ((TextView) hotRankRowHolder.titleView.getValue()).setText(SearchHotRankHolder.this.getContext().getString(isBook ? R.string.search_trendingwords_topsearched_book : R.string.search_trendingwords_topsearched_genre));
                    ((TextView) hotRankRowHolder.titleView.getValue()).setTextColor(ContextCompat.getColor(SearchHotRankHolder.this.getContext(), isBook ? R.color.casual_hotlist_C1 : R.color.casual_hotlist_C2));
                    hotRankRowHolder.rowView.setBackgroundResource(isBook ? R.drawable.bg_search_hot_books : R.drawable.bg_search_hot_category);
                    View view = hotRankRowHolder.rowView;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // The end margin is changed only when the row's layout params support margins;
                    // otherwise the margin step is skipped.
                    ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                    if (marginLayoutParams != null) {
                        // The last row gets a 20dp end margin and every other row is set back to
                        // 0. The reset matters because a recycled row view may still carry the
                        // margin from an earlier last position. For example, with two lists,
                        // position 1 gets 20dp and position 0 gets 0.
                        marginLayoutParams.setMarginEnd(position == hotRankData.rankLists.size() - 1 ? AppUtils.dpToPx(BaseApplication.getAppContext(), 20) : 0);
                        view.setLayoutParams(marginLayoutParams);
                    }
                    int i = 0;
                    // Walks the row's five slots in rank order, and slot i shows the list's item
                    // at index i. A list of three items fills ranks 1 to 3 and hides slots 4 and
                    // 5. Items past index 4 are never shown.
                    for (Object slotHolder: (List) hotRankRowHolder.indexHolders.getValue()) {
                        int nextIndex = i + 1;
                        // The counter can only go negative by wrapping past Integer.MAX_VALUE. The
                        // throw turns that into an error instead of a wrong index.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        RankIndexHolder rankIndexHolder = (RankIndexHolder) slotHolder;
                        int rankType = list.itemType;
                        HotSearchItem searchItem = CollectionsKt.getOrNull(list, i);
                        Objects.requireNonNull(rankIndexHolder);
                        Intrinsics.checkNotNullParameter(hotRankData, "model");
                        // GONE hides the slot with no space left behind, so a short list does not
                        // leave blank gaps in the row.
                        if (searchItem == null) {
                            rankIndexHolder.container.setVisibility(View.GONE);
                        } else {
                            rankIndexHolder.container.setVisibility(View.VISIBLE);
                            TextView rankLabel = (TextView) rankIndexHolder.rankLabelLazy.getValue();
                            if (rankLabel != null) {
                                // The number shown is the slot's fixed rank from
                                // RankIndexListCreator, not a value taken from the search data.
                                rankLabel.setText(String.valueOf(rankIndexHolder.rank));
                            }
                            TextView titleLabel = (TextView) rankIndexHolder.titleLabelLazy.getValue();
                            if (titleLabel != null) {
                                HotSearchData hotSearchData = searchItem.searchData;
                                // A null searchData sets the title to null, which clears the word
                                // a recycled slot showed before.
                                titleLabel.setText(hotSearchData != null ? hotSearchData.data : null);
                            }
                            // The click listener is rebuilt on every bind with the current item,
                            // rank type and model. It replaces the listener left from the slot's
                            // earlier content.
                            AppUtils.setClickWithFeedback(rankIndexHolder.container, new HotRankItemClickListener(SearchHotRankHolder.this, rankType, rankIndexHolder, searchItem, hotRankData), 0, 0.0f, 0, null, null, 60);
                            // An exposure report is sent each time a visible slot is bound, with
                            // the slot's rank as the position.
                            BaseSearchHolder.reportItemExposureDefault(SearchHotRankHolder.this, rankIndexHolder, searchItem, hotRankData, rankIndexHolder.rank, null, null, 48, null);
                        }
                        i = nextIndex;
                    }
                }
            }
        }
    }

    /**
     * Wraps one slot container of a row. RecyclerView never binds it directly;
     * HotRankAdapter.onBindViewHolder fills it. rank is fixed when the holder is created, 1 to 5.
     */
    public final class RankIndexHolder extends RecyclerView.ViewHolder {
        public final ViewGroup container;
        public final Lazy rankLabelLazy;
        public final int rank;
        public final Lazy titleLabelLazy;

        public RankIndexHolder(int rank, ViewGroup viewGroup) {
            super(viewGroup);
            Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
            this.rank = rank;
            this.container = viewGroup;
            this.rankLabelLazy = AppUtilsKt.lazyUnsafe(new Function0() {
                @Override // kotlin.jvm.functions.Function0
                public Object invoke() {
                    // The rank label is taken as the container's first child and the title as its
                    // second. If either child is missing or is not a TextView, the lazy value is
                    // null and onBindViewHolder skips that text.
                    View childAt = SearchHotRankHolder.RankIndexHolder.this.container.getChildAt(0);
                    if (!(childAt instanceof TextView)) {
                        childAt = null;
                    }
                    return (TextView) childAt;
                }
            });
            this.titleLabelLazy = AppUtilsKt.lazyUnsafe(new Function0() {
                @Override // kotlin.jvm.functions.Function0
                public Object invoke() {
                    View childAt = SearchHotRankHolder.RankIndexHolder.this.container.getChildAt(1);
                    if (!(childAt instanceof TextView)) {
                        childAt = null;
                    }
                    return (TextView) childAt;
                }
            });
        }
    }

    /**
     * One pager row for a single rank list. The title and the five slots are both looked up
     * lazily: the first onBindViewHolder for the row does the view searches, and later binds reuse
     * the results.
     */
    public final class HotRankRowHolder extends RecyclerView.ViewHolder {
        public final Lazy indexHolders;
        public final View rowView;
        public final Lazy titleView;

        public HotRankRowHolder(View viewContainer) {
            super(viewContainer);
            Intrinsics.checkNotNullParameter(viewContainer, "viewContainer");
            this.rowView = viewContainer;
            this.titleView = AppUtilsKt.lazyUnsafe(new Function0() {
                @Override // kotlin.jvm.functions.Function0
                public Object invoke() {
                    return (TextView) SearchHotRankHolder.HotRankRowHolder.this.rowView.findViewById(R.id.hot_title);
                }
            });
            // Passing this row lets RankIndexListCreator search this row's own view for the slot
            // containers.
            this.indexHolders = AppUtilsKt.lazyUnsafe(new RankIndexListCreator(SearchHotRankHolder.this, this));
        }
    }
}
