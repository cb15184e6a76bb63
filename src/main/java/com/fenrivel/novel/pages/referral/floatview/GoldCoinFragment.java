/*
 * Fragment counterpart of the coin float base: initData asks the coin manager to show the float
 * for the host activity, onShow and onHide toggle its visibility as the fragment itself is shown
 * or hidden, and onDestroy unregisters the host activity. Each coin call is skipped when
 * isAlveNixEnabled returns false, and all of them pass getActivity() rather than the fragment.
 */
package com.fenrivel.novel.pages.referral.floatview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;

import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class GoldCoinFragment<T extends ViewDataBinding> extends MBaseFragment<T> {
    /**
     * Cache of views keyed by int, kept in insertion order; emptied in onDestroyView so entries
     * from a destroyed view do not outlive it.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    public GoldCoinFragment() {
    }

    public abstract boolean isAlveNixEnabled();

    @Override
    @CallSuper
    public void initData() {
        if (this.isAlveNixEnabled()) {
            ServiceLocator.getService(IAlveNixLiteService.class).getCoinManager().show(this.getActivity(), "first_launch");
        }

    }

    @Override
    @CallSuper
    public void onShow() {
        super.onShow();
        if (this.isAlveNixEnabled()) {
            ServiceLocator.getService(IAlveNixLiteService.class).getCoinManager().setFloatVisible(true, this.getActivity());
        }

    }

    @Override
    @CallSuper
    public void onHide() {
        super.onHide();
        if (this.isAlveNixEnabled()) {
            ServiceLocator.getService(IAlveNixLiteService.class).getCoinManager().setFloatVisible(false, this.getActivity());
        }

    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        if (this.isAlveNixEnabled()) {
            ServiceLocator.getService(IAlveNixLiteService.class).getCoinManager().unregister(this.getActivity());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.cachedViews.clear();
    }
}
