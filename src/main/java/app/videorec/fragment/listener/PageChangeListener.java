/*
 * Keeps the fragment's selected page in step with the vertical pager. On each range change it
 * unselects the page being left, selects the new one and loads more recommendations near the end
 * of the list. It shares currentPosition, loadFailed, autoScrolled and pendingScroll with the
 * fragment. The index equal to the data count is treated as the footer row.
 */
package app.videorec.fragment.listener;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import app.ui.adapter.holder.callback.ListStateCallback;

import com.fenrivel.novel.feature.social.videorec.holder.VideoRecBaseViewHolder;
import com.fenrivel.novel.feature.social.videorec.page.VideoRecommendBookFragment;

import ebooks.reader.mytopia.social.R;

public final class PageChangeListener implements ListStateCallback {
    public final VideoRecommendBookFragment fragment;

    public PageChangeListener(VideoRecommendBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRangeChanged(int firstVisibleItemPosition, boolean isEnd, int currentCount) {
        // When the first visible item is unchanged, only the pendingScroll check below runs.
        if (fragment.currentPosition != firstVisibleItemPosition) {
            // 从最后一项滑到加载项时不取消选中
            if (fragment.currentPosition != fragment.recyclerClient.getDataCount() - 1 || firstVisibleItemPosition != fragment.recyclerClient.getDataCount()) {
                VideoRecBaseViewHolder viewHolder = fragment.getViewHolderAt(fragment.currentPosition);
                if (viewHolder != null) {
                    viewHolder.setOverType("slide");
                    viewHolder.onPageUnSelect2(fragment.currentPosition);
                }
            }

            fragment.currentPosition = firstVisibleItemPosition;
            // After a failed load, the new page is left unselected once and the flag is cleared.
            if (!fragment.loadFailed) {
                VideoRecBaseViewHolder viewHolder = fragment.getViewHolderAt(firstVisibleItemPosition);
                if (viewHolder != null) {
                    viewHolder.setPlayType(fragment.autoScrolled ? "auto_play" : "manual_play");
                    viewHolder.onPageSelect2(false, fragment.currentPosition);
                    // The flag is cleared only when a holder exists, so the auto_play tag waits
                    // for a page that can take it.
                    fragment.autoScrolled = false;
                }
            } else {
                fragment.loadFailed = false;
            }

            // Prefetches three items before the end; with 10 items this fires on reaching index 7.
            if (fragment.hasMore() && firstVisibleItemPosition == fragment.recyclerClient.getDataCount() - 3) {
                fragment.getViewModel().loadVideoRecData();
            }

            // 滑到列表末尾的加载项：转动加载图标并加载更多
            if (fragment.hasMore() && firstVisibleItemPosition == fragment.recyclerClient.getDataCount()) {
                View footerView = fragment.footerView;
                ImageView imgLoadMore = footerView != null ? (ImageView) footerView.findViewById(R.id.load_more) : null;
                if (imgLoadMore != null && imgLoadMore.getVisibility() == View.VISIBLE) {
                    // Pivot type 0 is Animation.ABSOLUTE, so the icon spins about its own center,
                    // and a repeat count of -1 keeps it turning once per second.
                    RotateAnimation rotate = new RotateAnimation(0.0F, 360.0F, 0, imgLoadMore.getWidth() / 2, 0, imgLoadMore.getHeight() / 2);
                    rotate.setDuration(1000L);
                    rotate.setRepeatCount(-1);
                    rotate.setInterpolator(new LinearInterpolator());
                    imgLoadMore.startAnimation(rotate);
                }

                fragment.getViewModel().loadVideoRecData();
            }
        }

        // Consumes a pending scroll once the pager rests on currentPosition, selecting that page
        // again.
        if (fragment.currentPosition == firstVisibleItemPosition && fragment.pendingScroll) {
            fragment.pendingScroll = false;
            VideoRecBaseViewHolder viewHolder = fragment.getViewHolderAt(fragment.currentPosition);
            if (viewHolder != null) {
                viewHolder.onPageSelect2(false, fragment.currentPosition);
            }
        }

    }

    @Override
    public void onIndexSelected(int currentIndex) {
    }

    @Override
    public void onStateChanged(boolean isIdle, int onItemVisibleIndex) {
        // Releases the current page on every state change, whether or not scrolling has become
        // idle.
        VideoRecBaseViewHolder curHolder = fragment.getViewHolderAt(fragment.currentPosition);
        if (curHolder != null) {
            curHolder.onPageRelease2(onItemVisibleIndex);
        }
    }

    @Override
    public void reset() {
        // Restarts at the view model's pageCount index and selects that page as the first video,
        // passing true where swipes pass false.
        fragment.currentPosition = fragment.getViewModel().pageCount;
        VideoRecBaseViewHolder holder = fragment.getViewHolderAt(fragment.currentPosition);
        if (holder != null) {
            VideoRecommendBookFragment this_ = fragment;
            holder.setPlayType("first_video");

            holder.onPageSelect2(true, this_.currentPosition);
        }

    }
}
