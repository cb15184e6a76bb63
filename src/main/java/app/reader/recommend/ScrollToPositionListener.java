/*
 * When the attached animation ends, runs an optional end callback and, if asked, scrolls the
 * recommend list so that a row now reaching past the list's bottom comes into view. It compares
 * the row's on-screen bottom, less a 20 dp margin, with the RecyclerView's on-screen bottom. It
 * scrolls only when the row is still visible and the list uses SlowScrollLinearLayoutManager.
 */
package app.reader.recommend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import app.image.ScreenUtils;
import app.image.ViewUtils;

import com.fenrivel.novel.feature.bookreader.recommend.AbsRecommendFragment;
import com.fenrivel.novel.pages.talvetix.util.SlowScrollLinearLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollToPositionListener extends AnimatorListenerAdapter {

    public final Function0<Unit> onEnd;
    public final boolean needScroll;
    public final AbsRecommendFragment.RecommendAdapter.ViewHolder holder;
    public final int position;

    public ScrollToPositionListener(Function0<Unit> onEnd, boolean needScroll, AbsRecommendFragment.RecommendAdapter.ViewHolder holder, int position) {
        this.onEnd = onEnd;
        this.needScroll = needScroll;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);

        // The end callback runs before any scroll, and it also runs when needScroll is false.
        Function0<Unit> endCallback = this.onEnd;
        if (endCallback != null) {
            endCallback.invoke();
        }
        if (this.needScroll) {
            AbsRecommendFragment.RecommendAdapter.ViewHolder viewHolder = this.holder;
            int targetPosition = this.position;
            int[] itemLocation = new int[2];
            int[] listLocation = new int[2];

            viewHolder.itemView.getLocationOnScreen(itemLocation);
            // If the parent is not a RecyclerView, listLocation stays at 0 and the list height
            // counts as 0. No scroll follows in that case, because the recyclerView below is null.
            ViewParent parent = viewHolder.itemView.getParent();
            boolean isRecyclerView = parent instanceof RecyclerView;
            SlowScrollLinearLayoutManager slowScrollLinearLayoutManager = null;
            ViewGroup locationParent;
            if (isRecyclerView) {
                locationParent = (RecyclerView) parent;
            } else {
                locationParent = null;
            }
            if (locationParent != null) {
                locationParent.getLocationOnScreen(listLocation);
            }
            // Example: a row at screen y 1500 with height 400 and a 20 dp margin of 60 px gives
            // 1840. Against a list at y 200 with height 1500, whose bottom is 1700, the row
            // overflows and a scroll follows.
            int itemBottom = itemLocation[1] + viewHolder.itemView.getHeight() - ScreenUtils.dpToPixel(viewHolder.adapter.fragment.getContext(), 20.0f);
            int listTop = listLocation[1];
            ViewGroup heightParent;
            if (isRecyclerView) {
                heightParent = (RecyclerView) parent;
            } else {
                heightParent = null;
            }
            // scroll only when the item reaches below the visible bottom of the list
            if (itemBottom > listTop + (heightParent != null ? heightParent.getHeight() : 0) && ViewUtils.isGlobalVisible(viewHolder.itemView)) {
                RecyclerView recyclerView;
                if (isRecyclerView) {
                    recyclerView = (RecyclerView) parent;
                } else {
                    recyclerView = null;
                }
                if (recyclerView != null) {
                    AbsRecommendFragment.RecommendAdapter recommendAdapter = viewHolder.adapter;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof SlowScrollLinearLayoutManager) {
                        slowScrollLinearLayoutManager = (SlowScrollLinearLayoutManager) layoutManager;
                    }
                    if (slowScrollLinearLayoutManager != null) {
                        // The target is clamped to the range 0 to items.size(); for example, 7
                        // with 5 items becomes 5, and -1 becomes 0.
                        int clampedPosition = Math.max(0, Math.min(targetPosition, recommendAdapter.items.size()));
                        slowScrollLinearLayoutManager.setOffset(0);
                        slowScrollLinearLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), clampedPosition);
                    }
                }
            }
        }
    }
}
