/*
 * Applies each full-feed result from the view model to the fragment. On success it replaces the
 * adapter's list, sets the layout status to 2 and rebuilds the divider from the repository's
 * card-type flag. On error it shows a toast and switches the status to 3 only when the list is
 * empty. Both paths finish the load monitor carried in the resource, if there is one. The fragment
 * registers one instance on talveTixData in observeViewModel.
 */
package com.fenrivel.novel.pages.talvetix;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.baselib.widget.refresh.SuperSwipeRefreshLayout;

import core.app.base.event.data.Resource;
import core.app.base.log.Logger2;
import core.app.novel.monitor.load.LoadMonitor;
import core.app.novel.pages.common.model.BaseCellModel;
import core.kit.ui.ToastUtils;

import e.books.reading.apps.databinding.FragmentTalvetixBinding;

import j0.v.c.j;

import java.util.List;

/**
 * Handles full feed reloads for TalveTixFragment. Any delivered result (success, error or neither)
 * re-enables pull-to-refresh, sets canRefresh and stops the spinner.
 */
public final class RequestObserver<T> implements Observer<Resource<? extends List<? extends BaseCellModel>>> {
    /**
     * Supplies repository.cardType, which decides which divider spacing is installed after each
     * successful load.
     */
    public final MallViewModel mallViewModel;
    public final TalveTixFragment fragment;

    public RequestObserver(MallViewModel mallViewModel, TalveTixFragment talveTixFragment) {
        this.mallViewModel = mallViewModel;
        this.fragment = talveTixFragment;
    }

    @Override
    public final void onChanged(Resource<? extends List<? extends BaseCellModel>> resource) {
        // The binding is read through the fragment's static accessor and may be null once the view
        // is gone, so every view access here is guarded.
        FragmentTalvetixBinding binding = TalveTixFragment.getBinding(this.fragment);
        if (binding != null) {
            SuperSwipeRefreshLayout superSwipeRefreshLayout = binding.refreshlayout;
            if (superSwipeRefreshLayout != null) {
                superSwipeRefreshLayout.setEnabled(true);
            }
        }
        // Clears the gate set by refreshData, so the pull-to-refresh listener accepts pulls again.
        this.fragment.canRefresh = true;
        if (resource.isSuccess()) {
            // Replaces the whole list rather than appending to it. Load-more pages arrive through
            // a separate observer on loadMoreData.
            TalveTixFragment.getRecyclerClient(this.fragment).setDataList(resource.data);
            Object[] objArr = new Object[2];
            List list = resource.data;
            // The size is null when the data list is null; it is only used for the log line.
            objArr[0] = list != null ? Integer.valueOf(list.size()) : null;
            RecyclerView recyclerView = this.fragment.recyclerView;
            if (recyclerView == null) {
                j.b("mRecyclerView");
                throw null;
            }
            objArr[1] = recyclerView.getScrollY();
            Logger2.infoFormat("n", "书城的size = %s, scrollY = %s", objArr);
            CommonLayout commonLayout = this.fragment.commonLayout;
            if (commonLayout == null) {
                j.b("mCommonLayout");
                throw null;
            }
            // Status 2 is set on every success, even when the returned list is empty.
            commonLayout.setStatus(2);
            TalveTixFragment talveTixFragment = this.fragment;
            boolean cardType = this.mallViewModel.repository.cardType;
            RecyclerView recyclerView2 = talveTixFragment.recyclerView;
            if (recyclerView2 == null) {
                j.b("mRecyclerView");
                throw null;
            }
            RecyclerView.ItemDecoration itemDecoration = talveTixFragment.itemDecoration;
            if (itemDecoration == null) {
                j.b("mItemDecoration");
                throw null;
            }
            // The old decoration must be removed before the new one is added, or both would apply
            // and the spacing would stack. The replacement is stored back in itemDecoration, so
            // the next success removes exactly this one.
            recyclerView2.removeItemDecoration(itemDecoration);
            DividerItemDecorationFixed divider = (DividerItemDecorationFixed) (talveTixFragment.itemDecoration = talveTixFragment.createDivider(cardType));
            RecyclerView recyclerView3 = talveTixFragment.recyclerView;
            if (recyclerView3 == null) {
                j.b("mRecyclerView");
                throw null;
            }
            recyclerView3.addItemDecoration(divider);
            Object extra = resource.extra;
            // Only a LoadMonitor carried in extra is finished. Any other extra, or none, skips the
            // monitor.
            LoadMonitor monitor = (LoadMonitor) (extra instanceof LoadMonitor ? extra : null);
            if (monitor != null) {
                monitor.finish(0);
            }
        } else if (resource.isError()) {
            ToastUtils.showError(resource.error, 0);
            // When cells are already on screen, the old list stays visible and only the toast
            // reports the failure.
            if (TalveTixFragment.getRecyclerClient(this.fragment).getDataCount() == 0) {
                CommonLayout commonLayout2 = this.fragment.commonLayout;
                if (commonLayout2 == null) {
                    j.b("mCommonLayout");
                    throw null;
                }
                commonLayout2.setStatus(3);
            }
            Object extra = resource.extra;
            LoadMonitor monitor = (LoadMonitor) (extra instanceof LoadMonitor ? extra : null);
            if (monitor != null) {
                // Finishes with the monitor's own errorCode, whereas success finishes with 0.
                monitor.finish(monitor.errorCode);
            }
        }
        // Reads the field directly, while the top of the method uses the static accessor; both
        // give the same binding object.
        FragmentTalvetixBinding binding2 = (FragmentTalvetixBinding) this.fragment.binding;
        if (binding2 != null) {
            SuperSwipeRefreshLayout superSwipeRefreshLayout = binding2.refreshlayout;
            if (superSwipeRefreshLayout != null) {
                superSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
