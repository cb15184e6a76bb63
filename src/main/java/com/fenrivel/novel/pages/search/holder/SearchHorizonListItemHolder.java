/*
 * Binds one search-result cell that shows a title over a horizontally scrolling row of books, with
 * an optional "more" entry at the row's end. The untyped bindData overloads cast to SearchCellData
 * and funnel into the typed bindData. The typed bindData sets dislike filtering from the page
 * scene, shows a highlighted or plain title and fills the inner adapter. It then builds the
 * CategoryDataModel that click and exposure reporting share, and rebuilds the row's dividers. The
 * inner adapter binds each book with its one-based position, and SearchCellData carries the
 * payload and enables dislike handling only when filterDislikeBooks is set. Dragging the row past
 * its end is routed to the LoadMoreHelper, which also decides whether the last divider is drawn.
 */
package com.fenrivel.novel.pages.search.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.book.model.ItemDataModel;
import app.search.callbacks.SearchPageState;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.talvetix.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.pages.search.SearchRecyclerClient;
import com.fenrivel.novel.rpc.model.CellType;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.NovelCellOperationType;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.SearchHighlightItem;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;
import app.talvetix.model.CategoryDataModel;
import app.talvetix.loadmore.LoadMoreHelper;

import ebooks.reader.mytopia.R;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SearchHorizonListItemHolder<T extends SearchHorizonListItemHolder.SearchCellData> extends AbsSearchBookCardHolder {
    public final RecyclerView contentRecyclerView;
    public final DragToEndRecyclerView dragRecyclerView;
    public final View moreLayout;
    public final HorizonListAdapter listAdapter;
    public final boolean compact;
    public final LoadMoreHelper loadMoreHelper;
    public final TextView titleView;
    /**
     * Created fresh on every bind, and non-null only for category and horizontal cell types. The
     * "more" click and every item's click and exposure report read this same instance.
     */
    public CategoryDataModel searchHighlight;

    /**
     * True only when the page recorder's "scene" parameter equals the default search page's scene,
     * with "" used when the parameter is absent. Padding, dislike filtering, the horizontal-list
     * flag and category filtering all depend on this check.
     */
    public final boolean isDefaultScene() {
        return Objects.equals(getPageRecorder().getParam("scene", ""), SearchPageState.PAGE_DEFAULT.getScene());
    }

    public SearchHorizonListItemHolder(ViewGroup cellContainer, boolean compact) {
        super(R.layout.cell_search_horizonlist_compact, cellContainer);
        this.compact = compact;
        this.titleView = (TextView) this.itemView.findViewById(R.id.tv_title);
        this.moreLayout = this.itemView.findViewById(R.id.layout_show_more);
        this.contentRecyclerView = (RecyclerView) this.itemView.findViewById(R.id.recycle_content);
        this.dragRecyclerView = (DragToEndRecyclerView) this.itemView.findViewById(R.id.drag_to_end_rv);
        this.listAdapter = new HorizonListAdapter();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the books scroll sideways.
        this.contentRecyclerView.setLayoutManager(new SlowScrollLinearLayoutManager(getHolderContext(), 0, false, new AbsSearchBookCardHolder$getSlowScrollLinearLayoutManager$1(getHolderContext()), 0.0f, 0, 48));
        this.contentRecyclerView.setAdapter(this.listAdapter);
        View moreLayout = this.moreLayout;
        LoadMoreHelper loadMoreHelper = new LoadMoreHelper(cellContainer, moreLayout, this);
        this.loadMoreHelper = loadMoreHelper;
        // The same helper gets the pull-to-end events and later answers isPullAllowed when the
        // dividers are built.
        this.dragRecyclerView.setPullToEndListener(loadMoreHelper);
    }

    @Override
    public void bindData(BookListCell data, int position) {
        // Every untyped overload casts to SearchCellData, so passing any other cell model throws
        // ClassCastException.
        bindData((T) (SearchCellData) data, position);
    }

    public void bindData(T data, int position) {
        CharSequence charSequence;
        // The base bind runs first, before this method reads currentItem for the "more" click
        // action.
        super.bindData(data, position);
        this.dragRecyclerView.scheduleEdgeCheck();
        // This is set before the book list is read. Later dislike callbacks on the cell check it,
        // so dislikes are filtered only in the default scene.
        data.filterDislikeBooks = isDefaultScene();
        List<ItemDataModel> itemDataModelList = data.getBookList();
        // A holder may be recycled from another cell, so a cell not yet shown starts scrolled back
        // to its first book.
        if (!data.isShown()) {
            this.contentRecyclerView.scrollToPosition(0);
        }
        TextView textView = this.titleView;
        SearchCellData.CellNameHighlight cellNameHighlight = data.cellNameHighlight;
        // The highlighted text is null when the highlight had empty text or no positions, so the
        // plain cell name is shown instead.
        if (cellNameHighlight == null || (charSequence = cellNameHighlight.highlightedText) == null) {
            charSequence = data.getCellName();
        }
        textView.setText(charSequence);
        this.listAdapter.replaceItems(itemDataModelList);
        // For example, WD_SEARCH_CATEGORY gets a model, while WD_SEARCH_SIMILAR_BOOK still gets a
        // click action below but with a null model.
        this.searchHighlight = (data.getCellType() == NovelShowType.WD_SEARCH_CATEGORY.getValue() || data.getCellType() == NovelShowType.WD_HORIZONTAL.getValue()) ? new CategoryDataModel(false, 1) : null;
        if (data.getCellType() == NovelShowType.WD_SEARCH_CATEGORY.getValue() || data.getCellType() == NovelShowType.WD_SEARCH_SIMILAR_BOOK.getValue() || data.getCellType() == NovelShowType.WD_HORIZONTAL.getValue()) {
            // Visibility 0 is VISIBLE and 8 is GONE. The "more" entry appears only for these three
            // types when the operation type is MORE.
            if (data.getCellOperationType() == NovelCellOperationType.MORE.getValue()) {
                setMoreLayoutVisibility(0);
            } else {
                setMoreLayoutVisibility(8);
            }
            String url = data.getUrl();
            BaseCellModel baseCellModel = (BaseCellModel) this.currentItem;
            View view = this.moreLayout;
            // The click is bound even when the "more" layout is hidden, so it takes effect once
            // the layout becomes visible.
            bindClickAction(url, (T) baseCellModel, view, this.searchHighlight);
        } else {
            setMoreLayoutVisibility(8);
        }
        if (data.getCellType() == NovelShowType.WD_SEARCH_CATEGORY.getValue()) {
            this.titleView.setTextColor(ContextCompat.getColor(getHolderContext(), R.color.color_main));
        } else {
            this.titleView.setTextColor(ContextCompat.getColor(getHolderContext(), R.color.black_text));
        }
        CategoryDataModel categoryDataModel = this.searchHighlight;
        if (categoryDataModel != null) {
            String headerText = data.headerText;
            if (headerText == null) {
                headerText = "";
            }
            // A null header text is stored as "", so the model never holds a null category id. The
            // subtitle below gets the same treatment as the group id.
            categoryDataModel.setCategoryId(headerText);
        }
        CategoryDataModel categoryDataModel2 = this.searchHighlight;
        if (categoryDataModel2 != null) {
            String subtitle = data.subtitle;
            if (subtitle == null) {
                subtitle = "";
            }
            categoryDataModel2.setGroupId(subtitle);
        }
        // Without this removal, each rebind would add another decoration and the spacing would
        // stack.
        RecyclerView.ItemDecoration oldDecoration = this.itemDecoration;
        if (oldDecoration != null) {
            this.contentRecyclerView.removeItemDecoration(oldDecoration);
        }
        DividerItemDecorationFixed dividerItemDecoration = new DividerItemDecorationFixed(getHolderContext(), 0);
        dividerItemDecoration.dividerDrawable = ContextCompat.getDrawable(getHolderContext(), R.drawable.horizontal_divider_transparent_16);
        dividerItemDecoration.setFirstDivider(ContextCompat.getDrawable(getHolderContext(), R.drawable.horizontal_divider_transparent_16));
        dividerItemDecoration.setLastDivider(ContextCompat.getDrawable(getHolderContext(), R.drawable.horizontal_divider_transparent_16));
        dividerItemDecoration.drawEdgeDividers = true;
        // When pulling to the end is not allowed, no divider is drawn after the last book.
        dividerItemDecoration.skipLastDivider = !this.loadMoreHelper.isPullAllowed(false);
        this.itemDecoration = dividerItemDecoration;
        this.contentRecyclerView.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Null-checked, because the "more" layout is looked up by id and may be absent.
     */
    public final void setMoreLayoutVisibility(int visibility) {
        View view = this.moreLayout;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void onPageChanged(SearchPageState lastPage, SearchPageState currentPage) {
        // The first call applies the scene's padding (24 dp in the default scene, otherwise 0)
        // with the true flag. The second applies 0 with the false flag.
        applyVerticalPadding(getPaddingDp(), true);
        applyVerticalPadding(0.0f, false);
    }

    @Override
    public void bindData(Object data, int position) {
        bindData((T) (SearchCellData) data, position);
    }

    @Override
    public List<ItemDataModel> getSubCellList() {
        // Returns the adapter's copy of its items, so callers read a snapshot rather than the
        // adapter's own list.
        return this.listAdapter.getItemsCopy();
    }

    @Override
    public float getPaddingDp() {
        return isDefaultScene() ? 24.0f : 0.0f;
    }

    @Override
    public void bindData(BaseCellModel baseCellModel, int i) {
        bindData((T) (SearchCellData) baseCellModel, i);
    }

    @Override
    public void handleCellFilter(BaseCellModel baseCellModel) {
        SearchCellData cell = (SearchCellData) baseCellModel;
        if (isDefaultScene() && cell.isFrontCategory) {
            Objects.requireNonNull(IDistributionFlavorConfig.COMPANION);
            IDistributionFlavorConfig.Companion.impl.isCategoryFilterEnable();
        }
    }

    @Override
    public DragToEndRecyclerView getDragRecyclerView() {
        return this.dragRecyclerView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.contentRecyclerView;
    }

    @Override
    public boolean isHorizontalList() {
        return isDefaultScene();
    }

    @Override
    public void onListChanged() {
        boolean listEmpty;
        // A missing bound cell counts the same as an empty book list.
        BookListCell cell = (SearchCellData) this.boundCell;
        Collection bookList = cell != null ? cell.getBookList() : null;
        if (bookList == null || bookList.isEmpty()) {
            listEmpty = true;
        } else {
            listEmpty = false;
        }
        if (listEmpty) {
            // Once its last book is gone, the whole cell is removed from the search list at this
            // holder's adapter position and the removal is reported.
            SearchRecyclerClient searchRecyclerClient = this.recyclerClient;
            if (searchRecyclerClient != null) {
                searchRecyclerClient.removeItemAt(getAdapterPosition(), true);
            }
            AbsMallBookCardHolder.Companion.onHolderRemoved(this);
            return;
        }
        // A non-empty list keeps the cell, and only the drag edge is checked again because the
        // row's width may have changed.
        this.dragRecyclerView.scheduleEdgeCheck();
    }

    public final class HorizonListAdapter extends HorizonDragRvAdapter<ItemDataModel> {
        public HorizonListAdapter() {
            super(false, 1);
        }

        @Override
        public HorizonDragRvAdapter.AbsNormalHolder<ItemDataModel> createNormalHolder(ViewGroup parent, int viewType) {
            int i;
            // The compact flag selects between the compact and the full item layout for every
            // book.
            boolean compactLayout = SearchHorizonListItemHolder.this.compact;
            if (compactLayout) {
                i = R.layout.item_book_horizon_compact;
            } else {
                i = R.layout.item_book_horizon;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(i, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void bindNormalItem(HorizonDragRvAdapter.AbsNormalHolder<ItemDataModel> holder, int position, ItemDataModel data) {
            super.bindNormalItem(holder, position, data);
            SearchHorizonListItemHolder searchHorizonListItemHolder = SearchHorizonListItemHolder.this;
            View view = holder.itemView;
            // Positions are reported one-based, so the first book is reported as 1. The click
            // handler gets the cell, a copy of all items and the shared category model.
            searchHorizonListItemHolder.bindCellClick(view, data, (BaseCellModel) SearchHorizonListItemHolder.this.currentItem, position + 1, getItemsCopy(), SearchHorizonListItemHolder.this.searchHighlight);
            SearchHorizonListItemHolder searchHorizonListItemHolder2 = SearchHorizonListItemHolder.this;
            // Exposure uses the same one-based position and category model as the click, plus the
            // holder's result type name.
            searchHorizonListItemHolder2.reportItemExposure(holder, data, (BaseCellModel) searchHorizonListItemHolder2.currentItem, position + 1, SearchHorizonListItemHolder.this.getResultTypeName(), SearchHorizonListItemHolder.this.searchHighlight);
        }

        public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder<ItemDataModel> {
            public final BookCoverView coverView;
            public final TextView infoView;
            public final TextView nameView;

            /**
             * Each view is looked up by id and null-checked in onBindData, so an item layout that
             * lacks one of them still binds.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                this.nameView = (TextView) itemView.findViewById(R.id.tv_book_name);
                this.coverView = (BookCoverView) itemView.findViewById(R.id.book_cover);
                this.infoView = (TextView) itemView.findViewById(R.id.tv_book_info);
            }

            @Override
            public void onBindData(int position, ItemDataModel data) {
                TextView textView = this.nameView;
                if (textView != null) {
                    textView.setText(data.bookName);
                }
                BookCoverView bookCoverView = this.coverView;
                if (bookCoverView != null) {
                    BaseSearchHolder.setupBookCover(SearchHorizonListItemHolder.this, bookCoverView, data, true, false, null, 24, null);
                    // The comic label is refreshed on every bind, so a recycled cover never keeps
                    // the previous book's label.
                    bookCoverView.updateComicLabel(data.isComic(), false, data.bookIcon);
                }
                TextView infoLabel = this.infoView;
                if (infoLabel != null) {
                    infoLabel.setText(data.recommendInfo);
                }
            }
        }
    }

    /**
     * Wraps a book-list cell with search-only data: the front-category flag, header text and
     * subtitle for the category model, the dislike switch, and the highlighted cell name.
     */
    public static class SearchCellData extends BookListCell {
        public final boolean isFrontCategory;
        public String headerText;
        public String subtitle;
        public boolean filterDislikeBooks;
        public CellNameHighlight cellNameHighlight;

        public static final class CellNameHighlight {
            public String text;
            public List<? extends List<Long>> highLightPositions;
            public SpannableString highlightedText;

            /**
             * Builds the spans once when the cell is created, so binding only assigns the finished
             * SpannableString.
             */
            public CellNameHighlight(SearchHighlightItem searchHighlightItem) {
                String text = searchHighlightItem.text;
                this.text = text;
                List<List<Long>> highLightPosition = searchHighlightItem.highLightPosition;
                this.highLightPositions = highLightPosition;
                SpannableString spannableString;
                if (!TextUtils.isEmpty(text) && highLightPosition != null) {
                    spannableString = new SpannableString(text);
                    // Each entry is [start, length]; valid ranges are shown in the main color and italic.
                    for (List<Long> range : highLightPosition) {
                        // Entries with fewer than two numbers are skipped, and any extra numbers
                        // after the second are ignored.
                        if (range.size() >= 2) {
                            long rangeStart = ((Number) range.get(0)).longValue();
                            // For example, [2, 3] on "Dragon Tales" gives start 2 and end 5, which
                            // highlights "ago".
                            long rangeEnd = ((Number) range.get(1)).longValue() + rangeStart;
                            // Ranges with a negative start or zero length, or that run past the
                            // text, are dropped without error, and the others are still applied.
                            if (0L <= rangeStart && rangeStart < rangeEnd && rangeEnd <= spannableString.length()) {
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getAppContext(), R.color.color_main));
                                int start = (int) rangeStart;
                                int end = (int) rangeEnd;
                                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the span covers exactly
                                // start to end.
                                spannableString.setSpan(colorSpan, start, end, 33);
                                spannableString.setSpan(new StyleSpan(2), start, end, 33);
                            }
                        }
                    }
                } else {
                    spannableString = null;
                }
                this.highlightedText = spannableString;
            }
        }

        public SearchCellData(CellViewData cell) {
            super(cell);
            // The front-category flag comes from the cell's type, and handleCellFilter consults it
            // only in the default scene.
            this.isFrontCategory = cell.cellType == CellType.SEARCH_FRONT_CATEGORY;
        }

        /**
         * A null highlight map leaves any earlier cellNameHighlight in place. A map without a
         * "cell_name" entry clears it to null.
         */
        public final void initHighlight(CellViewData cell) {
            Map<String, SearchHighlightItem> searchHighLight = cell.searchHighLight;
            if (searchHighLight != null) {
                SearchHighlightItem searchHighlightItem = searchHighLight.get("cell_name");
                this.cellNameHighlight = searchHighlightItem != null ? new CellNameHighlight(searchHighlightItem) : null;
            }
        }

        @Override
        public GetCellChangeRequest getCellChangeRequest() {
            // Each call returns a new, empty request that carries no data from this cell.
            return new GetCellChangeRequest();
        }

        @Override
        public boolean needFilterDislikeBooks() {
            return this.filterDislikeBooks;
        }

        @Override
        public boolean onBookDislikeRealHandle(String bookId) {
            // When filtering is off, the dislike is reported as not handled and the base handling
            // never runs.
            if (!this.filterDislikeBooks) {
                return false;
            }
            return super.onBookDislikeRealHandle(bookId);
        }

        @Override
        public boolean supportDislike() {
            return this.filterDislikeBooks;
        }
    }

    /**
     * Adds no fields or overrides, so it behaves exactly like SearchCellData, including deriving
     * isFrontCategory from the cell type.
     */
    public static final class SearchFrontCellData extends SearchCellData {
        public SearchFrontCellData(CellViewData cell) {
            super(cell);
        }
    }
}
