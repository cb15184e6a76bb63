/*
 * Hosts the chapter comment list screen in a single container. On a fresh start it creates a
 * ChapterCommentListFragment, passes it the intent extras and adds it. When the activity is
 * recreated with saved state and the container already holds an AbsFragment, that fragment is
 * reused and kept in the fragment field without being added again. Lifecycle callbacks are
 * bracketed by entry and exit trace calls, and immersive mode and swipe-back are turned off.
 */
package com.fenrivel.novel.feature.social.chaptercomment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.feature.social.comment.page.ChapterCommentListFragment;

import ebooks.reader.mytopia.R;

public final class ChapterCommentListActivity extends AbsActivity {
    public static final String TAG = ChapterCommentListActivity.class.getSimpleName();

    public AbsFragment fragment;

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity", "onCreate", true);
        super.onCreate(bundle);
        // Below Android M a window feature is requested and the layout may extend under the status
        // bar; on M and above this is skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            supportRequestWindowFeature(10);
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_chapter_comment);
        // The container is only searched when a saved bundle exists; on a first launch restored is
        // null and a new fragment is built.
        Fragment restored = bundle != null ? getSupportFragmentManager().findFragmentById(R.id.layout_container) : null;
        if (restored instanceof AbsFragment) {
            this.fragment = (AbsFragment) restored;
        } else {
            this.fragment = new ChapterCommentListFragment();
        }
        AbsFragment absFragment = this.fragment;
        // The comparison with restored keeps a reused fragment from being added a second time and
        // from having its arguments reset; a fragment restored by the manager keeps the arguments
        // it was saved with.
        if (absFragment != null && absFragment != restored) {
            absFragment.setArguments(getIntent().getExtras());
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.add(R.id.layout_container, absFragment);
            // commit is scheduled, so the new fragment is attached after onCreate returns.
            beginTransaction.commit();
        }
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity", "onCreate", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity", "onStart", false);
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
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrivel.novel.feature.social.chaptercomment.ChapterCommentListActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }
}
