/*
 * Hosts ChapterEndRecommendFragment with a transparent, dark-mode status bar, passing the
 * launching intent's extras on as the fragment's arguments.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.image.ScreenUtils;

import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.bookreader.R;

public final class ChapterEndRecommendActivity extends AbsActivity {
    public ChapterEndRecommendFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setTransparentStatusBar(this);
        ScreenUtils.setTransparentStatusBar(this);
        ScreenUtils.setStatusBarDarkMode(this, true);
        setContentView(R.layout.activity_book_end_recommend);
        // On recreation the fragment manager has already restored the fragment in
        // layout_container, so it is only looked up; adding a new one here would stack a second
        // copy.
        if (savedInstanceState != null && this.getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof ChapterEndRecommendFragment) {
            this.fragment = (ChapterEndRecommendFragment) this.getSupportFragmentManager().findFragmentById(R.id.layout_container);
            return;
        }
        this.fragment = new ChapterEndRecommendFragment();
        ChapterEndRecommendFragment current = this.fragment;

        // Extras may be null when the intent carries none, in which case the fragment gets no
        // arguments.
        current.setArguments(this.getIntent().getExtras());
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        int id = R.id.layout_container;
        current = this.fragment;

        // Added only when no fragment was restored after recreation.
        transaction.add(id, current).commit();
    }

    @Override
    public boolean canSwipeBack2() {
        return false;
    }
}
