/*
 * Hosts a BookEndRecommendFragment in layout_container under a transparent status bar in dark
 * mode. All intent extras become the fragment's arguments. When the activity is recreated, it
 * reuses the fragment the fragment manager restored instead of adding a new one. Swipe-back is
 * turned off.
 */
package com.fenrivel.novel.feature.bookreader.bookend;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.image.ScreenUtils;

import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.bookreader.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BookEndRecommendActivity extends AbsActivity {
    public BookEndRecommendFragment fragment;

    public BookEndRecommendActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override // com.fenrivel.baselib.base.AbsActivity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ScreenUtils.setTransparentStatusBar(this);
        ScreenUtils.setTransparentStatusBar(this);
        ScreenUtils.setStatusBarDarkMode(this, true);
        setContentView(R.layout.activity_book_end_recommend);
        // A non-null bundle means a recreation in which the fragment manager has already restored
        // the previous fragment; adding another would stack two. If the bundle is non-null but no
        // such fragment is found, a fresh one is created below.
        if (bundle != null && getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof BookEndRecommendFragment) {
            this.fragment = (BookEndRecommendFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
            return;
        }
        BookEndRecommendFragment bookEndRecommendFragment = new BookEndRecommendFragment();
        this.fragment = bookEndRecommendFragment;
        if (bookEndRecommendFragment != null) {
            // The extras are handed over as they are, so the fragment sees the same keys as the
            // intent, such as "genre".
            bookEndRecommendFragment.setArguments(getIntent().getExtras());
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            BookEndRecommendFragment bookEndRecommendFragment2 = this.fragment;
            if (bookEndRecommendFragment2 != null) {
                // add rather than replace, since the container is empty on this path.
                beginTransaction.add(R.id.layout_container, bookEndRecommendFragment2).commit();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fragment");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        }
    }

    @Override // com.fenrivel.baselib.base.AbsActivity
    public boolean canSwipeBack2() {
        return false;
    }
}
