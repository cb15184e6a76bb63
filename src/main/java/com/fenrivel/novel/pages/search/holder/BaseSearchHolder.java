/*
 * Gives search result cells a common base for wiring, reporting and navigation. At construction
 * the holder looks up the SearchRecyclerClient adapter of its parent RecyclerView and keeps that
 * adapter's fragment, which bindData and onRecycled use to add and drop the holder's
 * registrations. Subclass binding code calls reportItemExposure to queue an exposure report for
 * the next pre-draw pass. It calls bindCellClick or bindClickAction to fill a PageRecorder from
 * the lazily resolved page recorder and to attach click and long-press handlers that open book
 * detail and send events. Every event carries the result type string that getResultTypeName
 * derives from the current cell.
 */
package com.fenrivel.novel.pages.search.holder;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.view.utils.AppUtils;
import analytics.event.Params;
import analytics.event.VisibilityController;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.navigation.AppNavigator;
import app.talvetix.cell.BaseCellModel;
import app.book.model.ItemDataModel;
import app.book.model.SerializableBase;
import app.talvetix.model.CategoryDataModel;
import app.core.novel.pages.search.SearchCallback;
import app.search.callbacks.SearchPageState;
import app.search.callbacks.SearchPageStateListener;
import app.search.callbacks.SearchReporter;
import app.settings.ssconfig.AppUtilsKt;
import core.image.loader.request.ImageDecodeOptions;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.search.SearchFragment;
import com.fenrivel.novel.pages.search.SearchRecyclerClient;
import com.fenrivel.novel.rpc.model.BookDislikeReason;
import com.fenrivel.novel.rpc.model.NovelSearchScene;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.QueryType;

import ebooks.reader.mytopia.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base view holder for search result cells. It joins the owning SearchFragment's page-state
 * listeners and its visibility callbacks while bound. It also holds the
 * shared exposure, click, long-press and category-button reporting.
 */
public class BaseSearchHolder<T extends BaseCellModel> extends AbsRecyclerViewHolder<T> implements SearchPageStateListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Resolved on the first getPageRecorder call and reused after that. When the item view yields
     * no recorder, an empty PageRecorder is used instead, so getPageRecorder does not hand out
     * null.
     */
    public final Lazy pageRecorderLazy = AppUtilsKt.lazyUnsafe(new Function0<PageRecorder>() {
        public PageRecorder invoke() {
            final PageRecorder recorder =
                    AppUtils.getPageRecordFromObject(BaseSearchHolder.this.itemView);
            return recorder != null ? recorder : new PageRecorder();
        }
    });
    /**
     * Set in the constructor from the adapter's fragment. It stays null when the parent is not a
     * RecyclerView backed by a SearchRecyclerClient, and then bindData and onRecycled skip the
     * listener registration.
     */
    public SearchFragment searchFragment;

    public SearchRecyclerClient recyclerClient;
    public SearchCallback searchCallback;
    /** The callback that the holder's search reports go to. */
    public app.search.callbacks.SearchReportCallback reportCallback;
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Each bindClickAction call replaces it with a SlideArrowClickAction over that call's cell and
     * recorder. It stays null until that method runs.
     */
    public Function0<Unit> slideArrowAction;
    /**
     * The click handler of bindClickAction reads this flag and resets it. When it is true, the
     * next click is reported as "slide" and the flag returns to false; otherwise the click is
     * reported as "see_more". Nothing in this class sets it to true.
     */
    public boolean isSlidingFlag;
    /**
     * The last cell passed to bindData. It is assigned before the base class's bindData runs.
     */
    public T boundCell;
    /**
     * Both stay null unless the holder was created under a SearchRecyclerClient whose fragment is
     * non-null. bindData and onRecycled test visibilityFragment before they touch the callback
     * registry.
     */
    private AbsFragment visibilityFragment;
    private VisibilityController.VisibilityCallback visibilityCallback;

    /**
     * The parent's adapter must already be set when the holder is created, because the fragment,
     * recyclerClient and visibility callback are taken from it here and never looked up again.
     */
    public BaseSearchHolder(int layoutId, ViewGroup parent) {
        super(LayoutInflater.from(parent !=null ? parent
              .getContext() : null).inflate(layoutId, parent, false));
        RecyclerView recyclerView;
        RecyclerView.Adapter adapter;
        if (parent instanceof RecyclerView) {
            recyclerView = (RecyclerView)parent;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            adapter = recyclerView.getAdapter();
        } else {
            adapter = null;
        }
        SearchRecyclerClient client;
        if (adapter instanceof SearchRecyclerClient) {
            client = (SearchRecyclerClient)adapter;
        } else {
            client = null;
        }
        if (client != null) {
            this.searchFragment = client.fragment;
        }
        // The two calls together set left, right and top padding to 0 and bottom padding to
        // getPaddingDp() in pixels. See applyVerticalPadding for which edge each call writes.
        this.applyVerticalPadding(this.getPaddingDp(), true);
        this.applyVerticalPadding(0.0F, false);
        if (parent instanceof RecyclerView) {
            recyclerView = (RecyclerView)parent;
        } else {
            recyclerView = null;
        }

        if (recyclerView != null) {
            adapter = recyclerView.getAdapter();
        } else {
            adapter = null;
        }
        SearchRecyclerClient attachedClient;
        if (adapter instanceof SearchRecyclerClient) {
            attachedClient = (SearchRecyclerClient)adapter;
        } else {
            attachedClient = null;
        }
        this.recyclerClient = attachedClient;
        if (attachedClient != null) {
            AbsFragment fragment = attachedClient.fragment;
            if (fragment != null) {
                this.visibilityCallback = new VisibilityController.VisibilityCallback() {
                    @Override
                    public void onHide() {
                        BaseSearchHolder.this.onHidden();
                    }

                    @Override
                    public void onShow() {
                        BaseSearchHolder.this.onShown();
                    }
                };
                // Registered in bindData and removed in onRecycled, so onHidden and onShown fire
                // on every fragment hide or show while a cell is bound.
                this.visibilityFragment = fragment;
            }
        }

    }

    /**
     * Bit 16 of mask replaces query with the empty string. For example, mask 16 reports with query
     * "" whatever query was passed in.
     */
    public static void reportItemExposureDefault(BaseSearchHolder holder, RecyclerView.ViewHolder viewHolder, SerializableBase data, BaseCellModel cell, int pos, String query, CategoryDataModel categoryDataModel, int mask, Object ignored) {
        if ((mask & 16) != 0) {
            query = "";
        }

        holder.reportItemExposure(viewHolder, data, cell, pos, query, null);
    }

    /** reportItemExposureDefault under the name the match list calls it by. */
    public static void bindCellClick(BaseSearchHolder holder, RecyclerView.ViewHolder viewHolder, SerializableBase data, BaseCellModel cell, int pos, String query, CategoryDataModel categoryDataModel, int mask, Object ignored) {
        reportItemExposureDefault(holder, viewHolder, data, cell, pos, query, categoryDataModel, mask, ignored);
    }

    /** bindCover under the names the search holders call it by. */
    public static void loadBookCover(BaseSearchHolder holder, BookCoverView bookCoverView, ItemDataModel data, boolean bookInfoDialogEnable, boolean hideAddShelf, ImageDecodeOptions imageDecodeOptions, int mask, Object ignored) {
        bindCover(holder, bookCoverView, data, bookInfoDialogEnable, hideAddShelf, imageDecodeOptions, mask, ignored);
    }

    public static void bindBookCover(BaseSearchHolder holder, BookCoverView bookCoverView, ItemDataModel data, boolean bookInfoDialogEnable, boolean hideAddShelf, ImageDecodeOptions imageDecodeOptions, int mask, Object ignored) {
        bindCover(holder, bookCoverView, data, bookInfoDialogEnable, hideAddShelf, imageDecodeOptions, mask, ignored);
    }

    public static void bindBookCover$default(BaseSearchHolder holder, BookCoverView bookCoverView, ItemDataModel data, boolean bookInfoDialogEnable, boolean hideAddShelf, ImageDecodeOptions imageDecodeOptions, int mask, Object ignored) {
        bindCover(holder, bookCoverView, data, bookInfoDialogEnable, hideAddShelf, imageDecodeOptions, mask, ignored);
    }

    public static void setupBookCover(BaseSearchHolder holder, BookCoverView bookCoverView, ItemDataModel data, boolean bookInfoDialogEnable, boolean hideAddShelf, ImageDecodeOptions imageDecodeOptions, int mask, Object ignored) {
        bindCover(holder, bookCoverView, data, bookInfoDialogEnable, hideAddShelf, imageDecodeOptions, mask, ignored);
    }

    /** Binds the book to the cover view; hideAddShelf and the decode options keep their defaults. */
    public final void bindBookCover(BookCoverView bookCoverView, ItemDataModel data, boolean bookInfoDialogEnable) {
        bindCover(this, bookCoverView, data, bookInfoDialogEnable, false, null, 8, null);
    }

    /**
     * Bit 8 of mask forces hideAddShelf to false, and the instance bindBookCover always passes 8.
     * data must be non-null; a null bookCoverView makes the call do nothing.
     */
    public static void bindCover(BaseSearchHolder holder, BookCoverView bookCoverView, ItemDataModel data, boolean bookInfoDialogEnable, boolean hideAddShelf, ImageDecodeOptions imageDecodeOptions, int mask, Object ignored) {
        if ((mask & 8) != 0) {
            hideAddShelf = false;
        }

        Intrinsics.checkNotNullParameter(data, "data");
        if (bookCoverView != null) {
            BookCoverView.ExtrasData extras = new BookCoverView.ExtrasData("search", null, 2);
            // The extras' enabled flag carries hideAddShelf, so under the mask-8 default it is
            // false.
            extras.enabled = hideAddShelf;
            bookCoverView.bind(data, extras, bookInfoDialogEnable, null);
        }

    }

    /**
     * Bit 16 of mask replaces subCells with null, which leaves getSubCellList as the only source
     * of the click's book list. The category is passed on as null.
     */
    public static void bindCellClickDefault(BaseSearchHolder holder, View view, ItemDataModel data, BaseCellModel cell, int pos, List subCells, CategoryDataModel categoryDataModel, int mask, Object ignored) {
        if ((mask & 16) != 0) {
            subCells = null;
        }

        holder.bindCellClick(view, data, cell, pos, subCells, null);
    }

    /**
     * Undoes both registrations made in bindData. A recycled holder then gets no page changes and
     * no fragment show or hide calls until it is bound again.
     */
    @Override
    public void onRecycled() {
        SearchFragment fragment = this.searchFragment;
        if (fragment != null) {
            Intrinsics.checkNotNullParameter(this, "listener");
            fragment.listeners.remove(this);
        }
        if (this.visibilityFragment != null) {
            this.visibilityFragment.visibilityController.callbackRegistry.callbacks.remove(this.visibilityCallback);
        }

    }

    /** reportItemExposure under the name the infinite book holder calls it by: the result type is reported as "type". */
    public final void bindItemAction(RecyclerView.ViewHolder viewHolder, SerializableBase data, T cell, int pos, String type) {
        reportItemExposure(viewHolder, data, cell, pos, type, null);
    }

    /** bindCellClickDefault under the name the infinite book holder calls it by, with no category. */
    public final void bindTrendingCell(View view, ItemDataModel data, BaseCellModel cell, int pos, List<ItemDataModel> subCells) {
        bindCellClickDefault(this, view, data, cell, pos, subCells, null, 0, null);
    }

    /**
     * Reports the exposure of one item, with no query and no category.
     */
    public final void reportItemShow(RecyclerView.ViewHolder viewHolder, SerializableBase data, T cell, int pos) {
        reportItemExposure(viewHolder, data, cell, pos, "", null);
    }

    /**
     * The position tag is written even for data that was already reported. A listener still
     * pending on this view compares the tag with its own position and drops itself once the view
     * shows another item.
     */
    public final void reportItemExposure(RecyclerView.ViewHolder viewHolder,
            SerializableBase data, T cell, int pos, String query,
            CategoryDataModel categoryDataModel) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(cell, "cell");
        // Tag item view position
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        itemView.setTag(R.id.item_view_report_position, pos);
        // PreDrawExposureListener sets data.flag after it sends the exposure. Binding an item that
        // was already reported therefore queues nothing.
        if (data.flag) {
            return;
        }
        // Remove previous listener if exists
        Object previousListener = itemView.getTag(R.id.item_on_preDraw_listener);
        // Only one pending listener per view is kept. Without this removal, each rebind before the
        // view draws would leave another listener on the observer, and each could report.
        if (previousListener instanceof ViewTreeObserver.OnPreDrawListener) {
            itemView.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) previousListener);
        }

        // Create pre-draw listener for reporting
        PreDrawExposureListener listener = new PreDrawExposureListener(itemView, pos, data, this, cell, query, categoryDataModel);
        itemView.setTag(R.id.item_on_preDraw_listener, listener);
        itemView.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    /**
     * Hooks driven by the fragment visibility callbacks registered while bound; they do
     * nothing here.
     */
    public void onHidden() {
    }

    public void onShown() {
    }

    /**
     * Colours each matched range with color_main. A null text becomes an empty string, and a null
     * matchList returns the plain text. Ranges with fewer than two entries, or that fall outside
     * the text, are skipped. Example: "hello world" (length 11) with [[6, 5]] gives start 6 and
     * end 11, so "world" is coloured; [[8, 5]] gives end 13, which is greater than 11, so it is
     * skipped.
     */
    public final SpannableString buildHighlightedText(String text, List<? extends List<Long>> matchList) {
        String target = text != null ? text : "";
        SpannableString spannable = new SpannableString(target);
        if (matchList != null) {
            for (List<Long> range : matchList) {
                if (range.size() >= 2) {
                    // Each range holds a start offset and a length
                    long start = ((Number)range.get(0)).longValue();
                    long end = start + ((Number)range.get(1)).longValue();
                    // Requires start >= 0, a positive length and an end within the text. A zero
                    // length such as [3, 0] fails start < end.
                    if (0L <= start && start < end && end <= spannable.length()) {
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colour does not
                        // spread to text inserted at either edge.
                        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.getContext2(), R.color.color_main)), (int)start, (int)end, 33);
                    }
                }
            }
        }

        return spannable;
    }

    public final PageRecorder getPageRecorder() {
        return (PageRecorder)this.pageRecorderLazy.getValue();
    }

    /** getPageRecorder under the name the Kotlin cards read it by (mPageRecorder). */
    public final PageRecorder getMPageRecorder() {
        return getPageRecorder();
    }

    /**
     * Maps the current item's cell type to the result type string that the reports in these
     * holders carry. A null current item or an unmatched type gives "". Two types look further. A
     * horizontal cell named "Books by the Same Author" gives "similar_author"; otherwise it gives
     * "exact_similar_result" for the ExactlyMatchBook scene and "inter_hot" for any other scene. A
     * horizontal-with-category cell gives "comic_words" for a comic query and "similar_category"
     * otherwise.
     */
    public final String getResultTypeName() {
        BaseCellModel currentCell = (BaseCellModel) this.currentItem;
        Integer cellType;
        if (currentCell != null) {
            cellType = currentCell.getCellType();
        } else {
            cellType = null;
        }

        int showType = NovelShowType.WD_SEARCH_CATEGORY.getValue();
        if (cellType != null && cellType == showType) {
            return "result_classification";
        } else {
            showType = NovelShowType.WD_ONE_N.getValue();
            if (cellType != null && cellType == showType) {
                return "result_recommend";
            } else {
                showType = NovelShowType.WD_SEARCH_BOOK.getValue();
                if (cellType != null && cellType == showType) {
                    return "result_normal";
                } else {
                    showType = NovelShowType.WD_HORIZONTAL.getValue();
                    if (cellType != null && cellType == showType) {
                        BaseCellModel horizontalCell = (BaseCellModel) this.currentItem;
                        String cellName;
                        if (horizontalCell != null) {
                            cellName = horizontalCell.getCellEngName();
                        } else {
                            cellName = null;
                        }

                        if (Intrinsics.areEqual("Books by the Same Author", cellName)) {
                            return "similar_author";
                        }
                        BaseCellModel sceneCell = (BaseCellModel) this.currentItem;
                        return (sceneCell != null ? sceneCell.getSearchScene() : null) == NovelSearchScene.ExactlyMatchBook ? "exact_similar_result" : "inter_hot";
                    } else {
                        showType = NovelShowType.WD_SEARCH_SIMILAR_BOOK.getValue();
                        if (cellType != null && cellType == showType) {
                            return "similar_result";
                        } else {
                            showType = NovelShowType.WD_HORIZONTAL_WTIH_CATEGORY.getValue();
                            if (cellType != null && cellType == showType) {
                                BaseCellModel categoryCell = (BaseCellModel) this.currentItem;
                                boolean isComic = false;
                                if (categoryCell != null) {
                                    isComic = categoryCell.isComicQueryType();
                                }

                                return isComic ? "comic_words" : "similar_category";
                            } else {
                                return "";
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * An override must call super, or the holder never registers and boundCell keeps the previous
     * cell. The visibility callback is added only when it is absent, so binding again without a
     * recycle does not register it twice.
     */
    @Override
    @CallSuper
    public void bindData(T data, int pos) {
        Intrinsics.checkNotNullParameter(data, "data");
        SearchFragment fragment = this.searchFragment;
        if (fragment != null) {
            Intrinsics.checkNotNullParameter(this, "listener");
            fragment.listeners.add(this);
        }
        if (this.visibilityFragment != null && !this.visibilityFragment.visibilityController.callbackRegistry.callbacks.contains(this.visibilityCallback)) {
            this.visibilityFragment.visibilityController.callbackRegistry.callbacks.add(this.visibilityCallback);
        }
        // Assigned before super.bindData, so bind code reached through the base class sees the new
        // cell.
        this.boundCell = data;
        // Holders that bind in bind() (suggestions, history) are reached through the base's chain.
        super.bindData(data, pos);
    }

    /**
     * Only a move from PAGE_RESULT to another state calls onLeaveSearch. A move into the result
     * page, between two other states, or from PAGE_RESULT to PAGE_RESULT does nothing.
     */
    @Override
    public void onPageChanged(SearchPageState lastPage, SearchPageState currentPage) {
        Intrinsics.checkNotNullParameter(lastPage, "lastPage");
        Intrinsics.checkNotNullParameter(currentPage, "currentPage");
        if (lastPage == SearchPageState.PAGE_RESULT && currentPage != SearchPageState.PAGE_RESULT) {
            onLeaveSearch();
        }
    }

    /**
     * The search page moved off its result page, where the cells of this holder show.
     */
    public void onLeaveSearch() {
    }

    /**
     * Sends show_category_button or click_category_button for one category button, and sends
     * nothing when cell is null. The category's englishName, categoryId and groupId must be
     * non-null, because the checks below throw otherwise.
     */
    public final void reportCategoryButton(boolean isClick, CategoryDataModel categoryDataModule, int pos,
            BaseCellModel cell) {
        Intrinsics.checkNotNullParameter(categoryDataModule, "categoryDataModule");
        if (cell != null) {
            String buttonName = categoryDataModule.englishName;
            String categoryId = categoryDataModule.categoryId;
            String categoryGroupId = categoryDataModule.groupId;
            Pair[] pairs = {new Pair<>("channel_id", String.valueOf(cell.getChannelGroupId())),
                    new Pair<>("request_id", cell.getRequestId()),};
            Map recommendInfo = MapsKt.mapOf(pairs);
            String typeName = this.getResultTypeName();
            String eventName = isClick ? "click_category_button" : "show_category_button";
            Intrinsics.checkNotNullParameter("search_result", "moduleName");
            Intrinsics.checkNotNullParameter("discover", "tabName");
            Intrinsics.checkNotNullParameter(buttonName, "buttonName");
            Intrinsics.checkNotNullParameter(categoryId, "categoryId");
            Intrinsics.checkNotNullParameter(categoryGroupId, "categoryGroupId");
            Intrinsics.checkNotNullParameter(recommendInfo, "recommendInfo");
            Params params = new Params();
            params.put("module_name", "search_result");
            params.put("tab_name", "discover");
            params.put("button_name", buttonName);
            params.put("position", "card");
            // pos is 0-based and the reported rank is 1-based, so the first button, pos 0, goes
            // out as button_rank 1.
            params.put("button_rank", pos + 1);
            // A categoryId of "-1" leaves category_id, recommend_info and category_group_id out of
            // the event. Button name, position and rank are still sent.
            if (!Intrinsics.areEqual("-1", categoryId)) {
                params.put("category_id", categoryId);
                params.put("recommend_info", recommendInfo);
                params.put("category_group_id", categoryGroupId);
            }

            params.putNonEmpty("type", typeName);
            ReportManager.reportEvent(eventName, params);
        }

    }

    /**
     * The base returns null, so the click in bindCellClick uses its subCells argument as the book
     * list. An override that returns a non-empty list takes precedence; an empty list also falls
     * back to subCells.
     */
    public List<ItemDataModel> getSubCellList() {
        return null;
    }

    /** Hook for a holder that filters its cell's content; the base filters nothing. */
    public void handleCellFilter(T cell) {
    }

    /**
     * Read once in the constructor to set the bottom padding. An override runs before the
     * subclass's own fields are assigned, so it must not depend on them.
     */
    public float getPaddingDp() {
        return 0.0F;
    }

    /**
     * Converts valueDp to pixels, writes it to one vertical edge, keeps the other edge, and sets
     * left and right to 0. With isTop true it sets the bottom padding and keeps the top; with
     * isTop false it sets the top and keeps the bottom. Example: start with top and bottom at 6px,
     * and assume 4dp converts to 8px. (4, true) gives top 6px and bottom 8px; a following (0,
     * false) gives top 0px and bottom 8px.
     */
    public final void applyVerticalPadding(float valueDp, boolean isTop) {
        int valuePx = AppUtils.dpToPx(BaseApplication.getAppContext(), valueDp);

        int paddingStart = isTop ? itemView.getPaddingTop() :
                valuePx;

       int paddingEnd = isTop ? valuePx : itemView.getPaddingBottom();


        itemView.setPadding(0, paddingStart, 0, paddingEnd);
    }

    /**
     * Builds one PageRecorder per bind and lets onPageRecorderReady adjust it. The click listener
     * and slideArrowAction then capture that same instance. A click opens book detail for bookId,
     * sends a classification_more event for horizontal list cells, and then calls onCellClicked.
     */
    public final void bindClickAction(String bookId, T cell, View view,
            CategoryDataModel categoryDataModel) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(view, "view");
        PageRecorder pick = getPageRecorder().pick("tab_name", "pattern", "update_status",
                "history_rank");
        PageRecorder recorder = pick;
        recorder.extraInfo.put("module_name", "search_result");
        recorder.putExtra("type", this.getResultTypeName());
        recorder.putExtra("input_query", cell.getSearchInputQuery());
        recorder.putExtra("enter_from", cell.getSearchEnterFrom());
        recorder.putExtra("search_attached_info", cell.getSearchAttachedInfo());
        recorder.putExtra("search_source_id", cell.getSearchSrcId());
        String searchId = cell.getSearchId();
        recorder.putExtra("search_id", searchId);
        String cellId = cell.getCellId();
        recorder.putExtra("card_id", cellId);

        recorder.extraInfo.put("page_type", "landing_page");
        recorder.putExtra("button_name",
                categoryDataModel != null ? categoryDataModel.englishName : null);
        HashMap<String, String> recommendInfo = cell.getRecommendInfo();
        recorder.extraInfo.put("recommend_info", recommendInfo);
        recorder.putExtra("scene", getPageRecorder().getParamAs("scene", "search"));
        recorder.putExtra("request_id", cell.getRequestId());
        // module_rank is the 1-based layout position read at bind time, so layout position 0 gives
        // 1. It is not refreshed if the item later moves.
        Integer moduleRank = this.getLayoutPosition() + 1;
        recorder.extraInfo.put("module_rank", moduleRank);
        Intrinsics.checkNotNullExpressionValue(recorder, "recorder");
        // Runs before slideArrowAction and the click listener are created, so whatever an override
        // adds is present in every event built from this recorder.
        this.onPageRecorderReady(recorder);
        slideArrowAction = new SlideArrowClickAction(cell, this, recorder);

        AppUtils.setClickWithFeedback(view, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ClickAgent.onClick(it);

                AppNavigator appNavigator = AppNavigator.INSTANCE;
                AppNavigator.openBookDetail(appNavigator, BaseSearchHolder.this.getContext2(),
                        bookId, recorder, null, false, 24);
                Object cellObj = cell;
                // Only horizontal list and horizontal category cells send this extra
                // click_search_result event. Other cells just navigate and call onCellClicked.
                if (cellObj instanceof SearchHorizonListItemHolder.SearchCellData || cellObj instanceof SearchCategoryHorizonListItemHolder.CategoryData2) {
                    cell.getCellEngName();
                    String inputQuery = cell.getSearchInputQuery();
                    String classification = cell.getCellEngName();
                    String resultTypeName = BaseSearchHolder.this.getResultTypeName();
                    String clickType;
                    // Reading the flag also clears it, so a slide is reported once and the next
                    // click counts as see_more.
                    if (BaseSearchHolder.this.isSlidingFlag) {
                        BaseSearchHolder.this.isSlidingFlag = false;
                        clickType = "slide";
                    } else {
                        clickType = "see_more";
                    }

                    PageRecorder pageRecorder = recorder;
                    String clickContent = "classification_more";
                    Intrinsics.checkNotNullParameter(clickContent, "clickContent");
                    Intrinsics.checkNotNullParameter(classification, "classification");
                    Intrinsics.checkNotNullParameter(resultTypeName, "type");
                    Intrinsics.checkNotNullParameter(clickType, "clickType");
                    String[] keys = {"tab_name", "position", "subtab_name", "filter_name", "update_status", "pattern", "click_area", "history_rank",};
                    Params params = AppUtils.getFilteredExtras(pageRecorder, keys);
                    params.putNonEmpty("module_name", "search_result");
                    params.put("input_query", inputQuery);
                    params.put("clicked_content", clickContent);
                    params.put("classification", classification);
                    params.putNonEmpty("click_type", clickType);
                    params.putNonEmpty("type", resultTypeName);
                    ReportManager.reportEvent("click_search_result", params);
                }

                BaseSearchHolder.this.onCellClicked(cell);
            }
        }, 0, 0.0F, 0, null, null, 60);
    }

    /**
     * The base only checks the argument. It is called once per bindClickAction, with the recorder
     * already filled.
     */
    public void onPageRecorderReady(PageRecorder pageRecorder) {
        Intrinsics.checkNotNullParameter(pageRecorder, "pageRecorder");
    }

    /**
     * Called at the end of every click handled by bindClickAction, after navigation and reporting.
     * The base only checks that the cell is non-null.
     */
    public void onCellClicked(T cell) {
        Intrinsics.checkNotNullParameter(cell, "cell");
    }

    /**
     * Fills the book-click recorder at bind time. It then attaches a click handler that opens book
     * detail with a book list and reports the click, and a long-press handler that reports the
     * press and may offer a dislike. rank is pos itself and the view's position tag is pos - 1, so
     * pos 3 gives rank 3 and tag 2.
     */
    public final void bindCellClick(View view, final ItemDataModel data, final T cell,
            final int pos, final List<ItemDataModel> subCells, final CategoryDataModel categoryDataModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(cell, "cell");
        view.setTag(R.id.item_view_position, pos - 1);
        String typeName = this.getResultTypeName();
        String buttonName = categoryDataModel != null ? categoryDataModel.englishName : null;
        String[] keys = {"tab_name", "subtab_name", "pattern", "history_rank", "update_status",};
        PageRecorder recorder = getPageRecorder().pick(keys);
        recorder.extraInfo.put("module_name", "search_result");
        Integer rank = pos;
        recorder.extraInfo.put("rank", rank);
        Integer genre = data.genre;
        recorder.extraInfo.put("genre", genre);
        recorder.putExtra("button_name", buttonName);
        recorder.putExtra("input_query", cell.getSearchInputQuery());

        String searchAttachedInfo = cell.getSearchAttachedInfo();
        recorder.extraInfo.put("search_attached_info", searchAttachedInfo);
        String searchSrcId = cell.getSearchSrcId();
        recorder.extraInfo.put("search_source_id", searchSrcId);
        String searchId = cell.getSearchId();
        recorder.extraInfo.put("search_id", searchId);
        String cellId = cell.getCellId();
        recorder.extraInfo.put("card_id", cellId);
        recorder.putExtra("category_name", cell.getCellEngName());
        recorder.putExtra("type", typeName);
        recorder.putExtra("page_type", "home_page");
        recorder.putExtra("enter_from", cell.getSearchEnterFrom());
        // word_type is the numeric value of the first query type as a string; for example, a first
        // type with value 2 gives "2". A null or empty list, or a null first entry, leaves it
        // null.
        String wordType = null;
        List<QueryType> searchQueryTypes = cell.getSearchQueryTypes();
        if (searchQueryTypes != null) {
            List<QueryType> nonEmptyTypes;
            if (!searchQueryTypes.isEmpty()) {
                nonEmptyTypes = searchQueryTypes;
            } else {
                nonEmptyTypes = null;
            }

            if (nonEmptyTypes != null) {
                QueryType firstType = nonEmptyTypes.get(0);
                if (firstType != null) {
                    wordType = Integer.valueOf(firstType.getValue()).toString();
                }
            }
        }
        recorder.putExtra("word_type", wordType);

        AppUtils.setClickWithFeedback(view, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ClickAgent.onClick(it);

                // A non-empty list from getSubCellList wins over subCells. The list is read at
                // click time, not at bind time.
                List<ItemDataModel> subCellList = BaseSearchHolder.this.getSubCellList();
                List<ItemDataModel> bookList;
                if (subCellList != null) {
                    if (!subCellList.isEmpty()) {
                        bookList = subCellList;
                    } else {
                        bookList = null;
                    }

                    if (bookList == null) {
                        bookList = subCells;
                    }
                } else {
                    bookList = subCells;
                }

                // Every click of this bind shares the same recorder. So click_area is removed on
                // any click where the cover_more case does not hold, rather than keeping a value
                // set by an earlier click.
                if (cell instanceof SearchInfiniteBookV2Holder.BookItemData && ((SearchInfiniteBookV2Holder.BookItemData)cell).hasMoreCover()) {
                    recorder.putExtra("click_area", "cover_more");
                } else {
                    recorder.extraInfo.remove("click_area");
                }

                AppNavigator appNavigator = AppNavigator.INSTANCE;
                Context context = BaseSearchHolder.this.getContext2();
                AppNavigator.openBookDetail$default(appNavigator, context, data.bookId, recorder, null, 0, 0, false, data.genre, null, null, false, bookList, null, null, null, null, null, null, 259960);
                // Uses the type name captured at bind time, not one recomputed at click time.
                SearchReporter.INSTANCE.reportClickBook(data, typeName, pos, cell, recorder, categoryDataModel);
            }
        }, 1, 0.0F, 0, null, null, 60);
        // The long-press listener gets pos unchanged. It reports pos as the rank and hands pos - 1
        // to onLongPressDislike.
        view.setOnLongClickListener(new LongPressListener(cell, this, data, pos));
    }

    /**
     * Returning false leaves the long click unconsumed, as View.OnLongClickListener defines. An
     * override returns true to consume it. Calling onDislikeCallBack with a reason sends the
     * dislike event through DislikeCallback.
     */
    public boolean onLongPressDislike(View itemView, ItemDataModel data, T cell, int pos, Function1<? super BookDislikeReason, Unit> onDislikeCallBack) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(onDislikeCallBack, "onDislikeCallBack");
        return false;
    }

}
