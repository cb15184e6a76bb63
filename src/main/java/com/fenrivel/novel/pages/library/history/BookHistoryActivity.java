/*
 * Hosts a single BookHistoryFragment in R.id.layout_container on a screen with a transparent
 * status bar, and passes activity results and back presses on to it. onCreate either reuses the
 * fragment that the FragmentManager restored or adds a new one, and stores it in the field the
 * other callbacks read. While the fragment's list is in edit mode, a back press is swallowed, so
 * the first press leaves editing and a second one closes the screen. The other lifecycle overrides
 * wrap the base calls in ActivityAgent trace markers.
 */
package com.fenrivel.novel.pages.library.history;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.image.ScreenUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.R;

public final class BookHistoryActivity extends AbsActivity {

    public BookHistoryFragment fragment;

    /**
     * Results are passed on by hand and only when the field is set; the fragment acts only on
     * request code 1003.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        BookHistoryFragment bookHistoryFragment = this.fragment;
        if (bookHistoryFragment != null) {
            bookHistoryFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * isPreloadEnabled returns true only in edit mode, and by then it has already left edit mode
     * through hideLoadingState, so the press is consumed here instead of finishing the activity.
     */
    @Override
    public void onBackPressed() {
        BookHistoryFragment bookHistoryFragment = this.fragment;
        boolean handled = false;
        if (bookHistoryFragment != null && bookHistoryFragment.isPreloadEnabled()) {
            handled = true;
        }
        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.history.BookHistoryActivity", "onCreate", true);
        super.onCreate(bundle);
        ScreenUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_book_history);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // A recreated activity keeps the fragment restored from its saved state.
        if (bundle != null && supportFragmentManager.findFragmentById(R.id.layout_container) instanceof BookHistoryFragment) {
            this.fragment = (BookHistoryFragment) supportFragmentManager.findFragmentById(R.id.layout_container);
            ActivityAgent.onTrace("com.fenrivel.novel.pages.library.history.BookHistoryActivity", "onCreate", false);
            return;
        }
        // First launch, or a restored state without the fragment: a new one is added, and the
        // field is assigned before commit because a commit runs later and the field must be usable
        // at once.
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        BookHistoryFragment bookHistoryFragment = new BookHistoryFragment();
        beginTransaction.add(R.id.layout_container, bookHistoryFragment);
        this.fragment = bookHistoryFragment;
        beginTransaction.commit();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.history.BookHistoryActivity", "onCreate", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs any pending pre-draw listeners when EnterTransitionCrashOptimizer has a context;
        // anything thrown is swallowed so onStop itself does not fail.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.history.BookHistoryActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.history.BookHistoryActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.history.BookHistoryActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.history.BookHistoryActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.history.BookHistoryActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean shouldInterceptSwipe() {
        return false;
    }
}
