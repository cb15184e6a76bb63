/*
 * Fragment that lists the books of one category with paged loading and an optional filter.
 * initData builds the list inside a CommonLayout status wrapper and attaches the adapter and a
 * footer for loading, done and failed states. It also adds a scroll listener that loads near the
 * bottom and a touch listener that retries after a failure. loadMoreBooks fetches pages of ten off
 * the main thread; offset, hasMore, loadFailed and loadDisposable are shared by all triggers.
 * setFilter resets paging and loads again, or defers the load through pendingLoad until initData
 * has run.
 */
package com.fenrivel.novel.pages.library.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.monitor.util.MonitorUtils;
import app.report2.PageRecorder;
import app.image.LogUtils2;
import app.book.data.BookDataRepository;
import app.popup.data.CategoryHolder;
import app.book.model.ItemDataModel;
import app.category.ui.CategoryDetailReloadAction;
import app.category.ui.CategoryDetailRetryListener;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.platform.baseres.widget.CommonFootLayout;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import e.books.reading.apps.databinding.FragmentCategoryDetailListBinding;

import ebooks.reader.mytopia.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryDetailListFragment extends MBaseFragment<FragmentCategoryDetailListBinding> {

    /**
     * Offset value that marks the first page: a load at this offset clears the list and replaces
     * it with the response.
     */
    public static final int INITIAL_VALUE = 0;
    // view
    public com.fenrivel.baselib.widget.CommonLayout commonLayout;
    public CategoryBookListAdapter adapter;
    public String categoryName;
    public String categoryId;
    public PageRecorder pageRecorder;

    // paging data
    public String filter = "";
    /**
     * Count of books received so far, including entries skipped for a missing id; it is sent as
     * the next request offset.
     */
    public long offset = 0;
    public boolean hasMore = true;
    /**
     * Set when a request fails. While it is set, scrolling does not load, and a pull-up at the
     * bottom clears it and retries.
     */
    public boolean loadFailed = false;
    /**
     * Handle of the current request; while it is not disposed, loadMoreBooks ignores new calls.
     */
    public Disposable loadDisposable;

    public int touchStartY;
    /**
     * Limits the pull-up retry to one per touch gesture; each ACTION_DOWN resets it.
     */
    public boolean loadTriggeredByTouch;

    public boolean viewCreated;
    /**
     * Set when a load is asked for before the view exists, or when onDestroyView cancels a running
     * load; initData then starts a load.
     */
    public boolean pendingLoad;

    /**
     * Created on the first getFooterView call using the fragment's context; its error view click
     * goes to CategoryDetailReloadAction.
     */
    public final Lazy footerView = AppUtilsKt.lazyUnsafe(
            new Function0<CommonFootLayout>() {
                @Override
                public CommonFootLayout invoke() {
                    Context safeContext = CategoryDetailListFragment.this.getSafeContext();
                    CommonFootLayout footer = new CommonFootLayout(safeContext, null, 0, 6);
                    footer.setClickErrorViewListener(new CategoryDetailReloadAction(CategoryDetailListFragment.this));
                    return footer;
                }
            }
    );

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        // 初始化加载组件
        FragmentCategoryDetailListBinding listBinding = this.binding;
        // The list is wrapped in a CommonLayout whose retry goes to CategoryDetailRetryListener,
        // and the wrapper is added to the root layout.
        com.fenrivel.baselib.widget.CommonLayout layout = com.fenrivel.baselib.widget.CommonLayout.wrap(
                listBinding != null ? listBinding.bookList : null,
                new CategoryDetailRetryListener(this)
        );
        this.commonLayout = layout;
        FragmentCategoryDetailListBinding rootBinding = this.binding;
        if (rootBinding != null) {
            FrameLayout rootLayout = rootBinding.rootLayout;
            if (rootLayout != null) {
                rootLayout.addView(layout);
            }
        }
        // Context.getColor(int) exists only from API 23, so older devices keep the default
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = getContext();
            if (context != null) {
                int color = context.getColor(R.color.color_F6F6F6);
                this.commonLayout.setBackgroundColor(color);
            }
        }
        this.commonLayout.setStatus(1);

        final FragmentCategoryDetailListBinding binding = this.binding;
        if (binding != null) {
            // The adapter keeps its "All" filter unless a filter was set before the view was
            // built.
            adapter = new CategoryBookListAdapter(categoryName, pageRecorder);
            if (!TextUtils.isEmpty(filter)) {
                adapter.filter = filter;
            }
            binding.bookList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.bookList.setAdapter(adapter);
            DividerItemDecorationFixed itemDecoration = new DividerItemDecorationFixed(getContext(), LinearLayout.VERTICAL);
            Context ctx = getContext();
            if (ctx != null) {
                itemDecoration.dividerDrawable = ContextCompat.getDrawable(ctx, R.drawable.vertical_divider_transparent_24);
                itemDecoration.setFallbackDrawable(ContextCompat.getDrawable(ctx, R.drawable.vertical_divider_transparent_14));
            }
            // Dividers are also drawn before the first item and after the last item.
            itemDecoration.includeFirst = true;
            itemDecoration.includeLast = true;
            binding.bookList.addItemDecoration(itemDecoration);
            binding.bookList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Bottom edge of the visible part, in scroll units. A load starts once it is
                    // within 200dp of the end: e.g. range 5000 and 200dp = 600px give 4400, and
                    // extent 1800 plus offset 2700 gives 4500 >= 4400. A load also starts when the
                    // list cannot scroll down, as with a short first page.
                    final int visibleItemFloor = recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset();
                    final int bottomScrollRange = recyclerView.computeVerticalScrollRange() - AppUtils.dpToPx(getSafeContext(), 200F);
                    final boolean shouldLoadMore = visibleItemFloor >= bottomScrollRange;
                    if (shouldLoadMore || (!recyclerView.canScrollVertically(1))) {
                        // Repeated scroll events during a request are dropped by the
                        // running-request check in loadMoreBooks.
                        if (hasMore && !loadFailed) {
                            loadMoreBooks();
                        }
                    }
                }
            });
            binding.bookList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            event.getRawX();
                            touchStartY = (int) event.getRawY();
                            loadTriggeredByTouch = false;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            int endY = (int) event.getRawY();
                            int diffY = endY - touchStartY;
                            // The finger has moved up by more than 5px since ACTION_DOWN, pulling
                            // the content upward.
                            if (diffY < -5) {
                                // 上拉, 重试
                                if (!binding.bookList.canScrollVertically(1)) {
                                    // 在底部
                                    if (!loadTriggeredByTouch && loadFailed) {
                                        // Clearing loadFailed before loading lets scroll loading
                                        // resume. The flag below stops further moves in the same
                                        // gesture from retrying again.
                                        loadFailed = false;
                                        loadMoreBooks();
                                        loadTriggeredByTouch = true;
                                    }
                                }
                            }
                            break;

                    }
                    // Returning false leaves the event to the RecyclerView, so scrolling still
                    // works.
                    return false;
                }
            });
        }

        if (adapter != null) {
            // init footer view
            View footer = getFooterView();
            if (footer != null) {
                footer.setTag(com.bytedance.baselib.R.id.tag_holder, adapter.footerViews.size());// 这儿保存的是所在的footer的实际的位置
                adapter.footerViews.add(footer);
                int headerSize = adapter.headerViews.size();
                int itemSize = adapter.dataList.size();
                // Adapter position of the new footer, since headers come first, then data, then
                // footers; e.g. no headers, no data and one footer give 0.
                adapter.notifyItemInserted(headerSize + itemSize + adapter.footerViews.size() - 1);
            }
        }

        viewCreated = true;

        // Starts a load that was asked for before the view existed, or one that was cancelled when
        // the view was destroyed.
        if (pendingLoad) {
            loadMoreBooks();
        }
    }

    /**
     * 加载分类下的所有书籍
     */
    public final void loadMoreBooks() {
        // These guards keep a single request in flight; a call made while one runs is dropped, not
        // queued.
        if (!hasMore) return;
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            LogUtils2.infoLogAlt("CategoryDetailFragment", "ignore current request for another loadmore request is running");
            return;
        }
        // The first page clears old rows at once, so the list shows only the footer's loading
        // state until the response arrives.
        if (offset == INITIAL_VALUE) {
            // clear data when initial
            if (adapter != null) {
                adapter.dataList.clear();
                adapter.dataList.addAll(Collections.emptyList());
                adapter.notifyDataSetChanged();
            }
        }
        getFooterView().showLoading();
        LogUtils2.infoLogAlt("book_mall", "show load more 加载中");
        // Ten books per page, starting at offset. The request runs on the IO scheduler, and both
        // callbacks run on the main thread, where views and paging fields are touched.
        loadDisposable = BookDataRepository.getInstance().fetchCategoryList(
                categoryId,
                filter,
                offset,
                10L
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<CategoryHolder>() {
                            @Override
                            public void accept(CategoryHolder catInfo) {
                                // The response carries the filter label it was made for. If
                                // another filter was picked meanwhile, the result is dropped
                                // without changing offset or the list, and loadMoreBooks is called
                                // again.
                                if (!Intrinsics.areEqual(catInfo.label, filter)) {
                                    // 当前新的筛选发生变化，需要重新请求
                                    loadMoreBooks();
                                    return;
                                }
                                // Emptiness is judged by the category list and the filter list,
                                // not by the books; if either is empty, the layout switches to
                                // status 3.
                                boolean isEmpty = MonitorUtils.isEmptyCollection(catInfo.category.categories) ||
                                        MonitorUtils.isEmptyCollection(catInfo.category.categoryFilter);
                                if (isEmpty) {
                                    // 没有数据，显示空数据
                                    commonLayout.setStatus(3);
                                }
                                if (offset == INITIAL_VALUE) {
                                    // 首次加载
                                    if (!isEmpty) {
                                        commonLayout.setStatus(2);// finish show content layout
                                    }
                                    if (adapter != null) {
                                        List<ApiBookInfo> books = catInfo.category.books;
                                        List<ItemDataModel> list = new ArrayList<>();
                                        if (books != null) {
                                            for (ApiBookInfo info : books) {
                                                // Null books and books without an id are skipped.
                                                if (info != null && !TextUtils.isEmpty(info.id)) {
                                                    list.add(new ItemDataModel(info, null));
                                                }
                                            }
                                        }
                                        adapter.dataList.clear();
                                        adapter.dataList.addAll(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // loadmore
                                    if (adapter != null) {
                                        List<ApiBookInfo> books = catInfo.category.books;
                                        List<ItemDataModel> list = new ArrayList<>();
                                        if (books != null) {
                                            for (ApiBookInfo info : books) {
                                                if (info != null && !TextUtils.isEmpty(info.id)) {
                                                    list.add(new ItemDataModel(info, null));
                                                }
                                            }
                                        }
                                        // Later pages are appended to the rows already shown.
                                        adapter.dataList.addAll(list);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                if (catInfo.category.books != null) {
                                    // offset advances by the raw count from the server, skipped
                                    // books included; e.g. 10 returned with one lacking an id show
                                    // 9 rows but add 10.
                                    offset += catInfo.category.books.size();
                                }
                                // Only the server's hasMore decides whether more pages are asked
                                // for. Once it is false, the footer shows load done and every
                                // trigger stops at the first check in loadMoreBooks.
                                hasMore = catInfo.category.hasMore;
                                if (!hasMore) {
                                    getFooterView().showLoadDone();
                                    LogUtils2.infoLogAlt("book_mall", "show load done 已展示全部内容");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // offset and hasMore stay as they were, so a retry asks for the
                                // same page again.
                                loadFailed = true;
                                getFooterView().showLoadFailed();
                                LogUtils2.infoLogAlt("book_mall", "show load error 加载失败，点击重试");
                            }
                        }
                );
    }

    public final CommonFootLayout getFooterView() {
        return (CommonFootLayout) this.footerView.getValue();
    }

    /**
     * 设置分类详情的过滤字段
     *
     * @param str 被选中的过滤标签
     */
    public final void setFilter(@NonNull String str) {
        // Setting the same filter again does nothing, so no reload happens.
        if (Intrinsics.areEqual(str, filter)) return;
        filter = str;
        if (adapter != null) {
            // An empty filter shows as "All" in the adapter.
            adapter.filter = TextUtils.isEmpty(filter) ? "All" : filter;
        }
        // Resetting offset makes the next load clear the list and fetch the first page for the new
        // filter.
        offset = 0;
        hasMore = true;
        // Before initData has run there is no list or CommonLayout yet, so the load is deferred.
        if (!viewCreated) {
            pendingLoad = true;
            return;
        }
        // If a request for the old filter is still running, this call is dropped, and the label
        // check in that request's response takes over.
        loadMoreBooks();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // Category id and name come from the "cid" and "cname" arguments and stay null when there
        // are no arguments.
        this.categoryId = arguments == null ? null : arguments.getString("cid");
        arguments = this.getArguments();
        this.categoryName = arguments == null ? null : arguments.getString("cname");
        this.pageRecorder = AppUtils.getPageRecordFromObject(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling an unfinished load keeps its callbacks from touching views that are gone, and
        // pendingLoad makes the next initData start it again.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
            pendingLoad = true;
        }
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        // Only the view cache map is emptied; paging state is kept.
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_detail_list;
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();
}
