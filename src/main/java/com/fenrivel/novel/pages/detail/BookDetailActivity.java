/*
 * Builds its layout in code. A FrameLayout with a generated id becomes the content view, and a new
 * BookDetailFragment carrying the intent's extras is added into it and kept in fragment.
 */
package com.fenrivel.novel.pages.detail;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.pages.detail.fragment.BookDetailFragment;

/**
 * The book detail screen (route //bookDetail): it hosts BookDetailFragment, which gets the
 * launching intent's extras as its arguments.
 */
public class BookDetailActivity extends AbsActivity {

    public AbsFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // generateViewId gives an id that is unique in this process, so the fragment transaction
        // can find the container without a layout file.
        container.setId(FrameLayout.generateViewId());
        setContentView(container);
        BookDetailFragment detailFragment = new BookDetailFragment();
        detailFragment.setArguments(getIntent().getExtras());
        fragment = detailFragment;
        getSupportFragmentManager().beginTransaction().add(container.getId(), detailFragment).commit();
    }

    @Override
    public String getPageName() {
        return "BookDetail_Activity";
    }
}
