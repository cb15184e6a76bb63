/*
 * Settles scroll conflicts with an enclosing scrolling parent by deciding once per gesture whether
 * to keep the parent from intercepting. A down event records the point and blocks the parent. The
 * first move that differs from the last point picks the dominant axis, and that axis's flag
 * decides. State between events lives in scrollHelper's lastPoint, downPoint and directionDecided.
 */
package com.fenrivel.baselib.widget.recycler;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.image.LogUtils2;
import base.tools.app.util.RelatedNovelRequest;

/**
 * 解决内外滑动冲突
 */
public final class InnerScrollRecyclerView extends RecyclerView {
    // 是否允许内部横向滑动，默认允许
    public boolean canScrollHorizontal = true;

    // 是否允许内部纵向滑动，默认不允许
    public boolean canScrollVertical;
    /**
     * canScrollStart answers for horizontal moves and canScrollEnd for vertical ones, and each
     * returns its flag whatever direction sign is passed in.
     */
    public final RelatedNovelRequest scrollHelper = new RelatedNovelRequest() {
        @Override
        public boolean canScrollStart(int direction) {
            return canScrollHorizontal;
        }

        @Override
        public boolean canScrollEnd(int direction) {
            return canScrollVertical;
        }
    };

    public InnerScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public InnerScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        boolean dispatch = false;
        if (e != null) {
            float rawX = e.getRawX();
            float rawY = e.getRawY();
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                scrollHelper.downPoint.set(rawX, rawY);
                scrollHelper.disallowParentIntercept(this, true);
                scrollHelper.directionDecided = false;
                // Returning true on down, even when super does not consume it, keeps the rest of
                // the gesture coming to this view so the move branch can run.
                dispatch = true;
                scrollHelper.lastPoint.set(e.getRawX(), e.getRawY());
            } else if (e.getAction() == MotionEvent.ACTION_MOVE && !scrollHelper.directionDecided) {
                PointF lastPoint = scrollHelper.lastPoint;
                float deltaX = lastPoint.x - rawX;
                float deltaY = lastPoint.y - rawY;
                LogUtils2.debugLog("InnerScrollHelper",
                        "real touch touchX = " + rawX + ",touchY = " + rawY + ",deltaX = " + deltaX + ",deltaY = " + deltaY);
                // 首次移动时按主方向判断内部能否滑动，决定是否阻止父布局拦截
                if (deltaX != 0.0F || deltaY != 0.0F) {
                    boolean canScroll;
                    // Ties go to the horizontal axis. For example, a last point of (100,200) and a
                    // move to (90,203) give deltaX 10 and deltaY -3, so canScrollHorizontal, true
                    // by default, decides. A move to (101,190) lets canScrollVertical, false by
                    // default, decide instead.
                    if (Math.abs(deltaX) >= Math.abs(deltaY)) {
                        canScroll = scrollHelper.canScrollStart(deltaX > 0.0F ? 1 : -1);
                    } else {
                        canScroll = scrollHelper.canScrollEnd(deltaY > 0.0F ? 1 : -1);
                    }
                    scrollHelper.disallowParentIntercept(this, canScroll);
                    scrollHelper.directionDecided = true;
                    scrollHelper.lastPoint.set(e.getRawX(), e.getRawY());
                }
            } else {
                // Moves after the decision, along with up and other actions, only refresh
                // lastPoint; directionDecided stays true until the next down.
                scrollHelper.lastPoint.set(e.getRawX(), e.getRawY());
            }
        }
        return super.dispatchTouchEvent(e) || dispatch;
    }

}
