/*
 * Calls SearchFragment.loadMoreResults with the current box text whenever the list is scrolled
 * near its end while the page is PAGE_RESULT.
 */
package com.fenrivel.novel.pages.search;

import android.text.Editable;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.search.callbacks.SearchPageState;
import app.util2.AppUtils;

import e.books.reading.apps.databinding.FragmentBooksearchBinding;

public final class SearchFragmentScrollListener extends RecyclerView.OnScrollListener {
    public final SearchFragment fragment;

    public SearchFragmentScrollListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int computeVerticalScrollExtent = recyclerView.computeVerticalScrollExtent();
        // Near the end means within 300 dp of the bottom, or unable to scroll further down. For
        // example, with a range of 5000 px, an extent of 1000 px and 300 dp = 900 px, it fires
        // once the offset reaches 3100. It can fire on every scroll event inside that zone.
        if (recyclerView.computeVerticalScrollOffset() + computeVerticalScrollExtent >= recyclerView.computeVerticalScrollRange() - AppUtils.dpToPx(this.fragment.getSafeContext(), 300.0f) || !recyclerView.canScrollVertically(1)) {
            SearchFragment searchFragment = this.fragment;
            if (searchFragment.currentPage == SearchPageState.PAGE_RESULT) {
                FragmentBooksearchBinding fragmentBooksearchBinding = searchFragment.binding;
                if (fragmentBooksearchBinding != null) {
                    EditText editText = fragmentBooksearchBinding.etSearch;
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            SearchFragment.loadMoreResults(this.fragment, text.toString());
                        }
                    }
                }
            }
        }
    }
}
