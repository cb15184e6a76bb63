/*
 * Tap detector whose slop comes from a RecyclerView's context. It records the down point and marks
 * the gesture as moved once it strays past the touch slop. On release, it opens the "others"
 * category dialog only if the gesture never moved. It never consumes events, so scrolling still
 * works.
 */
package app.talvetix.similar;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.fenrivel.novel.pages.talvetix.holder.unlimited.UnlimitedCategoryCollectHolder;
import com.fenrivel.novel.widget.FixRecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 触摸结束时若未超出触摸阈值，则视为点击并打开分类
 */
public final class SimilarBookTouchListener implements View.OnTouchListener {
    public float downX;
    public float downY;
    public final UnlimitedCategoryCollectHolder holder;
    public boolean moved;
    public final int touchSlop;

    public SimilarBookTouchListener(FixRecyclerView fixRecyclerView, UnlimitedCategoryCollectHolder unlimitedCategoryCollectHolder) {
        this.holder = unlimitedCategoryCollectHolder;
        this.downX = -1.0f;
        this.downY = -1.0f;
        // The slop is scaled to the device from the recycler view's context.
        this.touchSlop = ViewConfiguration.get(fixRecyclerView.getContext()).getScaledTouchSlop();
    }

    public final boolean isMovedBeyondSlop(MotionEvent motionEvent) {
        // Either axis alone counts. With slop 8 and down at (10,10), an up at (17,10) is a tap,
        // but an up at (19,10) is not.
        return Math.abs(motionEvent.getX() - this.downX) > ((float) this.touchSlop) || Math.abs(motionEvent.getY() - this.downY) > ((float) this.touchSlop);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    if (isMovedBeyondSlop(motionEvent)) {
                        this.moved = true;
                    }
                    return false;
                } else if (actionMasked != 3 && actionMasked != 6) {
                    return false;
                }
            }
            if (!this.moved && !isMovedBeyondSlop(motionEvent)) {
                this.holder.showCategoryDialog("others");
            }
        } else {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            this.moved = false;
        }
        // False keeps the touch stream flowing to the view's own handling.
        return false;
    }
}
