package com.fenrivel.novel.feature.coldboot.bookdetail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.book.detail.contract.OnBookActionListener;

import com.fenrivel.novel.feature.coldboot.bookdetail.widget.ColdBootBookDetailPage;
import com.fenrivel.novel.pages.base.bookdetail.adapter.RecyclerBookDetailPageBaseAdapter;

import z.x.c.Intrinsics;

/**
 * Binds ColdBootBookDetailPage pages and also receives book action callbacks through
 * OnBookActionListener.
 */
public final class ColdBootBookDetailPagePageAdapter extends RecyclerBookDetailPageBaseAdapter<ColdBootBookDetailPage> implements OnBookActionListener {
    @Override
    public void bindHolder(RecyclerBookDetailPageBaseAdapter.PageHolder<ColdBootBookDetailPage> holder, int position) {
        Intrinsics.g(holder, "holder");
        ColdBootBookDetailPage cdp = (ColdBootBookDetailPage) holder.page;
        // A holder without a page is left unbound and the method returns quietly.
        if (cdp == null) {
            return;
        }
        throw null;
    }

    @Override
    public RecyclerBookDetailPageBaseAdapter.PageHolder<ColdBootBookDetailPage> createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        Intrinsics.g(inflater, "inflater");
        Intrinsics.g(parent, "parent");
        throw null;
    }

    @Override
    public void onStatusChanged(String bookid, boolean collection) {
        Intrinsics.g(bookid, "bookid");
        throw null;
    }

    @Override
    public void onError(String bookid) {
        Intrinsics.g(bookid, "bookid");
        throw null;
    }
}
