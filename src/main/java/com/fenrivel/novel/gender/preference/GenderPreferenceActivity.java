/*
 * Hosts a GenderPreferenceFragment in R.id.layout_container on a screen with a transparent,
 * dark-mode status bar. onCreate either reuses a fragment the fragment manager restored after
 * recreation or builds a new one whose arguments are the launching intent's extras. It brackets
 * that work with ActivityAgent traces. onStart, onResume and onWindowFocusChanged also open traces
 * around their super calls. onStop forces a pre-draw pass on the decor view when the crash
 * optimizer holds a context.
 */
package com.fenrivel.novel.gender.preference;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.image.ScreenUtils;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class GenderPreferenceActivity extends AbsActivity {
    /**
     * Replaced by a new instance on onCreate unless a restored one is already hosted.
     */
    public GenderPreferenceFragment fragment;

    @Override
    public void onCreate(Bundle bundle) {
        // Each onTrace(..., true) opens a trace that a later onTrace(..., false) closes. Here the
        // close happens only once the fragment is hosted.
        ActivityAgent.onTrace("com.fenrivel.novel.gender.preference.GenderPreferenceActivity", "onCreate", true);
        // super.onCreate must run before the fragment manager is queried, because saved fragments
        // are restored during that call.
        super.onCreate(bundle);
        ScreenUtils.setTransparentStatusBar(this);
        ScreenUtils.setTransparentStatusBar(this);
        ScreenUtils.setStatusBarDarkMode(this, true);
        // The layout must be set before a fragment is added, since it supplies the container view
        // with R.id.layout_container.
        setContentView(R.layout.activity_gender_preference_collect);
        // A recreated activity keeps the fragment restored from its saved state.
        if (bundle != null && getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof GenderPreferenceFragment) {
            this.fragment = (GenderPreferenceFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
            ActivityAgent.onTrace("com.fenrivel.novel.gender.preference.GenderPreferenceActivity", "onCreate", false);
            return;
        }
        this.fragment = new GenderPreferenceFragment();
        GenderPreferenceFragment genderPreferenceFragment = this.fragment;
        if (genderPreferenceFragment != null) {
            // The intent's extras become the fragment's arguments; an intent without extras leaves
            // the fragment with null arguments.
            genderPreferenceFragment.setArguments(getIntent().getExtras());
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            GenderPreferenceFragment genderPreferenceFragment2 = this.fragment;
            if (genderPreferenceFragment2 != null) {
                // commit schedules the add rather than running it at once, so the fragment is not
                // yet attached when onCreate returns. On recreation the branch above finds the
                // restored instance, so a second fragment is not added.
                beginTransaction.add(R.id.layout_container, genderPreferenceFragment2).commit();
                ActivityAgent.onTrace("com.fenrivel.novel.gender.preference.GenderPreferenceActivity", "onCreate", false);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragment");
        throw null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The pre-draw dispatch runs only when the optimizer has a context, and any Throwable it
        // raises is swallowed so onStop still completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.gender.preference.GenderPreferenceActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.gender.preference.GenderPreferenceActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.gender.preference.GenderPreferenceActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.gender.preference.GenderPreferenceActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.gender.preference.GenderPreferenceActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
