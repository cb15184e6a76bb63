/*
 * Renders the continue-reading row as a horizontal RecyclerView of book covers inside a
 * DragToEndRecyclerView. bindData takes a ContinueReadingItem, reports show_module and stores the
 * item's book list. HistoryPullToEndListener reads that list, and MineHistoryItemAdapter shows at
 * most maxSize entries of it and sets whether the last divider is drawn. Each cover holder binds
 * the cover, a progress bar and a sign, sets the click listener, and reports show_book once per
 * holder instance. A scroll listener reports the first drag out of idle and updates the right-edge
 * flag.
 */
package com.fenrivel.novel.pages.mine.settings.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.anim.margin.BookHistoryItem;
import app.mine.menu.items.ContinueReadingItem;
import app.mine.menu.items.MineMenuItem;
import app.mine.settings.ui.listener.ContinueReadingClickListener;
import app.util2.AppUtils;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.widget.EdgeRecyclerView;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;
import com.fenrivel.novel.widget.recycler.pull.RippleEmptyHolder;

import ebooks.reader.mytopia.R;

import java.util.List;

public final class MineHistoryListHolder extends AbsRecyclerViewHolder {

    public final DragToEndRecyclerView dragToEndRecyclerView;

    /**
     * Starts at 0 (idle) and holds the previous scroll state, so a drag report fires only on the
     * change from idle.
     */
    public int lastScrollState;
    /**
     * Null until the first bind; it keeps the full list even when the adapter shows fewer items.
     */
    public List<BookHistoryItem> historyList;
    public final MineHistoryItemAdapter historyAdapter = new MineHistoryItemAdapter();
    /**
     * Set once in the constructor from the parent's measured width, never below 8.
     */
    public final int maxSize;
    /**
     * Kept so setDataList can switch drawLastDivider on this same decoration.
     */
    public DividerItemDecorationFixed dividerDecoration;

    @Override
    public void bindData(Object data, int position) {
        // Any MineMenuItem other than ContinueReadingItem is ignored and the previous list stays
        // shown.
        MineMenuItem menuItem = (MineMenuItem) data;
        if (menuItem instanceof ContinueReadingItem) {
            String moduleName = "my_continue_reading";
            String tabName = "my";
            Params params = new Params();
            params.put("tab_name", tabName);
            params.put("module_name", moduleName);
            ReportManager.reportEvent("show_module", params);

            this.historyList = ((ContinueReadingItem) menuItem).continueMineModel.getBookList();
            dragToEndRecyclerView.scheduleEdgeCheck();
            // The adapter truncates and historyList does not. For example, 20 books with maxSize
            // 10 show 10 covers, and a pull is still allowed because 20 > 8.
            historyAdapter.setDataList(historyList);
        }
    }

    public final class MineHistoryItemAdapter extends HorizonDragRvAdapter<BookHistoryItem> {
        public MineHistoryItemAdapter() {
            super(false, 1);
        }

        /**
         * A list longer than maxSize turns the last divider off, and anything else, including null
         * counted as 0, turns it on. For example, with maxSize 8, 12 items draw no last divider
         * and show 8 covers, while 5 items draw it and show all 5. A null list only changes the
         * divider flag and leaves the items untouched.
         */
        public final void setDataList(List<BookHistoryItem> dataList) {
            LogUtils2.infoLogAlt("MineHistoryListHolder", "[MineHistoryItemAdapter][setDataList]listSize = " + (dataList != null ? dataList.size() : null) + ", mMaxSize = " + maxSize);
            if ((dataList == null ? 0 : dataList.size()) > maxSize) {
                DividerItemDecorationFixed decoration = MineHistoryListHolder.this.dividerDecoration;
                if (decoration != null) {
                    decoration.drawLastDivider = false;
                }
            } else {
                DividerItemDecorationFixed decoration = MineHistoryListHolder.this.dividerDecoration;
                if (decoration != null) {
                    decoration.drawLastDivider = true;
                }
            }

            if (dataList != null) {
                // take returns the first maxSize elements, or the whole list when it is shorter.
                replaceItems(kotlin.collections.CollectionsKt.take(dataList, maxSize));
            }
        }

        @Override
        public AbsEmptyHolder createEmptyHolder(ViewGroup parent) {
            return new RippleEmptyHolder(parent, null, R.layout.item_mine_history_ripple_empty_holder, 2);
        }

        @Override
        public AbsNormalHolder<BookHistoryItem> createNormalHolder(ViewGroup parent, int type) {
            // Inflated without attaching, because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_mine_history, parent, false);
            return new ViewHolder(view);
        }

        public final class ViewHolder extends AbsNormalHolder<BookHistoryItem> {
            public RelativeLayout itemLayout;
            public BookCoverView bookCover;
            public ProgressBar readProgress;
            public ImageView updatedSign;
            public static final int DEFAULT_VALUE = 0;
            /**
             * Lives on the holder, not the book, so a reused holder does not report show_book
             * again for a different book.
             */
            public boolean hasReported;

            public ViewHolder(View itemView) {
                super(itemView);
                this.itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
                this.bookCover = (BookCoverView) itemView.findViewById(R.id.book_cover);
                ImageView bookCoverBg = (ImageView) itemView.findViewById(R.id.book_cover_bg);
                this.readProgress = (ProgressBar) itemView.findViewById(R.id.sub_read_progress);
                this.updatedSign = (ImageView) itemView.findViewById(R.id.iv_updated_sign);
            }

            @Override
            public void onBind(int position, BookHistoryItem data) {
                BookHistoryItem item = data;
                // The 4dp radius is converted to pixels on each bind and used for all four
                // corners.
                float radius = AppUtils.dpToPx(MineHistoryListHolder.this.getContext2(), 4.0F);
                if (this.bookCover != null) {
                    this.bookCover.setCornerRadii(radius, radius, radius, radius);
                }

                if (this.bookCover != null) {
                    String bookId = item.progress.bookId;
                    BookCoverView.ExtrasData extrasData = new BookCoverView.ExtrasData("library", null, 2);
                    // The counter is stored on the item, so it keeps growing across rebinds and
                    // holders before it is passed to the cover loader.
                    extrasData.bindCount = ++item.bindCount;
                    BookCoverView.loadCover(this.bookCover, bookId, null, extrasData, 2, null);
                }

                if (this.readProgress != null) {
                    this.readProgress.setMax(item.bookVersion);
                }

                if (this.readProgress != null) {
                    // The bar's max comes from bookVersion, and the progress is the zero-based
                    // chapterIndex plus one, so chapterIndex 0 fills one step.
                    this.readProgress.setProgress(item.progress.chapterIndex + 1);
                }

                if (this.updatedSign != null) {
                    this.updatedSign.setVisibility(item.isDownloaded ? View.VISIBLE : View.GONE);
                }

                if (this.itemLayout != null) {
                    // A new listener is made on each bind, holding this item and position, so
                    // clicks act on the current binding.
                    this.itemLayout.setOnClickListener(new ContinueReadingClickListener(item, this, MineHistoryListHolder.this, position));
                }

                if (!this.hasReported) {
                    int rank = position;
                    int genre = item.bookCategory;
                    String bookId = item.bookId;
                    Params params = new Params();
                    params.put("tab_name", "my");
                    params.put("module_name", "my_continue_reading");
                    // Ranks are 1-based: position 0 is reported as rank 1.
                    params.put("rank", rank + 1);
                    params.put("genre", genre);
                    params.put("book_id", bookId);
                    params.put("page_type", "home_page");
                    ReportManager.reportEvent("show_book", params);
                    this.hasReported = true;
                }

            }

            /**
             * Uses the same tab, module and page_type as the show_book report, but stores rank
             * exactly as given, without adding 1, and adds no book_id.
             */
            public final PageRecorder buildShowParams(int rank, int genre) {
                PageRecorder params = new PageRecorder();
                params.extraInfo.put("tab_name", "my");
                params.extraInfo.put("module_name", "my_continue_reading");
                params.extraInfo.put("rank", rank);
                params.extraInfo.put("genre", genre);
                params.extraInfo.put("page_type", "home_page");
                return params;
            }
        }
    }

    public MineHistoryListHolder(ViewGroup group) {

        super(LayoutInflater.from(group.getContext()).inflate(R.layout.layout_list_mine_history, group, false));

        // Widths are divided by 62dp in pixels and scaled by 1.5, then truncated. A width three
        // times 62dp gives 4.5, which becomes 4 and is raised to 8. An unmeasured parent (width 0)
        // also gives 8.
        int size = (int) (group.getMeasuredWidth() / ScreenUtils.dpToPx(62.0F) * 1.5);
        this.maxSize = size < 8 ? 8 : size;
        EdgeRecyclerView historyRecyclerView = (EdgeRecyclerView) this.itemView.findViewById(R.id.rv_mine_history);
        DividerItemDecorationFixed decoration = new DividerItemDecorationFixed(this.getContext2(), RecyclerView.HORIZONTAL);
        decoration.dividerDrawable = ContextCompat.getDrawable(this.getContext2(), R.drawable.horizontal_divider_transparent_6);
        decoration.setEndDrawable(ContextCompat.getDrawable(this.getContext2(), R.drawable.horizontal_divider_transparent_12));
        this.dividerDecoration = decoration;
        // The same decoration is stored in dividerDecoration, so later list updates toggle the
        // divider this view draws.
        historyRecyclerView.addItemDecoration(decoration);
        historyRecyclerView.setAdapter(this.historyAdapter);

        historyRecyclerView.setLayoutManager(new LinearLayoutManager(historyRecyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        historyRecyclerView.setNestedScrollingEnabled(false);
        historyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports only on the change from idle (0) to dragging (1), so a settle or fling
                // after a drag doesn't add another click_module event.
                if (lastScrollState == 0 && newState == 1) {
                    String moduleName = "my_continue_reading";
                    String tabName = "my";
                    Params params = new Params();
                    params.put("tab_name", tabName);
                    params.put("module_name", moduleName);
                    String clickTo = "right_slide";
                    if (!(clickTo.length() == 0)) {
                        params.put("click_to", clickTo);
                    }

                    ReportManager.reportEvent("click_module", params);
                }

                // Stored after the check, so the next callback compares against this state.
                lastScrollState = newState;
                LinearLayoutManager layoutManager;
                RecyclerView.LayoutManager currentManager = historyRecyclerView.getLayoutManager();
                if (currentManager instanceof LinearLayoutManager) {
                    layoutManager = (LinearLayoutManager) currentManager;
                } else {
                    layoutManager = null;
                }

                // When the layout manager isn't a LinearLayoutManager, position 0 is used.
                int lastVisibleItemPosition = layoutManager != null ? layoutManager.findLastVisibleItemPosition() : 0;
                historyRecyclerView.setRightEdgeShowing(historyAdapter.getItemViewType(lastVisibleItemPosition) != 1);
            }
        });
        DragToEndRecyclerView dragView = (DragToEndRecyclerView) this.itemView.findViewById(R.id.drag_to_end_rv);
        // The listener gets this holder so it can read historyList when a pull is tested.
        dragView.setPullToEndListener(new HistoryPullToEndListener(dragView, this));
        this.dragToEndRecyclerView = dragView;

    }

    /** A new continue-reading list for the row already on screen. */
    public final void updateDataList(List<BookHistoryItem> list) {
        // historyList is set first so pull checks match the new list. Unlike bindData, this
        // reports no show_module event and requests no edge check.
        this.historyList = list;
        historyAdapter.setDataList(list);
    }
}
