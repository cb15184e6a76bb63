/*
 * Ties a DragToEndRecyclerView pull-to-end gesture to the book mall. Starting a pull enables pager
 * scrolling on a lazily found mall fragment, and release disables it. A pull is allowed only while
 * the more view is visible, and reaching the end sets the mall holder's pendingSlide and clicks
 * that view. The click is also gated by the tab fragment's user visible hint and by clickEnabled,
 * which a visibility listener on the mall fragment keeps in step with show and hide.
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
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TalveTixDragToEndListener implements DragToEndRecyclerView.PullToEndListener {
    /**
     * The more view; it decides both whether a pull is allowed and what is clicked at the end.
     */
    public final View view;
    public final Lazy fragmentLazy;
    /**
     * Null when the tab cannot be resolved, which makes the visibility check pass.
     */
    public final AbsTalveTixTabFragment tabFragment;
    public final TalveTixHolder<?> mallHolder;
    /**
     * Mutable because the anonymous visibility listener writes it from onShow and onHide.
     */
    public boolean clickEnabled;

    public TalveTixDragToEndListener(Context context, View itemView, View view, TalveTixHolder<?> mallHolder) {

        this.view = view;
        this.mallHolder = mallHolder;

        // tabFragment stays null unless itemView is a RecyclerView whose adapter is a
        // TalveTixRecyclerClient.
        AbsTalveTixTabFragment TalveTixTabFragment = null;
        RecyclerView recyclerView;
        if (itemView instanceof RecyclerView){
            recyclerView = (RecyclerView) itemView;
        }else recyclerView = null;
        RecyclerView.Adapter<?> adapter;
        if (recyclerView != null) {
            adapter = recyclerView.getAdapter();
        } else adapter = null;
        TalveTixRecyclerClient TalveTixClient;
        if (adapter instanceof TalveTixRecyclerClient){
            TalveTixClient = (TalveTixRecyclerClient) adapter;
        }
        else  TalveTixClient = null;
        if (TalveTixClient != null){
            TalveTixTabFragment = TalveTixClient.fragment;
        }
        this.tabFragment = TalveTixTabFragment;
        // The mall fragment is looked up on first access of fragmentLazy, not here.
        this.fragmentLazy = AppUtilsKt.lazyUnsafe(new MallFragmentProvider(context));
        this.clickEnabled = true;
        AbsFragment talveTixFragment;
        MainFragmentActivity mainFragmentActivity = null;
        if (context instanceof MainFragmentActivity) {
            mainFragmentActivity = (MainFragmentActivity) context;
        }
        // When the context is not a MainFragmentActivity, no visibility listener is added and
        // clicks stay enabled.
        if (mainFragmentActivity != null) {
            talveTixFragment = mainFragmentActivity.getTalveTixFragment();
        } else talveTixFragment = null;
        if (talveTixFragment != null) {
            // Clicks are only forwarded while the book mall fragment is shown
            talveTixFragment.visibilityDispatcher.controller.listeners.add(new VisibilityController.Listener() {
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

    @Override
    public void onPullStart() {
        // Enabled at pull start and disabled again in onPullRelease; a null fragment makes both
        // calls do nothing.
        AbsTalveTixFragment TalveTixFragment = (AbsTalveTixFragment) fragmentLazy.getValue();
        if (TalveTixFragment != null) {
            TalveTixFragment.setPagerScrollEnabled(true);
        }
    }

    @Override
    public void onPullRelease() {
        AbsTalveTixFragment TalveTixFragment = (AbsTalveTixFragment) fragmentLazy.getValue();
        if (TalveTixFragment != null) {
            TalveTixFragment.setPagerScrollEnabled(false);
        }
    }

    @Override
    public boolean isPullAllowed(boolean fromIntercept) {
        View moreView = view;
        // A null, invisible or gone view blocks the pull, whatever fromIntercept is.
        if (moreView == null || moreView.getVisibility() != View.VISIBLE) {
            return false;
        } else return true;
    }

    @Override
    public void onItemAtEnd(int adapterPosition, RecyclerView.ViewHolder holder) {
        Fragment fragment = tabFragment;

        // Example: with the tab hidden, so getUserVisibleHint is false, nothing happens even when
        // clickEnabled is true; with no tab fragment, clickEnabled decides alone.
        if ((fragment == null || fragment.getUserVisibleHint()) && clickEnabled) {
            // Set before performClick, so it is already true while the click handler runs.
            mallHolder.pendingSlide = true;
            View view = this.view;
            if (view != null) {
                view.performClick();
            }
        }
    }


    @Override
    public Function0<Unit> getEndAction() {
        // Returns the same holder-owned action on each call.
        return mallHolder.slideArrowAction;
    }
}
