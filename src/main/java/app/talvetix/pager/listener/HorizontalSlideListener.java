/*
 * Ties a HorizontalSlideViewPager's pull-to-end gesture to the book mall. Pager scrolling is
 * toggled on a lazily resolved mall fragment. A confirmed pull sets the mall holder's pendingSlide
 * and clicks the supplied view. Two checks gate that click: the tab fragment's user visible hint,
 * found through the recycler adapter, and clickEnabled, which follows the mall fragment's show and
 * hide events.
 */
package app.talvetix.pager.listener;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import analytics.event.VisibilityController;

import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.pages.talvetix.TalveTixRecyclerClient;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;
import com.fenrivel.novel.pages.talvetix.widget.HorizontalSlideViewPager;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Counterpart of TalveTixDragToEndListener for HorizontalSlideViewPager. Touch down lets the book
 * mall pager scroll, touch up stops it, and a confirmed pull clicks the more view.
 */
public final class HorizontalSlideListener implements HorizontalSlideViewPager.PullToEndListener {

    /**
     * Target of performClick on a confirmed pull; when it is null, only pendingSlide is set.
     */
    public final View view;
    /**
     * The mall fragment is resolved on first use, not in the constructor.
     */
    public final Lazy fragmentLazy;
    public final AbsTalveTixTabFragment tabFragment;
    public final TalveTixHolder<?> mallHolder;
    /**
     * Starts true and afterwards follows the mall fragment's visibility, if that fragment existed
     * at construction.
     */
    public boolean clickEnabled;

    public HorizontalSlideListener(
        Context context,
        View recyclerView,
        View view,
        TalveTixHolder<?> mallHolder
    ) {
        this.view = view;
        this.mallHolder = mallHolder;
        // tabFragment stays null unless recyclerView is a RecyclerView whose adapter is a
        // TalveTixRecyclerClient.
        RecyclerView.Adapter<?> adapter = recyclerView instanceof RecyclerView
            ? ((RecyclerView) recyclerView).getAdapter()
            : null;
        TalveTixRecyclerClient client = adapter instanceof TalveTixRecyclerClient
            ? (TalveTixRecyclerClient) adapter
            : null;
        tabFragment = client != null ? client.fragment : null;

        fragmentLazy = AppUtilsKt.lazyUnsafe(new HorizontalMallFragmentProvider(context));

        clickEnabled = true;
        MainFragmentActivity activity = (context instanceof MainFragmentActivity
            ? (MainFragmentActivity) context
            : null);
        // Without a MainFragmentActivity or a mall fragment, no listener is registered and
        // clickEnabled stays true.
        if (activity != null) {
            AbsFragment fragment = activity.getTalveTixFragment();
            if (fragment != null) {
                // Clicks are only forwarded while the book mall fragment is shown
                fragment.visibilityDispatcher.controller.listeners.add(new VisibilityController.Listener() {
                    @Override
                    public void onShow() {
                        clickEnabled = true;
                    }

                    @Override
                    public void onHide() {
                        clickEnabled = false;
                    }
                });
            }
        }
    }

    @Override
    public void onTouchDown() {
        // Lazy keeps the first value it computes, so a fragment that was null on first use stays
        // null for this listener.
        AbsTalveTixFragment TalveTixFragment = (AbsTalveTixFragment) fragmentLazy.getValue();
        if (TalveTixFragment != null) {
            TalveTixFragment.setPagerScrollEnabled(true);
        }

    }

    @Override
    public void onTouchUp() {
        AbsTalveTixFragment TalveTixFragment = (AbsTalveTixFragment) fragmentLazy.getValue();
        if (TalveTixFragment != null) {
            TalveTixFragment.setPagerScrollEnabled(false);
        }
    }

    @Override
    public boolean isSlideEnabled() {
        // Always true, unlike TalveTixDragToEndListener, which also requires the more view to be
        // VISIBLE.
        return true;
    }

    @Override
    public void onPullConfirmed() {
        Fragment tabFragment = this.tabFragment ;
        // A null tab fragment counts as visible. The pull acts only when the tab is visible to the
        // user and the mall fragment is shown.
        if ((tabFragment == null || tabFragment.getUserVisibleHint()) && clickEnabled) {
            // Set before performClick, so it is already true while the click runs.
            mallHolder.pendingSlide = true;
            if (view != null)
                view.performClick();
        }
    }

    @Override
    public Function0<Unit> createPullAction() {
        // Returns the holder's own slideArrowAction each time rather than a new action.
        return mallHolder.slideArrowAction;
    }
}
