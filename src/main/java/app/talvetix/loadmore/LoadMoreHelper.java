/*
 * Turns end-of-list events from a DragToEndRecyclerView into clicks on the more view, without
 * fetching data itself. The constructor follows the given view to its adapter. When that adapter
 * is a TalveTixRecyclerClient, it keeps the client's fragment so that end triggers can be skipped
 * while the fragment is hidden. The search holder supplies the end arrow action and receives the
 * sliding flag.
 */
package app.talvetix.loadmore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.novel.pages.talvetix.TalveTixRecyclerClient;
import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;
import com.fenrivel.novel.pages.search.holder.BaseSearchHolder;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreHelper implements DragToEndRecyclerView.PullToEndListener {

    /**
     * The visibility of this view alone decides whether pulling is allowed.
     */
    public final View moreView;
    public final AbsTalveTixTabFragment fragment;
    public final BaseSearchHolder<?> searchHolder;

    public LoadMoreHelper(View adapterView, View moreLayout, BaseSearchHolder<?> searchHolder) {
        Intrinsics.checkNotNullParameter(moreLayout, "moreLayout");
        Intrinsics.checkNotNullParameter(searchHolder, "searchHolder");

        moreView = moreLayout;
        this.searchHolder = searchHolder;

        // The hosting tab fragment is reached through the book mall adapter, if there is one.
        RecyclerView recyclerView;
        // A null adapterView, a non-RecyclerView, or an adapter that is not a
        // TalveTixRecyclerClient all leave fragment null.
        if (adapterView instanceof RecyclerView)
            recyclerView = (RecyclerView) adapterView;
        else recyclerView = null;
        RecyclerView.Adapter<?> recyclerAdapter = recyclerView != null ? recyclerView.getAdapter() : null;
        TalveTixRecyclerClient recyclerClient;
        if (recyclerAdapter instanceof TalveTixRecyclerClient)
            recyclerClient = (TalveTixRecyclerClient) recyclerAdapter;
        else recyclerClient = null;
        fragment = recyclerClient != null ? recyclerClient.fragment : null;
    }

    @Override
    public void onPullStart() {
    }

    @Override
    public void onPullRelease() {
    }

    @Override
    public boolean isPullAllowed(boolean isScroll) {
        // The isScroll argument is ignored. A hidden or gone more view blocks both pulls and
        // end-of-list triggers.
        return moreView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onItemAtEnd(int position, RecyclerView.ViewHolder holder) {
        if (isPullAllowed(true)) {
            AbsFragment fragment = this.fragment;
            // A missing fragment does not block loading. Only a known fragment that is not visible
            // and shown does.
            boolean isForbid = fragment != null && !fragment.isVisibleAndShown();
            if (!isForbid) {
                // The flag is set before the click because performClick runs the click listener
                // synchronously, so the handler already sees it as true.
                searchHolder.isSlidingFlag = true;
                moreView.performClick();
            }
        }
    }

    @Override
    public Function0<Unit> getEndAction() {
        // The action is read from the holder on each call, so a later change to slideArrowAction
        // is picked up.
        return searchHolder.slideArrowAction;
    }
}
