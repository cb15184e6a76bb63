/*
 * Moves the topmost non-header child down by a pull amount that follows half the finger drag. On
 * release it either starts a refresh or springs the content back. Touches are intercepted only
 * when the layout is enabled, not refreshing, and the content cannot scroll up; onTouchEvent then
 * turns each move into a setPull call. setPull is the one place that moves the content and informs
 * the header, and both the drag and animatePull's 200 ms animations go through it. While
 * refreshing is true, touches are ignored and the content rests at the trigger distance until
 * setRefreshing(false) animates it back to 0 and resets the header.
 */
package com.fenrivel.baselib.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container: pulling its content down past the trigger distance while the content is
 * at its top starts a refresh and tells the OnRefreshListener; setRefreshing(false) puts the content
 * back. An AbsRefreshHeaderLayout set as header follows the pull and runs its animations.
 */
public class SuperSwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * True from a triggering release or setRefreshing(true) until setRefreshing(false); while it
     * is true, both touch handlers ignore gestures.
     */
    public boolean refreshing;
    /**
     * A refresh asked for while the layout could not show it; the next setRefreshing(true) runs it.
     */
    public boolean pendingRefresh;
    public OnRefreshListener onRefreshListener;
    public AbsRefreshHeaderLayout headerView;
    /**
     * Pull in pixels at which a release starts a refresh, and where the content rests while
     * refreshing; 64dp, e.g. 128 px at density 2.
     */
    public int triggerDistance;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    /**
     * Current downward offset of the content in pixels; setPull keeps it at 0 or above.
     */
    private int pull;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setHeaderView(AbsRefreshHeaderLayout header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header != null) {
            // Index 0 puts the header below the content in drawing order, and target() skips it
            // when looking for the content.
            addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Shows or ends the refreshing state; showing it does not call the listener.
     */
    public void setRefreshing(boolean refreshing) {
        // A call with the state already in place returns early, so running animations are not
        // restarted.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        pendingRefresh = false;
        if (refreshing) {
            animatePull(triggerDistance, null);
            if (headerView != null) {
                headerView.startRefreshAnimation(this, null);
            }
        } else {
            if (headerView != null) {
                headerView.startResetAnimation(this, null);
            }
            // reset() runs only after the content has slid back to 0, so the header is not cleared
            // while it is still visible.
            animatePull(0, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (headerView != null) {
                        headerView.reset();
                    }
                }
            });
        }
    }

    /**
     * Searching from the last child finds the topmost child that is not the header; the result is
     * null when the header is the only child or there are no children.
     */
    private View target() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != headerView) {
                return child;
            }
        }
        return null;
    }

    private boolean canChildScrollUp() {
        View target = target();
        return target != null && target.canScrollVertically(-1);
    }

    private void setPull(int value) {
        // A finger above downY gives a negative value, which clamps to 0 so the content never
        // moves up.
        pull = Math.max(0, value);
        View target = target();
        if (target != null) {
            target.setTranslationY(pull);
        }
        if (headerView != null) {
            headerView.onPullProgress(this, pull);
            // Percent of the trigger distance, capped at 100: with a trigger of 128 and a pull of
            // 64 it is 50. A trigger of 0 gives 0 instead of dividing by zero.
            headerView.onHeaderScroll(0, pull, triggerDistance == 0 ? 0 : Math.min(100, pull * 100 / triggerDistance));
        }
    }

    private void animatePull(int to, Animator.AnimatorListener listener) {
        // Starts from the current pull, so a release mid-drag animates from where the finger left
        // the content.
        ValueAnimator animator = ValueAnimator.ofInt(pull, to);
        animator.setDuration(200);
        animator.addUpdateListener(a -> setPull((Integer) a.getAnimatedValue()));
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture to the content, so a list that can still scroll up
        // keeps its own scrolling.
        if (!isEnabled() || refreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward movement beyond the touch slop starts a drag; upward moves never
                // do.
                if (ev.getY() - downY > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content follows half the finger distance.
                setPull((int) ((ev.getY() - downY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Example: with a 128 px trigger, a finger 300 px down gives a pull of 150, so the
                // release refreshes; 200 px gives 100 and springs back.
                if (pull >= triggerDistance) {
                    // setRefreshing(true) does not call the listener itself, so the user-started
                    // path notifies it here, after the state is set.
                    setRefreshing(true);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else {
                    animatePull(0, null);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
