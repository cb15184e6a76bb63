/*
 * Hosts the comment detail fragment in the shared container layout and sends back presses to the
 * default handling unless the fragment reports isPreloadEnabled true. Unlike the two list pages,
 * it keeps the base class's slide-back setting and does not forward activity results.
 */
package com.fenrivel.novel.feature.social.comment.page;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class CommentDetailActivity extends AbsActivity {
    /**
     * Null until onCreate sets it. While it is null, back goes to the default handling.
     */
    public AbsFragment detailFragment;

    public CommentDetailActivity() {
        super();
        new LinkedHashMap<>();
    }

    @Override
    public boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        AbsFragment absFragment = this.detailFragment;
        if (absFragment == null || !absFragment.isPreloadEnabled()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Before API 23, overlay the action mode and lay the content out under the status bar
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            supportRequestWindowFeature(10);
            View decorView = getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The layout must supply layout_container, the id that every lookup and add below uses.
        setContentView(R.layout.activity_common_container);
        if (bundle != null) {
            // The fragment manager restores the detail fragment itself; only the reference is taken back
            this.detailFragment = (AbsFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
            return;
        }
        // Fresh start only: the new CommentDetailFragment gets the intent's extras as arguments,
        // is held in detailFragment, then is added with one committed transaction.
        AbsFragment absFragment = new CommentDetailFragment();
        this.detailFragment = absFragment;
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
