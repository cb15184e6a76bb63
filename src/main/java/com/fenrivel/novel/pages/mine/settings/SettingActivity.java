/*
 * Hosts a SettingFragment in layout_container, passing it the launching intent's extras as its
 * arguments. When the activity is recreated and the fragment manager has already restored a
 * SettingFragment there, no second fragment is added. It reports false from isBackEnabled to
 * AbsActivity, and onStop repeats the guarded pre-draw dispatch used by FreeUpSpaceActivity.
 * Lifecycle callbacks are bracketed by ActivityAgent trace calls.
 */
package com.fenrivel.novel.pages.mine.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.AbsFragment;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;

public final class SettingActivity extends AbsActivity {
    public SettingActivity() {
        // The allocated view cache is not kept.
        new LinkedHashMap<>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.SettingActivity", "onCreate", true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);

        // A recreated activity keeps the fragment restored from its saved state.
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(R.id.layout_container) instanceof SettingFragment) {
            // The early return closes the onCreate trace itself, since the closing call at the end
            // of the method is skipped on this path.
            ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.SettingActivity", "onCreate", false);
            return;
        }
        AbsFragment fragment = new SettingFragment();
        // If the intent carries no extras, the fragment gets no arguments.
        fragment.setArguments(this.getIntent().getExtras());
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.layout_container, fragment);
        // commit schedules the transaction, so the fragment is attached after onCreate returns,
        // not immediately.
        fragmentTransaction.commit();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.SettingActivity", "onCreate", false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs only when the optimizer has a context; any Throwable from the pre-draw dispatch is
        // discarded.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }
    }


    /**
     * Always false; what this changes is decided by AbsActivity.
     */
    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.SettingActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.SettingActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.SettingActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.SettingActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrivel.novel.pages.mine.settings.SettingActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
