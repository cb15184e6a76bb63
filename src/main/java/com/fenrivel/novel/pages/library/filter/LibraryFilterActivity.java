/*
 * Hosts a single LibraryFilterFragment in layout_container and routes back presses, activity
 * results and swipe-close checks to it, using the default handling only when no fragment is held.
 * onCreate creates the fragment with the launching intent's extras as arguments or, after
 * recreation, reuses the one the fragment manager restored. Lifecycle callbacks are wrapped in
 * ActivityAgent.onTrace calls that mark entry and exit. onStop forces a pre-draw dispatch on the
 * decor view when EnterTransitionCrashOptimizer supplies a context.
 */
package com.fenrivel.novel.pages.library.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.image.ScreenUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.R;

public final class LibraryFilterActivity extends AbsActivity {
    /**
     * Set in onCreate and read by the forwarding methods; while it is null, those methods fall
     * back to the activity's own behavior.
     */
    public LibraryFilterFragment fragment;

    @Override
    public void onBackPressed() {
        LibraryFilterFragment fragment = this.fragment;
        if (fragment != null) {
            // The fragment handles the back press on its own, and the activity's default is not
            // called in this branch.
            fragment.handleBackPressed();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.filter.LibraryFilterActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_library_filter);

        ScreenUtils.setStatusBarDarkMode(this, true);
        ScreenUtils.setStatusBarColor(this, getResources().getColor(R.color.layout_L1));

        // A recreated activity keeps the fragment restored from its saved state.
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof LibraryFilterFragment) {
            fragment = (LibraryFilterFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
            // Each return path closes the trace opened at the start of onCreate.
            ActivityAgent.onTrace("com.fenrivel.novel.pages.library.filter.LibraryFilterActivity", "onCreate", false);
            return;
        }
        fragment = new LibraryFilterFragment();
        if (fragment != null) {
            // The fragment reads the same extras the activity was started with, which are null
            // when the intent carries none.
            fragment.setArguments(this.getIntent().getExtras());
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // This adds rather than replaces, so the restore check above is what keeps a recreated
            // activity from adding a second fragment.
            transaction.add(R.id.layout_container, fragment);
            transaction.commit();
        }
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.filter.LibraryFilterActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.filter.LibraryFilterActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.filter.LibraryFilterActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.filter.LibraryFilterActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.filter.LibraryFilterActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.library.filter.LibraryFilterActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onStop() {
        super.onStop();
        Context optimizerContext = EnterTransitionCrashOptimizer.getContext();
        if (optimizerContext != null) {
            // Dispatch pending pre-draw callbacks while the optimizer is active.
            try {
                Window window = this.getWindow();
                View decorView = window.getDecorView();
                ViewTreeObserver observer = decorView.getViewTreeObserver();
                observer.dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment current = this.fragment;
        if (current != null) {
            // The fragment gets the result directly instead of through the activity's default
            // dispatch.
            current.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public boolean isSwipeCloseBlocked() {
        LibraryFilterFragment current = this.fragment;
        if (current != null) {
            current.setFilterResult(this);
        }

        return false;
    }
}
