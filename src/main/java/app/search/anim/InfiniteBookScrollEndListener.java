/*
 * When an animation ends, moves the infinite-book list forward by one item with a smooth scroll,
 * provided the supplied check returns true and the holder's item view is on screen. It acts only
 * when the list container is a RecyclerView with a LinearLayoutManager; in any other case the
 * animation end is ignored. The target index is clamped to the adapter's data count.
 */
package app.search.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ViewUtils;

import com.fenrivel.baselib.adapter.RecyclerHeaderFooterClient;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder;

import kotlin.jvm.functions.Function0;

public final class InfiniteBookScrollEndListener extends AnimatorListenerAdapter {
    public final SearchInfiniteBookV2Holder holder;
    public final int position;
    public final Function0<Boolean> checkCanScroll;

    public InfiniteBookScrollEndListener(SearchInfiniteBookV2Holder searchInfiniteBookV2Holder, int i, Function0<Boolean> function0) {
        this.holder = searchInfiniteBookV2Holder;
        this.position = i;
        this.checkCanScroll = function0;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        SearchInfiniteBookV2Holder bookHolder = this.holder;
        // checkCanScroll is invoked first; ViewUtils.isVisibleOnScreen is consulted only when it
        // returns true.
        if (this.checkCanScroll.invoke().booleanValue() && ViewUtils.isVisibleOnScreen(bookHolder.itemView)) {
            ViewGroup group = bookHolder.listContainer;
            RecyclerView recyclerView;
            if (group instanceof RecyclerView) {
                recyclerView = (RecyclerView) group;
            } else {
                recyclerView = null;
            }
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager manager;
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    int lastVisible = manager.findLastCompletelyVisibleItemPosition();
                    // Scroll one item past the last fully visible one, or past the given position if none is
                    int next = (lastVisible > 0 ? lastVisible : this.position) + 1;
                    RecyclerHeaderFooterClient client = bookHolder.bookAdapter;
                    // Clamped to the range 0 to data count, and to 0 when there is no adapter:
                    // next 6 with 5 items gives 5.
                    int target = Math.max(0, Math.min(next, client != null ? client.getDataCount() : 0));
                    manager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), target);
                }
            }
        }
    }
}
