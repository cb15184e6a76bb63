/*
 * Hosts the book comment list screen: one BookCommentListFragment placed in the layout container
 * and given this activity's intent extras as its arguments. Lifecycle callbacks are wrapped in
 * paired trace calls, true on entry and false on exit. Immersive mode and swipe-back are both
 * switched off for this screen.
 */
package com.fenrivel.novel.feature.social.bookcomment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.feature.social.comment.page.BookCommentListFragment;

import ebooks.reader.mytopia.R;

public final class BookCommentListActivity extends AbsActivity {

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.bookcomment.BookCommentListActivity", "onCreate", true);
        super.onCreate(bundle);
        // Below Android M a window feature is requested and the layout is allowed to extend under
        // the status bar; on M and above neither step runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            supportRequestWindowFeature(10);
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_book_comment_list);
        // A list restored with the saved state stays; no second one is added over it.
        if (bundle != null && getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof BookCommentListFragment) {
            // The exit trace is also sent on this early return, so the entry trace of onCreate
            // always has a matching exit.
            ActivityAgent.onTrace("com.fenrivel.novel.feature.social.bookcomment.BookCommentListActivity", "onCreate", false);
            return;
        }
        AbsFragment bookCommentListFragment = new BookCommentListFragment();
        // Extras are passed on unchanged as the fragment's arguments; if the intent has none, the
        // arguments are null.
        bookCommentListFragment.setArguments(getIntent().getExtras());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        beginTransaction.add(R.id.layout_container, bookCommentListFragment);
        // commit is scheduled, not immediate, so the fragment is attached after onCreate returns
        // rather than at this line.
        beginTransaction.commit();
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.bookcomment.BookCommentListActivity", "onCreate", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.bookcomment.BookCommentListActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.bookcomment.BookCommentListActivity", "onStart", false);
    }

    @Override
    public boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.bookcomment.BookCommentListActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.bookcomment.BookCommentListActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.bookcomment.BookCommentListActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }
}
