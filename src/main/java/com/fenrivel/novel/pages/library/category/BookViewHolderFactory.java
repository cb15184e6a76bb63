package com.fenrivel.novel.pages.library.category;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a BookViewHolder bound to the given fragment for each new row view requested by
 * BookItemDelegate.
 */
public final class BookViewHolderFactory extends Lambda<CategoryBookListFragment.BookViewHolder> implements Function1<ViewGroup, CategoryBookListFragment.BookViewHolder> {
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
