/*
 * Pre-draw listener that decides whether the medal strip's right shadow is shown. It compares the
 * recycler's last visible item with the adapter's last index and checks the on-screen width of the
 * final item. It then marks the group's canScrollShadows flag and removes itself from the
 * recycler's tree observer when the recycler is found. It always returns true so the draw goes
 * ahead.
 */
package medal.ui.entrance;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.feature.mine.R;
import com.fenrivel.novel.feature.mine.medal.customview.ProfileMedalViewGroup;

public final class MedalPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ProfileMedalViewGroup medalGroup;

    public MedalPreDrawListener(ProfileMedalViewGroup profileMedalViewGroup) {
        this.medalGroup = profileMedalViewGroup;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        RecyclerView recyclerView = (RecyclerView) this.medalGroup.findCachedViewById(R.id.medal_recycler);
        LinearLayoutManager linearLayoutManager = null;
        RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        }
        if (linearLayoutManager != null) {
            ProfileMedalViewGroup profileMedalViewGroup = this.medalGroup;
            int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            RecyclerView recyclerView2 = (RecyclerView) profileMedalViewGroup.findCachedViewById(R.id.medal_recycler);
            RecyclerView.Adapter adapter;
            // With no recycler or adapter, itemCount is 0. For example, an empty list gives
            // lastIndex -1 and last visible -1, and with no child view the shadow is hidden.
            int itemCount = (recyclerView2 == null || (adapter = recyclerView2.getAdapter()) == null) ? 0 : adapter.getItemCount();
            View childAt = linearLayoutManager.findViewByPosition(findLastVisibleItemPosition);
            boolean lastItemFullyVisible = true;
            if (childAt != null) {
                Rect rect = new Rect();
                // The item counts as fully visible only if part of it is on screen and the visible
                // rectangle is at least as wide as the view. A missing view is treated as fully
                // visible.
                lastItemFullyVisible = childAt.getGlobalVisibleRect(rect) && rect.right - rect.left >= childAt.getWidth();
            }
            int lastIndex = itemCount - 1;
            // The right shadow shows while more medals lie beyond the visible area
            if (lastIndex > findLastVisibleItemPosition) {
                View rightShadow = profileMedalViewGroup.findCachedViewById(R.id.medal_right_shadow);
                if (rightShadow != null) {
                    rightShadow.setVisibility(View.VISIBLE);
                }
            } else if (lastIndex != findLastVisibleItemPosition || lastItemFullyVisible) {
                View rightShadow2 = profileMedalViewGroup.findCachedViewById(R.id.medal_right_shadow);
                if (rightShadow2 != null) {
                    rightShadow2.setVisibility(View.GONE);
                }
            } else {
                View rightShadow3 = profileMedalViewGroup.findCachedViewById(R.id.medal_right_shadow);
                if (rightShadow3 != null) {
                    rightShadow3.setVisibility(View.VISIBLE);
                }
            }
        }
        // The flag is set even when no LinearLayoutManager was found, so it does not depend on the
        // shadow check above.
        this.medalGroup.canScrollShadows = true;
        RecyclerView recyclerView3 = (RecyclerView) this.medalGroup.findCachedViewById(R.id.medal_recycler);
        if (recyclerView3 == null) {
            // Without the recycler the listener is not removed, so it runs again on the next
            // pre-draw.
            return true;
        }
        ViewTreeObserver viewTreeObserver = recyclerView3.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnPreDrawListener(this);
        }
        return true;
    }
}
