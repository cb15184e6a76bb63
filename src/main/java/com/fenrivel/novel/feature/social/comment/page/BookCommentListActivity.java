/*
 * Hosts one BookCommentListFragment in the shared container layout and passes activity results and
 * back presses on to it. On a fresh start the fragment is built with the launching intent's extras
 * as its arguments and added. After recreation, the instance the fragment manager restored is
 * taken back instead, so a second fragment is not added to the container.
 */
package com.fenrivel.novel.feature.social.comment.page;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class BookCommentListActivity extends AbsActivity {
    /**
     * Set in onCreate on both paths and null before that. While it is null, results are not
     * forwarded and back falls through to the default handling.
     */
    public BookCommentListFragment commentListFragment;

    public BookCommentListActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public boolean isSlideBackEnabled() {
        return false;
    }

    @Override
    public boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        BookCommentListFragment bookCommentListFragment = this.commentListFragment;
        if (bookCommentListFragment != null) {
            bookCommentListFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onBackPressed() {
        BookCommentListFragment bookCommentListFragment = this.commentListFragment;
        // Back is consumed, doing nothing here, while the fragment reports isPreloadEnabled true.
        // With no fragment, or with false, it goes to the default handling.
        if (bookCommentListFragment == null || !bookCommentListFragment.isPreloadEnabled()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Before API 23, overlay the action mode and lay the content out under the status bar
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Window features must be requested before setContentView below, which is why this
            // block comes first.
            supportRequestWindowFeature(10);
            View decorView = getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_common_container);
        Fragment restoredFragment = getSupportFragmentManager().findFragmentById(R.id.layout_container);
        // Only a saved state with a BookCommentListFragment in the container counts as a restore.
        // For example, after a rotation bundle is non-null and the old fragment is found, so
        // nothing new is added.
        if (bundle != null && restoredFragment instanceof BookCommentListFragment) {
            this.commentListFragment = (BookCommentListFragment) restoredFragment;
            return;
        }
        BookCommentListFragment bookCommentListFragment = new BookCommentListFragment();
        bookCommentListFragment.setArguments(getIntent().getExtras());
        this.commentListFragment = bookCommentListFragment;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
        transaction.add(R.id.layout_container, bookCommentListFragment);
        transaction.commit();
    }
}
