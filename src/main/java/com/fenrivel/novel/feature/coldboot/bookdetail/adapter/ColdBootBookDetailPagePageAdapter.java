/*
 * Binds ColdBootBookDetailPage pages into the recycler-based detail page adapter and also receives
 * per-book action callbacks, a status change or an error, each keyed by book id.
 */
package com.fenrivel.novel.feature.coldboot.bookdetail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.book.detail.contract.BookDetailPresenter.OnBookActionListener;

import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ColdBootBookDetailPage;
import com.fenrivel.novel.pages.base.bookdetail.adapter.RecyclerBookDetailPageBaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ColdBootBookDetailPagePageAdapter extends RecyclerBookDetailPageBaseAdapter<ColdBootBookDetailPage> implements OnBookActionListener {
    @Override
    public void bindHolder(RecyclerBookDetailPageBaseAdapter.PageHolder<ColdBootBookDetailPage> holder, int position) {
        // Each override first rejects null parameters through Kotlin's Intrinsics checks, which
        // throw before any other work is done.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ColdBootBookDetailPage cdp = holder.page;
        // A holder with no page attached is skipped without binding.
        if (cdp == null) {
            return;
        }
        throw null;
    }

    @Override
    public RecyclerBookDetailPageBaseAdapter.PageHolder<ColdBootBookDetailPage> createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        throw null;
    }

    @Override
    public void onStatusChanged(String bookid, boolean collection) {
        // The book id must be non-null, while the boolean carries the new collection status.
        Intrinsics.checkNotNullParameter(bookid, "bookid");
        throw null;
    }

    @Override
    public void onError(String bookid) {
        Intrinsics.checkNotNullParameter(bookid, "bookid");
        throw null;
    }
}
