/*
 * Base ViewPager adapter that recycles page holders for book-detail pages keyed by the strings in
 * pageKeys. A destroyed page is kept in a short queue with its key and position, so returning to
 * the same page reattaches it without rebinding a fresh holder. When more than two are queued, the
 * oldest is cleared, its presenter destroyed, and it moves to a reuse pool for any later position.
 * New holders are created through createHolder only when neither queue can supply one. Subclasses
 * supply creation and binding.
 */
package com.fenrivel.novel.pages.base.bookdetail.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.image.AppLog2;
import app.book.detail.contract.BookDetailPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import kotlin.jvm.internal.Intrinsics;

/**
 * 书籍详情页 ViewPager 的通用适配器。
 * <p>
 * 销毁的页面会被缓存，超过两个后进入复用池，以避免重复创建页面。
 */
public abstract class RecyclerBookDetailPageBaseAdapter<P extends BookDetailPresenter> extends PagerAdapter {
    public LayoutInflater inflater;
    /**
     * Tracks the holder currently attached at each position; entries are added in instantiateItem
     * and removed in destroyItem.
     */
    public final SparseArray<PageHolder<P>> holdersByPosition;
    public final Queue<PageHolder<P>> reusePool = new LinkedList();
    /**
     * Holds at most two recently destroyed holders that keep their key and position for exact
     * reattachment.
     */
    public final Queue<PageHolder<P>> destroyedHolders = new LinkedList();

    public List<String> pageKeys = new ArrayList<>();

    public RecyclerBookDetailPageBaseAdapter() {
        this.holdersByPosition = new SparseArray<>();
    }

    public int getCount() {
        return this.pageKeys.size();
    }

    public abstract PageHolder<P> createHolder(LayoutInflater layoutInflater, ViewGroup container, int position);

    public abstract void bindHolder(PageHolder<P> holder, int position);

    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        AppLog2.i("BookDesPagerAdapter", "pager instantiateItem position:" + position);
        PageHolder holder = null;
        Iterator iterator = this.destroyedHolders.iterator();

        while (iterator.hasNext()) {
            PageHolder it = (PageHolder) iterator.next();
            // A holder is reused as-is only if both its position and its key still match, so a
            // page whose key changed at that position is not reattached. pageKeys.get(position)
            // requires position to be below getCount.
            if (it.position == position && Intrinsics.areEqual(it.key, this.pageKeys.get(position))) {
                holder = it;
                break;
            }
        }

        PageHolder pageHolder = holder;
        if (pageHolder != null) {
            this.destroyedHolders.remove(pageHolder);
        }

        // A pooled holder has been reset, so it is given the new position and key before binding.
        if (pageHolder == null && !this.reusePool.isEmpty()) {
            PageHolder localHolder = (PageHolder) this.reusePool.poll();
            localHolder.position = position;
            localHolder.key = this.pageKeys.get(position);
            pageHolder = localHolder;
        }

        if (pageHolder == null) {
            LayoutInflater localInflater = this.inflater;
            LayoutInflater localInflater2 = localInflater != null ?
                    localInflater :
                    LayoutInflater.from(container.getContext());

            // The inflater is taken from the container's context the first time one is needed and
            // kept for later creations.
            if (this.inflater == null) {
                this.inflater = localInflater2;
            }

            pageHolder = (PageHolder) this.createHolder(localInflater2, container, position);
        }

        // -1 for width and height is MATCH_PARENT, so each page fills the pager.
        container.addView(pageHolder.view, -1, -1);
        // bindHolder runs for every holder, whether it was reattached, pooled or newly created.
        this.bindHolder(pageHolder, position);
        this.holdersByPosition.put(position, pageHolder);
        return pageHolder;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        AppLog2.i("BookDesPagerAdapter", "pager destroyItem position:" + position);
        PageHolder holder = (PageHolder) object;
        container.removeView(holder.view);
        this.destroyedHolders.offer(holder);
        // Example: after destroying pages 0, 1 and 2 in turn, the queue holds three, so page 0's
        // holder is cleared, its presenter destroyed, and it is pooled while 1 and 2 stay
        // reattachable.
        if (this.destroyedHolders.size() > 2) {
            PageHolder recyclePage = (PageHolder) this.destroyedHolders.poll();
            recyclePage.key = "";
            recyclePage.position = -1;
            BookDetailPresenter presenter = recyclePage.page;
            if (presenter != null) {
                presenter.destroy();
            }

            this.reusePool.offer(recyclePage);
        }

        this.holdersByPosition.remove(position);
        BookDetailPresenter page = holder.page;
        // release is called on every destroyed page, including one that is still kept for exact
        // reattachment.
        if (page != null) {
            page.release();
        }

    }

    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // The object is always a PageHolder returned by instantiateItem, so matching compares
        // against its view.
        return Intrinsics.areEqual(view, ((PageHolder) object).view);
    }

    public int getItemPosition(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        PageHolder holder = object instanceof PageHolder ? (PageHolder) object : null;
        // -2 is POSITION_NONE and -1 is POSITION_UNCHANGED. A holder whose position lies past the
        // last key, for example position 4 when pageKeys has four entries, is reported as removed
        // so the pager drops it after a data change.
        if (holder != null && holder.position > this.pageKeys.size() - 1) {
            return -2;
        }
        return -1;
    }

    public static class PageHolder<P extends BookDetailPresenter> {
        public String key;
        public int position;
        public View view;
        public P page;
    }
}
