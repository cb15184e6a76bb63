/*
 * Splits a loaded book list into fixed-size pages for a ViewPager, where each page holds a
 * non-scrolling vertical list backed by its own VerticalListAdapter. The constructor registers
 * this object as both the pager's adapter and its page-change listener. Page contents live in the
 * inherited dataList: onBooksLoaded fills it and onRefresh empties it. The scroll callbacks work
 * out whether the current drag is forward and call onPageSwiped once it passes half a page.
 */
package com.fenrivel.novel.pages.talvetix.holder.rank;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.book.model.ItemDataModel;
import app.talvetix.callback.BookListCallback;
import app.player.callback.AppUtils;

import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.baselib.widget.viewpager.AbsPagerAdapter;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerAdapterV2 extends AbsPagerAdapter implements BookListCallback, ViewPager.OnPageChangeListener {
    public final Context context;

    public final ViewPager viewPager;

    public final VerticalListAdapter.OnBookActionListener listener;

    /**
     * Used both to chunk the book list and as each page adapter's pageSize, so ranks stay
     * continuous across pages.
     */
    public final int itemsPerPage;

    public boolean isDragging;

    /**
     * Null means the drag direction is not yet known, TRUE means forward and FALSE means backward.
     * Once it is FALSE, the rest of that drag is ignored.
     */
    public Boolean forwardSwipe;

    public float lastOffset;

    /**
     * Only wraps a page's root view so it can be stored as a view tag and found again in bindView.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public ViewPagerAdapterV2(Context context, ViewPager viewPager, VerticalListAdapter.OnBookActionListener listener, int itemsPerPage) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewPager, "viewPager");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.viewPager = viewPager;
        this.listener = listener;
        this.itemsPerPage = itemsPerPage;
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        this.viewPager.setAdapter(this);
        this.viewPager.addOnPageChangeListener(this);
        // -1 marks "no previous offset sample yet" for onPageScrolled.
        this.lastOffset = -1.0F;
    }

    // 按每页数量把书籍分组
    @Override
    public void onBooksLoaded(List<ItemDataModel> bookList, boolean resetPosition) {
        Intrinsics.checkNotNullParameter(bookList, "bookList");
        List list = new ArrayList();
        List curr = new ArrayList();
        int len = bookList.size();
        // Worked example: 10 books with itemsPerPage 4 give pages of 4, 4 and a partial page of 2.
        for (int i = 0; i < len; i++) {
            ItemDataModel item = bookList.get(i);
            curr.add(item);
            if (curr.size() == this.itemsPerPage) {
                list.add(curr);
                curr = new ArrayList();
            }
        }

        int pageSize = this.itemsPerPage;
        int remaining = curr.size();
        boolean hasPartialPage;
        // A leftover of 1 to itemsPerPage-1 books becomes a final short page, while an empty
        // leftover adds nothing.
        if (1 <= remaining && remaining < pageSize) {
            hasPartialPage = true;
        } else {
            hasPartialPage = false;
        }

        if (hasPartialPage) {
            list.add(curr);
        }

        // An empty bookList clears every page.
        this.dataList.clear();
        if (!AppUtils.isNullOrEmpty(list)) {
            this.dataList.addAll(list);
        }

        this.notifyDataSetChanged();
        // Jumps back to the first page without animation.
        if (resetPosition) {
            this.viewPager.setCurrentItem(0, false);
        }

    }

    @Override
    public View createView(Context context, Object data) {
        Intrinsics.checkNotNullParameter(context, "context");
        View view = View.inflate(context, R.layout.item_book_grid_3x4_vertical_list_v2, null);
        View listView = view.findViewById(R.id.vertical_list);
        Intrinsics.checkNotNullExpressionValue(listView, "view.findViewById(R.id.vertical_list)");
        RecyclerView recyclerView = (RecyclerView) listView;
        // Orientation 1 is vertical, and with scrolling disabled the list cannot take vertical
        // gestures.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        Context adapterContext = this.context;
        // The divider is drawn between rows only, not above the first or below the last.
        DividerItemDecorationFixed decor = new DividerItemDecorationFixed(adapterContext, 1);
        decor.dividerDrawable = ContextCompat.getDrawable(this.context, R.drawable.vertical_divider_transparent_14);
        decor.showLastDivider = false;
        decor.showFirstDivider = false;
        recyclerView.addItemDecoration(decor);
        recyclerView.setNestedScrollingEnabled(false);
        int items = this.itemsPerPage;
        VerticalListAdapter.OnBookActionListener listener = this.listener;

        // Each page has its own adapter, whose items and page are set in bindView.
        recyclerView.setAdapter(new VerticalListAdapter(context, items, listener));
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // The holder is stored under viewpager_item_holder so bindView can find this page's
        // RecyclerView.
        view.setTag(R.id.viewpager_item_holder, (Object)(new ViewPagerAdapterV2.ViewHolder(view)));
        return view;
    }

    @Override
    public void bindView(View view, Object data, final int page) {
        List list = (List) data;
        if (view != null) {
            // data is expected to be one page's book list, as built in onBooksLoaded; a null page
            // leaves the view unchanged.
            if (list == null) {
                return;
            }

            // 绑定数据到在这里
            Object tag = view.getTag(R.id.viewpager_item_holder);

            ViewPagerAdapterV2.ViewHolder holder;
            if (tag instanceof ViewPagerAdapterV2.ViewHolder) {
                holder = (ViewPagerAdapterV2.ViewHolder) tag;
            } else {
                holder = null;
            }

            // Views that were not built by createView carry no holder and are skipped.
            if (holder != null) {
                Intrinsics.checkNotNullParameter(list, "data");
                View listView = holder.itemView.findViewById(R.id.vertical_list);
                Intrinsics.checkNotNullExpressionValue(listView, "itemView.findViewById(R.id.vertical_list)");
                RecyclerView.Adapter adapter = ((RecyclerView) listView).getAdapter();
                VerticalListAdapter listAdapter;
                if (adapter instanceof VerticalListAdapter) {
                    listAdapter = (VerticalListAdapter) adapter;
                } else {
                    listAdapter = null;
                }

                if (listAdapter != null) {
                    Intrinsics.checkNotNullParameter(list, "list");
                    // The page index is set together with the items so rank badges continue from
                    // the previous page. For example, page 1 with 4 items per page starts at rank
                    // 5.
                    listAdapter.items.clear();
                    listAdapter.items.addAll(list);
                    listAdapter.page = page;
                    listAdapter.notifyDataSetChanged();
                }

            }
        }

    }

    @Override
    public void onRefresh() {
        // Empties all pages; the empty-list check never adds anything.
        List list = CollectionsKt.emptyList();
        this.dataList.clear();
        if (!AppUtils.isNullOrEmpty(list)) {
            this.dataList.addAll(list);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // The parameter holds the scroll state: 1 is dragging and 0 is idle. Going idle resets the
        // direction and offset so the next drag starts fresh.
        if (position == 1) {
            this.isDragging = true;
        }

        if (position == 0) {
            this.forwardSwipe = null;
            this.isDragging = false;
            this.lastOffset = -1.0F;
        }

    }

    // 拖动中判断滑动方向，向前滑过一半时通知监听者
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float previousOffset = this.lastOffset;
        // A jump of more than 0.8 from the previous sample is ignored, as happens when the offset
        // rolls over between pages, so it cannot be mistaken for a direction change.
        if (previousOffset >= 0.0F && (double) Math.abs(previousOffset - positionOffset) > 0.8) {
            return;
        } else {
            // The first sample after the sentinel only records the offset. The next one fixes the
            // direction: rising means forward and anything else means backward.
            if (this.isDragging && !Intrinsics.areEqual(this.forwardSwipe, Boolean.FALSE)) {
                previousOffset = this.lastOffset;
                if (previousOffset >= 0.0F && positionOffset > previousOffset && this.forwardSwipe == null) {
                    this.forwardSwipe = true;
                } else {
                    if (previousOffset >= 0.0F && this.forwardSwipe == null) {
                        this.forwardSwipe = Boolean.FALSE;
                    }
                }

                // Worked example: samples 0.1, 0.2 and 0.55 in one forward drag fire onPageSwiped
                // at 0.55. isDragging is then cleared so the call happens once per drag.
                if (positionOffset > previousOffset && Intrinsics.areEqual(this.forwardSwipe, true)) {
                    if ((double) positionOffset >= 0.5) {
                        this.listener.onPageSwiped();
                        this.isDragging = false;
                    }
                }

                this.lastOffset = positionOffset;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 71.2% of the pager width, so part of the next page stays visible.
        return 0.712F;
    }
}
