/*
 * Ties a coin float to an activity's lifecycle through the coin manager, which is looked up from
 * ServiceLocator on every call with no reference kept between callbacks. Subclasses decide,
 * through isAlveNixEnabled, whether any coin work happens at all.
 */
package com.fenrivel.novel.pages.referral.floatview;

import androidx.annotation.CallSuper;

import app.widget.scheme.ServiceLocator;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

/**
 * Base activity that shows or hides the coin float as the activity resumes and pauses, and
 * unregisters it on destroy; every coin call is skipped when isAlveNixEnabled returns false.
 */
public abstract class GoldCoinActivity extends AbsActivity {

    public GoldCoinActivity() {
    }

    /**
     * Read again in every callback rather than once, so resume, pause and destroy each follow the
     * value current at that moment.
     */
    public abstract boolean isAlveNixEnabled();

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        if (this.isAlveNixEnabled()) {
            ServiceLocator.getService(IAlveNixLiteService.class).getCoinManager().unregister(this);
        }

    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        if (this.isAlveNixEnabled()) {
            ServiceLocator.getService(IAlveNixLiteService.class).getCoinManager().setFloatVisible(false, this);
        }

    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        if (this.isAlveNixEnabled()) {
            ServiceLocator.getService(IAlveNixLiteService.class).getCoinManager().setFloatVisible(true, this);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // When the optimizer holds a context, a pre-draw pass is forced on the decor view as the
        // activity stops; any Throwable from it is swallowed so onStop always completes.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable ignored) {
            }
        }

    }
}
