/*
 * Hosts one AuthorSpeakFragment inside the shared container layout and keeps a reference to it in
 * contentFragment so that back handling can consult it. onCreate either reuses a fragment that the
 * fragment manager restored into the container or creates a new one, passing the launching
 * intent's extras as its arguments. Back presses are swallowed while that fragment reports preload
 * enabled.
 */
package com.fenrivel.novel.feature.social.authorspeak.page;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorSpeakActivity extends AbsActivity {

    /**
     * Set in onCreate to either the restored fragment or the newly added one. It is null before
     * onCreate runs, and then back presses fall through to the default behavior.
     */
    @Nullable
    public AbsFragment contentFragment;

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        AbsFragment absFragment = contentFragment;
        if (absFragment != null && absFragment.isPreloadEnabled()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Lay the content out behind the status bar on older platforms
            supportRequestWindowFeature(10);
            View view = getWindow().getDecorView();
            Intrinsics.checkNotNullExpressionValue(view, "window.decorView");
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_common_container);

        // A recreated activity keeps the fragment restored from its saved state.
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof AuthorSpeakFragment) {
            contentFragment = (AbsFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
            return;
        }
        // Reached on first launch, or when the restored container holds some other fragment. A
        // fresh fragment is built, and the intent extras become its arguments so it reads the same
        // launch parameters.
        AbsFragment fragment = new AuthorSpeakFragment();
        contentFragment = fragment;

        if (fragment != null) {
            fragment.setArguments(getIntent().getExtras());

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "fragmentManager.beginTransaction()");
            beginTransaction.add(R.id.layout_container, fragment);
            beginTransaction.commit();
        }
    }
}
