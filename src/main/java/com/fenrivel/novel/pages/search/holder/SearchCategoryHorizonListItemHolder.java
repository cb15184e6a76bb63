/*
 * Shows a search-result cell made of a horizontal row of category tags above a horizontally
 * scrolling list of books for the selected tag. Selecting a tag shows books already cached in
 * categoryData.cellByTag, or else starts a background load through CellChangeCache. That load's
 * result and error consumers call back into showBooks or showEmptyIfSelected on the main thread.
 * The bound CategoryData2 is the shared state: it holds the selected tag, the selected index and
 * the per-tag cache. The callbacks compare against its selectedTag, so a late response for a tag
 * that is no longer selected leaves the list alone. The "more" view gets a click URL built from
 * the selected tag's cell, falling back to the whole cell's URL.
 */
package com.fenrivel.novel.pages.search.holder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.talvetix.category.preference.CellChangeCache;
import app.talvetix.cell2.TagCell;
import app.talvetix.model.CategoryDataModel;
import app.talvetix.model.TagDataModel;
import app.book.model.ItemDataModel;
import app.talvetix.cell.PageArgs;
import app.talvetix.cell.PageType;
import app.talvetix.loadmore.LoadMoreHelper;
import app.url.UrlUtilsKt;
import app.report2.PageRecorder;
import core.shared.common.util.CommonUtils;
import app.util2.AppUtils;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.TagData;
import com.fenrivel.novel.widget.FixRecyclerView;
import com.fenrivel.novel.widget.category.view.CategoryHorizontalScrollView;
import com.fenrivel.novel.widget.category.view.NovelHorizontalScrollView;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SearchCategoryHorizonListItemHolder extends BaseSearchHolder<SearchCategoryHorizonListItemHolder.CategoryData2> implements NovelHorizontalScrollView.OnItemSelectListener {

    public final CategoryHorizontalScrollView horizontalScrollView;
    public final TextView titleView;
    public final View moreLayout;
    public CommonLayout commonLayout;

    public FixRecyclerView recyclerView;
    public final HorizonListAdapter listAdapter;
    public final DragToEndRecyclerView recyclerContainer;
    public final LoadMoreHelper loadMoreHelper;
    /**
     * Holds every tag passed to fetchBooks; onItemSelect checks it so a tag already requested
     * shows the loading state instead of starting a second request.
     */
    public final Set<TagDataModel> loadingIds;

    /**
     * Data from the latest bindData; it is null until the first bind, so each method that reads it
     * checks for null first.
     */
    public CategoryData2 categoryData;

    public SearchCategoryHorizonListItemHolder(ViewGroup parent) {
        super(R.layout.cell_search_category_horizonlist, parent);
        horizontalScrollView = itemView.findViewById(R.id.novel_horizontal_scrollview);
        titleView = itemView.findViewById(R.id.tv_title);
        moreLayout = itemView.findViewById(R.id.layout_show_more);
        recyclerContainer = itemView.findViewById(R.id.rv_container);
        listAdapter = new HorizonListAdapter();
        {
            // The list is built in code rather than in the layout so it can be wrapped by
            // CommonLayout below, which overlays the loading, content and empty states.
            FixRecyclerView recyclerView = new FixRecyclerView(getContext(), null, 0, 6);
            // Orientation 0 is LinearLayoutManager's horizontal orientation.
            recyclerView.setLayoutManager(new SlowScrollLinearLayoutManager(recyclerView.getContext(), 0, false, null, 0.0F, 0, 56));
            recyclerView.setAdapter(listAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            this.recyclerView = recyclerView;
        }
        {
            // The retry action re-fetches the currently selected tag, and does nothing when no
            // data is bound or no tag is selected.
            CommonLayout commonLayout = CommonLayout.wrap(recyclerView, () -> {
                if (categoryData != null) {
                    TagDataModel tag = categoryData.selectedTag;
                    if (tag != null) {
                        fetchBooks(tag);
                    }
                }
            });
            commonLayout.setClipChildren(false);
            commonLayout.networkErrorRetryable = true;
            recyclerContainer.addView(commonLayout);
            this.commonLayout = commonLayout;
        }
        // The helper is both the pull-to-end listener of the container and the source of the
        // divider setting used in bindData.
        loadMoreHelper = new LoadMoreHelper(parent, moreLayout, this);
        recyclerContainer.setPullToEndListener(loadMoreHelper);

        // Keeps the status area at least 176dp tall, whatever the list holds.
        commonLayout.setMinimumHeight(AppUtils.dpToPx(recyclerView.getContext(), 176f));
        {
            // Gravity is set only when the wrapper was given FrameLayout parameters by the
            // container; other parameter types are left as they are.
            ViewGroup.LayoutParams oldLp = commonLayout.getLayoutParams();
            FrameLayout.LayoutParams fp = null;
            if (oldLp instanceof FrameLayout.LayoutParams) {
                fp = (FrameLayout.LayoutParams) oldLp;
            }
            if (fp != null) {
                fp.gravity = Gravity.CENTER_VERTICAL;
                commonLayout.setLayoutParams(fp);
            }
        }

        loadingIds = new LinkedHashSet<>();
    }

    @Override
    public boolean onItemSelect(int pos, Object item) {
        TagDataModel tag = (TagDataModel) item;
        if (tag == null) {
            return true;
        }

        if (categoryData != null) {
            categoryData.selectedTag = tag;
        }
        // A tag with no cached cell gives null here, and updateMoreLayout then falls back to the
        // whole cell's URL.
        TagCell cell = categoryData != null && categoryData.cellByTag != null ? categoryData.cellByTag.get(tag) : null;
        updateMoreLayout(cell);
        reportCategoryButton(true, tag, pos, categoryData);

        if (categoryData != null) {
            categoryData.selectedIndex = pos;
        }
        if (categoryData != null && categoryData.cellByTag != null) {
            TagCell bookCell = categoryData.cellByTag.get(tag);
            if (bookCell != null) {
                showBooks(tag, bookCell.getBookList());
                return true;
            }
        }

        // The tag was already requested, so the list is cleared and status 1 (the loading state
        // used in bindData) is shown while the earlier request finishes.
        if (loadingIds.contains(tag)) {
            listAdapter.dataList.clear();
            listAdapter.notifyDataSetChanged();
            commonLayout.setStatus(1);
        } else {
            fetchBooks(tag);
        }
        return true;
    }

    @Override
    public void onItemChecked(int pos, Object item, boolean isChecked) {
        // The item is cast to TagDataModel and held as its CategoryDataModel supertype. The report
        // fires only on the first check of each tag, because selected is set to true here and
        // later checks skip it.
        CategoryDataModel category = (TagDataModel) item;
        if (isChecked && category != null && !category.selected) {
            category.selected = true;
            reportCategoryButton(false, category, pos, categoryData);
        }
    }

    @Override
    public void onPageRecorderReady(PageRecorder pageRecorder) {
        if (categoryData != null) {
            JSONObject json = categoryData.buildSessionJson();
            if (json != null) {
                String jsonStr = json.toString();
                pageRecorder.params.put("session_id_list", jsonStr);
            }
        }
    }

    @Override
    public List<ItemDataModel> getSubCellList() {
        return listAdapter.getItemsCopy();
    }

    @Override
    public void onShown() {
        CategoryData2 cellData = categoryData;
        if (cellData == null) {
            return;
        }

        String consumedId = CellChangeCache.Companion.consumeSelectedCategory(cellData);
        if (consumedId == null) return;
        int foundIndex = -1;
        int index = 0;
        for (CategoryDataModel category : cellData.tagList) {
            if (foundIndex < 0 && TextUtils.equals(category.categoryId, consumedId)) {
                foundIndex = index;
                {
                    NovelHorizontalScrollView.Adapter scrollAdapter = horizontalScrollView.adapter;
                    if (scrollAdapter != null) {
                        scrollAdapter.setSelectedIndex(index);
                    }
                }
            }
            index++;
        }
    }

    @Override
    public void bindData(CategoryData2 data, int position) {
        super.bindData(data, position);

        categoryData = data;
        recyclerContainer.scheduleEdgeCheck();
        // The scene comes from the page recorder's "scene" parameter, defaulting to "search", and
        // is stored on the data so getCellType2 reports it.
        String scene = getMPageRecorder().getParamAs("scene", "search"); // ReportConst.VALUE_SEARCH
        data.scene = (scene);
        // A cell that has not been shown yet starts at the first book rather than keeping the
        // scroll offset of whatever this holder showed before.
        if (!data.isShown()) { // scroll to top
            recyclerView.scrollToPosition(0);
        }

        List<TagDataModel> categoryList = data.tagList;
        int checkedIndex = data.selectedIndex;
        TagDataModel selectedTag = data.selectedTag;
        List<ItemDataModel> bookList = null;
        // Only the selected tag's cached cell supplies books here; other tags are loaded when they
        // are picked.
        if (selectedTag != null) {
            TagCell cell = data.cellByTag.get(selectedTag);
            if (cell != null) {
                bookList = cell.getBookList();
            }
        }

        {
            horizontalScrollView.setData(categoryList, this, checkedIndex);
        }
        titleView.setTextSize(12);
        titleView.setText(data.getCellName());

        // With no cached books, status 1 is shown when data.tagSet still holds the selected tag,
        // and status 3 otherwise. Status 2 shows the filled list.
        if (bookList == null || bookList.isEmpty()) {
            listAdapter.dataList.clear();
            listAdapter.notifyDataSetChanged();
            if (data.tagSet.contains(data.selectedTag)) { // 加载中
                commonLayout.setStatus(1);
            } else {
                commonLayout.setStatus(3);
            }
        } else {
            listAdapter.replaceItems(bookList);
            commonLayout.setStatus(2);
        }

        // The "more" view is visible only when getCellOperationType returns 1.
        if (moreLayout != null) {
            int better = data.getCellOperationType();
            if (better == 1) {
                moreLayout.setVisibility(View.VISIBLE);
            } else {
                moreLayout.setVisibility(View.GONE);
            }
        }
        // The whole cell is passed as the TagCell, so the link uses its URL and does not need the
        // fallback inside updateMoreLayout.
        updateMoreLayout(data);

        {
            // The previous decoration is removed first; without this, each rebind of a recycled
            // holder would stack another set of item spacings.
            if (this.itemDecoration != null) {
                recyclerView.removeItemDecoration(itemDecoration);
            }
            DividerItemDecorationFixed itemDecor = new DividerItemDecorationFixed(getContext(), LinearLayoutManager.HORIZONTAL);
            itemDecor.drawable = ContextCompat.getDrawable(getContext(), R.drawable.horizontal_divider_transparent_16);
            itemDecor.setStartDrawable(ContextCompat.getDrawable(getContext(), R.drawable.horizontal_divider_transparent_20));
            itemDecor.setEndDrawable(ContextCompat.getDrawable(getContext(), R.drawable.horizontal_divider_transparent_20));
            itemDecor.drawAtEdges = true;
            // Dividers are drawn only when loadMoreHelper reports that pulling is not allowed.
            itemDecor.showDivider = !loadMoreHelper.isPullAllowed(false);

            this.itemDecoration = itemDecor;
            recyclerView.addItemDecoration(itemDecor);
        }

    }

    /**
     * The empty state is shown only when tag is still the selected one. Objects.equals makes a
     * null tag match when nothing is selected.
     */
    public final void showEmptyIfSelected(TagDataModel tag) {
        if (Objects.equals(categoryData != null ? categoryData.selectedTag : null, tag)) {
            commonLayout.setStatus(3);
        }
    }

    /**
     * The tag is recorded in loadingIds before anything else, even when no data is bound.
     */
    public final void fetchBooks(TagDataModel tag) {
        loadingIds.add(tag);
        CategoryData2 cellData = categoryData;
        if (cellData != null) {
            CellChangeCache helper = cellData.lazyAdapter.getValue();
            // Page arguments mark the request as a search and carry the cell's query both as
            // "input_query" and as the source.
            PageArgs pageArgs = new PageArgs(PageType.SEARCH, null, 2);
            String query = cellData.query;
            pageArgs.putParam("input_query", query);
            pageArgs.source = query;

            // The consumers capture cellData and tag as they are now, so a response is applied to
            // this data even if the holder is later rebound to other data. Work runs on the io
            // scheduler, and results come back on the main thread.
            CellChangeCache.loadCategoryBookList(helper, cellData, tag, null, pageArgs, 4)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new SearchResultConsumer<>(cellData, tag, this),
                            new SearchErrorConsumer<>(cellData, tag, this)
                    );

            // Because results pass through observeOn(mainThread), they are delivered after this
            // method returns, so clearing the list and showing status 1 here does not wipe them.
            listAdapter.dataList.clear();
            listAdapter.notifyDataSetChanged();
            commonLayout.setStatus(1);
        } else {
            // With no data bound, the selection counts as null, so the empty state appears only
            // for a null tag.
            showEmptyIfSelected(tag);
        }
    }

    /**
     * Builds the "more" link. It uses the cell's URL or, when that is empty, the bound data's URL,
     * with ignoreParentJump marking that fallback. It then adds the selected category's parameters
     * and binds the click on moreLayout. A null URL becomes "".
     */
    public final void updateMoreLayout(TagCell cell) {
        final CategoryData2 cellData = categoryData;
        if (cellData == null) {
            return;
        }
        String url = cell != null ? cell.getUrl() : null;
        boolean ignoreParentJump = TextUtils.isEmpty(url);
        if (ignoreParentJump) {
            url = categoryData != null ? categoryData.getUrl() : null;
        }
        String finalUrl;
        if (url == null) {
            finalUrl = "";
        } else {
            Map<String, Object> params = new LinkedHashMap<>();
            {
                // Parameters are added only when the selected tag has a non-null categoryId. For
                // example, an empty cell URL, a cell-level URL U and id "12" give U with
                // selectCategoryId=12, showCategorySetting=false and ignore_stick_ids=true. An
                // empty id skips only selectCategoryId.
                String categoryId = categoryData != null && categoryData.selectedTag != null ? categoryData.selectedTag.categoryId : null;
                if (categoryId != null) {
                    if (categoryId.length() > 0) {
                        params.put("selectCategoryId", categoryId);
                    }
                    params.put("showCategorySetting", false);
                    if (ignoreParentJump) {
                        params.put("ignore_stick_ids", true);
                    }
                }
            }
            finalUrl = UrlUtilsKt.addQueryParams(url, params);
        }

        View moreView = moreLayout;
        bindClickAction(finalUrl, cellData, moreView, null);
    }

    /**
     * Drops books for any tag other than the one selected now, so a slow response for an earlier
     * tag cannot replace the current list.
     */
    public final void showBooks(TagDataModel tag, List<ItemDataModel> books) {
        if (!Objects.equals(categoryData != null ? categoryData.selectedTag : null, tag)) {
            return;
        }

        TagCell cell = categoryData != null && categoryData.cellByTag != null ? categoryData.cellByTag.get(tag) : null;
        updateMoreLayout(cell);
        listAdapter.replaceItems(books);
        // The list is scrolled back to the start, and the edge check is rescheduled because the
        // content width changed.
        recyclerView.scrollToPosition(0);

        commonLayout.setStatus(2);
        recyclerContainer.scheduleEdgeCheck();
    }

    @SuppressLint("NotifyDataSetChanged")
    public final class HorizonListAdapter extends HorizonDragRvAdapter {

        public HorizonListAdapter() {
            super(false, 1);
        }

        @Override
        public AbsNormalHolder<ItemDataModel> createNormalHolder(ViewGroup parent, int viewType) {
            final View view = CommonUtils.inflateView(parent, "parent", R.layout.item_book_horizon_compact, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void bindNormalItem(AbsNormalHolder holder, int pos, Object item) {
            ItemDataModel data = (ItemDataModel) item;
            super.bindNormalItem(holder, pos, data);

            {
                // Both calls pass a 1-based position (pos + 1) together with the currently
                // selected tag. The click also receives a snapshot of all items.
                SearchCategoryHorizonListItemHolder.this.bindCellClick(
                        holder.itemView,
                        data,
                        currentItem,
                        pos + 1,
                        getItemsCopy(),
                        categoryData != null ? categoryData.selectedTag : null
                );
            }
            SearchCategoryHorizonListItemHolder.this.reportItemExposure(
                    holder,
                    data,
                    currentItem,
                    (pos + 1),
                    SearchCategoryHorizonListItemHolder.this.getResultTypeName(),
                    categoryData != null ? categoryData.selectedTag : null
            );
        }

        public final class ViewHolder extends AbsNormalHolder {

            public TextView titleView;
            public BookCoverView coverView;
            public TextView infoView;

            public ViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_book_name);
                coverView = itemView.findViewById(R.id.book_cover);
                infoView = itemView.findViewById(R.id.tv_book_info);
            }

            @Override
            public void onBind(int realPos, Object item) {
                // Each view is null-checked, so binding still works when the inflated layout lacks
                // one of them.
                ItemDataModel data = (ItemDataModel) item;
                {
                    if (titleView != null) {
                        titleView.setText(data.bookName);
                    }
                    if (coverView != null) {
                        BaseSearchHolder.bindBookCover(SearchCategoryHorizonListItemHolder.this, coverView, data, true, false, null, 24, null);
                        coverView.updateComicLabel(data.isComic(), false, data.bookIcon);
                    }
                    if (infoView != null) {
                        infoView.setText(data.recommendInfo);
                    }
                }
            }

        }

    }

    /**
     * A TagCell that also carries the search query, used as "input_query" when loading books, and
     * the scene. bindData overwrites the scene from the page recorder, and getCellType2 returns
     * it.
     */
    public static final class CategoryData2 extends TagCell {

        public String query = "";
        public String scene = "search";

        public CategoryData2(List<? extends TagData> tags, CellViewData cell) {
            super(tags, cell, false);
        }

        @Override
        public String getCellType2() {
            return scene;
        }

    }

    public static final int DEFAULT_INDEX = 0;
}
