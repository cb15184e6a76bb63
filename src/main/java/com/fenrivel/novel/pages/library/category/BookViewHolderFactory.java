/*
 * Builds one category book row holder per call: the RecyclerView delegate passes the parent
 * ViewGroup to invoke, which creates an inner BookViewHolder of the fragment given at
 * construction, so every holder it makes reads that fragment's strings and click and exposure
 * state.
 */
package com.fenrivel.novel.pages.library.category;

import android.view.ViewGroup;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BookViewHolderFactory extends Lambda<AbsRecyclerViewHolder<CategoryBookListFragment.BookCellData>> implements Function1<ViewGroup, AbsRecyclerViewHolder<CategoryBookListFragment.BookCellData>> {
    public final CategoryBookListFragment fragment;

    public BookViewHolderFactory(CategoryBookListFragment categoryBookListFragment) {
        super(1);
        this.fragment = categoryBookListFragment;
    }

    @Override
    public final CategoryBookListFragment.BookViewHolder invoke(ViewGroup it) {
        return this.fragment.new BookViewHolder(it);
    }
}
