/*
 * Does the same hosting as the book list page for a ChapterCommentListFragment, held through its
 * AbsFragment base type. Results and back presses go to the fragment, and onCreate either reuses
 * the fragment restored from saved state or adds a new one with the intent's extras.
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
import com.fenrivel.baselib.base.AbsFragment;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterCommentListActivity extends AbsActivity {
    public AbsFragment commentListFragment;

    public ChapterCommentListActivity() {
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
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        AbsFragment absFragment = this.commentListFragment;
        if (absFragment != null) {
            absFragment.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onBackPressed() {
        AbsFragment absFragment = this.commentListFragment;
        // While isPreloadEnabled is true, the press is consumed here.
        if (absFragment == null || !absFragment.isPreloadEnabled()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Before API 23, overlay the action mode and lay the content out under the status bar
        if (Build.VERSION.SDK_INT < 23) {
            supportRequestWindowFeature(10);
            View decorView = getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            decorView.setSystemUiVisibility(1024);
        }
        setContentView(R.layout.activity_common_container);
        // The container is searched only when there is saved state; on a fresh start, restored is
        // null.
        Fragment restored = bundle != null ? getSupportFragmentManager().findFragmentById(R.id.layout_container) : null;
        // absFragment is null exactly when a restored AbsFragment is reused, and non-null when a
        // new fragment must be added. For example, on a fresh start restored is null, so a new
        // ChapterCommentListFragment is created, held and committed below.
        AbsFragment absFragment = restored instanceof AbsFragment ? null : new ChapterCommentListFragment();
        this.commentListFragment = restored instanceof AbsFragment ? (AbsFragment) restored : absFragment;
        if (absFragment != null) {
            absFragment.setArguments(getIntent().getExtras());
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "fragmentManager.beginTransaction()");
            beginTransaction.add(R.id.layout_container, absFragment);
            beginTransaction.commit();
        }
    }
}
