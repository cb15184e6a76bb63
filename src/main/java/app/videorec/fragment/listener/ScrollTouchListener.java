/*
 * Watches raw touch events on the video list for two purposes. It shows a first-video hint toast
 * when the user pulls down while already at the top, and it tells the current and neighbouring
 * page holders when a drag starts and ends. A gesture is tracked from ACTION_DOWN through
 * ACTION_MOVE to ACTION_UP using the fields below, which are reset on each down. fragment.padding
 * is the movement threshold for both purposes.
 */
package app.videorec.fragment.listener;

import android.view.MotionEvent;
import android.view.ViewGroup;

import app.image.ToastUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.widget.recycler.DispatchTouchEventRecyclerView;
import com.fenrivel.novel.feature.social.databinding.FragmentVideoRecommendBookBinding;
import com.fenrivel.novel.feature.social.videorec.holder.VideoRecBaseViewHolder;
import com.fenrivel.novel.feature.social.videorec.page.VideoRecommendBookFragment;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * 触摸事件监听（滑动交互/提示）
 */
public final class ScrollTouchListener implements DispatchTouchEventRecyclerView.OnTouchEventListener {
    public final VideoRecommendBookFragment fragment;
    /**
     * Raw screen Y at finger down; each move measures its offset from here.
     */
    public float downY;
    /**
     * True from the move that crosses the threshold until the finger lifts, so the start callbacks
     * fire once per gesture.
     */
    public boolean isSwiping;
    public boolean hintShown;
    /**
     * The offset captured when the drag started; its sign picks the neighbour page for both the
     * start and the end callbacks.
     */
    public float swipeDeltaY;

    public ScrollTouchListener(VideoRecommendBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hintShown = false;
                isSwiping = false;
                downY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive value means the finger moved down the screen, toward the previous
                // page.
                float deltaY = e.getRawY() - downY;
                // 顶部继续下拉：标记提示（仅当第一项）
                boolean atTop = false;
                MBaseFragment baseFragment = fragment;
                FragmentVideoRecommendBookBinding binding = (FragmentVideoRecommendBookBinding) baseFragment.binding;
                if (binding != null) {
                    ViewGroup bookRecyclerView = binding.bookRecyclerView;
                    // canScrollVertically(-1) returning false means the list cannot scroll further
                    // up, so the first item is at the top.
                    if (bookRecyclerView != null && !bookRecyclerView.canScrollVertically(-1)) {
                        atTop = true;
                    }
                }
                if (atTop && deltaY > fragment.padding) {
                    hintShown = true;
                }
                // 防抖：位移阈值启动“拖拽交互”
                if (!isSwiping && Math.abs(deltaY) > fragment.padding) {
                    isSwiping = true;
                    swipeDeltaY = deltaY;

                    // 当前页
                    VideoRecBaseViewHolder curHolder = fragment.getViewHolderAt(fragment.currentPosition);
                    if (curHolder != null) {
                        curHolder.onFingerStartMove2();
                    }

                    // 相邻页
                    if (swipeDeltaY > 0) {
                        VideoRecBaseViewHolder previousPageVH = fragment.getViewHolderAt(fragment.currentPosition - 1);
                        if (previousPageVH != null) {
                            previousPageVH.onFingerStartMove2();
                        }
                    } else if (swipeDeltaY < 0) {
                        VideoRecBaseViewHolder nextPageVH = fragment.getViewHolderAt(fragment.currentPosition + 1);
                        if (nextPageVH != null) {
                            nextPageVH.onFingerStartMove2();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // 首屏提示
                if (hintShown) {
                    String msg = BaseApplication.getInstance().getString(
                            R.string.discover_video_firstvideo
                    );
                    ToastUtils.showTextToast(msg);
                }
                // 真正结束的地方（提交/取消）
                if (isSwiping) {
                    isSwiping = false;
                    // 当前页
                    VideoRecBaseViewHolder curHolder = fragment.getViewHolderAt(fragment.currentPosition);
                    if (curHolder != null) {
                        curHolder.onFingerUpAfterMove2();
                    }

                    // 相邻页
                    if (swipeDeltaY > 0) {
                        VideoRecBaseViewHolder previousPageVH = fragment.getViewHolderAt(fragment.currentPosition - 1);
                        if (previousPageVH != null) {
                            previousPageVH.onFingerUpAfterMove2();
                        }
                    } else if (swipeDeltaY < 0) {
                        VideoRecBaseViewHolder nextPageVH = fragment.getViewHolderAt(fragment.currentPosition + 1);
                        if (nextPageVH != null) {
                            nextPageVH.onFingerUpAfterMove2();
                        }
                    }
                }
                break;
        }
    }
}
