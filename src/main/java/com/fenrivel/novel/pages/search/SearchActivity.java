/*
 * Hosts a single SearchFragment, created with the activity and placed into the layout container in
 * onCreate with the launching intent's extras as its arguments. Back key handling reads the
 * fragment's current page state, and the remaining overrides add timing traces, a fade transition
 * on finish and a guarded pre-draw pass on stop.
 */
package com.fenrivel.novel.pages.search;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.image.ScreenUtils;
import app.transition.PageTransition;
import app.search.callbacks.SearchPageState;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchActivity extends AbsActivity {
    /**
     * Created with the activity rather than in onCreate, so dispatchKeyEvent and onBackPressed can
     * always read it.
     */
    public final SearchFragment searchFragment = new SearchFragment();

    public SearchActivity() {
    }

    @Override
    public boolean shouldInterceptSwipe() {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of the back key is handled here; when the fragment is on PAGE_HISTORY
        // it reloads the front page, and the event is still passed to super afterwards so normal
        // back handling can follow.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            SearchPageState page = this.searchFragment.currentPage;
            if (page == SearchPageState.PAGE_HISTORY && page != SearchPageState.PAGE_DEFAULT) {
                this.searchFragment.reloadFrontPage();
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.search.SearchActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ScreenUtils.setTransparentStatusBar(this);
        this.setContentView(R.layout.activity_search);
        // Extras are handed over before the transaction, so the fragment has them as its arguments
        // from its first lifecycle callback.
        this.searchFragment.setArguments(this.getIntent().getExtras());
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
        transaction.replace(R.id.layout_container, this.searchFragment);
        transaction.commit();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.search.SearchActivity", "onCreate", false);
    }

    @Override
    public void onBackPressed() {
        // While the fragment reports preload enabled, the back press is consumed with nothing
        // done; otherwise the default behaviour runs.
        if (!this.searchFragment.isPreloadEnabled()) {
            super.onBackPressed();
        }

    }

    @Override
    public void finish() {
        // The transition is overridden right after super.finish so the closing animation is the
        // fade pair instead of the default.
        super.finish();
        PageTransition transition = PageTransition.FADE_IN_FADE_OUT;
        this.overridePendingTransition(transition.getEnterAnim(), transition.getExitAnim());
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }

    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.search.SearchActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.search.SearchActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.search.SearchActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.search.SearchActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.search.SearchActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
