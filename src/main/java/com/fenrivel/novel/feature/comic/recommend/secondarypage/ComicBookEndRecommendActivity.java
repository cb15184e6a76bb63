/*
 * Shows the comic recommendation landing page. It reuses a fragment restored into
 * layout_container, or creates a chapter-end or book-end fragment from the enter_type extra and
 * passes it the intent extras unchanged as arguments.
 */
package com.fenrivel.novel.feature.comic.recommend.secondarypage;

import android.os.Bundle;

import app.image.ScreenUtils;

import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.comic.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 漫画阅读器最后一页的推荐页面(漫画还有个章节末推荐)
 */
public final class ComicBookEndRecommendActivity extends AbsActivity {
    public AbsComicRecommendFragment recommendFragment;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScreenUtils.setupWindow(this);
        ScreenUtils.setupWindow(this);
        ScreenUtils.setWindowFlag(this, true);
        setContentView(R.layout.activity_comic_book_end_recommend);
        // With saved state the fragment manager has already restored the fragment, so only the
        // reference is picked up; adding another would stack a second copy.
        if (bundle != null && getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof AbsComicRecommendFragment) {
            recommendFragment = (AbsComicRecommendFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
            return;
        }
        Bundle extras = getIntent().getExtras();
        // No extras gives null and a missing key gives book_end; both fail the chapter_end check
        // and fall to the book-end page.
        String string = extras == null ? null : extras.getString("enter_type", "book_end");
        if (Intrinsics.areEqual(string, "chapter_end")) {
            recommendFragment = new ComicChapterEndRecommendFragment();
        } else {
            recommendFragment = new ComicBookEndRecommendFragment();
        }
        AbsComicRecommendFragment fragment = recommendFragment;
        fragment.setArguments(extras);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_container,recommendFragment)
                .commit();
    }

    @Override
    public boolean canSwipeBack2() {
        return false;
    }

}
