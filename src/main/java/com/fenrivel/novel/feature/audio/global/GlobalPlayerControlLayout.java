/*
 * A FrameLayout that holds one GlobalPlayerView near its bottom-left and lets the user drag it
 * while it is collapsed. The constructor computes its pixel margins and screen size once, then
 * adds the player view with bottom-gravity margin params. onInterceptTouchEvent keeps the DOWN
 * point and takes the gesture once the finger passes the touch slop. onTouchEvent then moves the
 * view with the finger, clamped vertically, and on release animates it to the nearer side edge.
 * setGlobalViewExpand keeps the expanded flag, the view's info visibility and its layout params in
 * step.
 */
package com.fenrivel.novel.feature.audio.global;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.audio.AudioPlayerHost;
import app.image.ScreenUtils;
import app.monitor.util.MonitorUtils;
import app.motion.StepInterpolator;
import app.player.callback.AppUtils;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;

public final class GlobalPlayerControlLayout extends FrameLayout implements AudioPlayerHost {

    public static final class DragPoint {
        public float offsetX;
        public float offsetY;
    }

    public final StepInterpolator dragInterpolator;
    public DragPoint dragOrigin;
    public float downX;
    public float downY;
    public final int edgeMargin;
    public boolean expanded;
    public boolean firstMove;
    public float rawDownX;
    public float rawDownY;
    public final int screenHeight;
    public final int screenWidth;
    public float viewStartX;
    public float viewStartY;
    public final int bottomMargin;
    public final int rightMargin;
    public final int topLimit;
    public GlobalPlayerView playerView;
    public boolean dragEnabled;

    public GlobalPlayerControlLayout(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6);
    }

    public GlobalPlayerControlLayout(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and resets defStyleAttr to 0.
        this(context, attrs, 0, 4);
    }

    public GlobalPlayerControlLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        new LinkedHashMap();
        this.playerView = new GlobalPlayerView(context, null, 0, 6);
        // Used both as the left margin in the params and as the inset the view snaps to on
        // release.
        this.edgeMargin = ScreenUtils.dpToPixel(getContext(), 20.0f);
        // The lowest y a drag may give the view's top: the status bar height plus 64dp.
        this.topLimit = ScreenUtils.getStatusBarHeight(context) + ScreenUtils.dpToPixel(context, 64.0f);
        this.bottomMargin = ScreenUtils.dpToPixel(context, 76.0f);
        this.rightMargin = ScreenUtils.dpToPixel(getContext(), 20.0f);
        // Read once here; the snap on release compares against this width.
        this.screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;

        // True so the first MOVE of a drag records the start point.
        this.firstMove = true;
        // Starts expanded, so the params built at the end of the constructor are full width with a
        // right margin, and onTouchEvent ignores touches until the view is collapsed.
        this.expanded = true;
        this.dragInterpolator = new StepInterpolator(3);
        this.playerView.setId(R.id.global_player_layout_container);
        addView(this.playerView, createMarginParams());
    }

    // Bit 2 resets attrs to null and bit 4 resets defStyleAttr to 0.
    public GlobalPlayerControlLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Only pulls a view that sits too low back up; it never moves the view down or sideways. With
     * a 2000 px screen, 76dp = 228 px and a 120 px soft navigation bar, maxTop is 1652, so a view
     * at y 1800 moves to 1652.
     */
    public final void keepInBounds(Activity activity) {
        int screenHeight = AppUtils.getScreenHeight(activity);

        GlobalPlayerView view = this.playerView;
        int navigationBarHeight = AppUtils.hasSoftNavBar(activity) ? AppUtils.getNavigationBarHeight(activity) : 0;
        int maxTop = screenHeight - AppUtils.dpToPx(activity, 76.0f) - navigationBarHeight;
        float topPos = view.getY();
        if (topPos > maxTop) {
            view.setY((float) maxTop);
        }
    }

    public final FrameLayout.LayoutParams createPlayerParams() {
        // -1 is MATCH_PARENT; while collapsed the view's stored width is used instead (144dp by
        // default).
        int width = this.expanded ? -1 : this.playerView.getWidthValue();
        return new FrameLayout.LayoutParams(width, this.playerView.getHeightValue());
    }

    public final FrameLayout.LayoutParams createMarginParams() {
        FrameLayout.LayoutParams params = createPlayerParams();
        // The right margin applies only while expanded.
        params.gravity = Gravity.BOTTOM;
        int right = this.expanded ? this.rightMargin : 0;
        // The left and bottom margins always apply; the top margin is 0 because the bottom gravity
        // anchors the view.
        params.setMargins(this.edgeMargin, 0, right, this.bottomMargin);
        return params;
    }


    /**
     * Compares raw screen coordinates with the view's on-screen rectangle, built from
     * getLocationOnScreen plus its measured size, with edges counted as inside. For a view at (60,
     * 1500) measuring 432x168, a touch at (100, 1600) is inside and one at (600, 1600) is not.
     */
    public final boolean isTouchInsideView(View target, float rawX, float rawY) {
        if (target == null) {
            return false;
        }

        int[] location = new int[2];
        target.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + target.getMeasuredWidth();
        int bottom = top + target.getMeasuredHeight();
        if (rawY < top || rawY > bottom || rawX < left || rawX > right) {
            return false;
        }
        return true;
    }

    /** Where the player view stood when it was taken out, to put it back there. */
    public static final class DragPosition {
        public float x;
        public float y;
    }

    /** True while the player view is taken out of this layout (takePlayerView). */
    public boolean isDetached;
    /** The player view's place saved when it was taken out; null when there is none. */
    public DragPosition dragPosition;

    // The members above under the names the global player calls them by.
    public final void adjustPosition(Activity activity) {
        keepInBounds(activity);
    }

    public final FrameLayout.LayoutParams getControlLayoutParams() {
        return createMarginParams();
    }

    public final FrameLayout.LayoutParams getDefaultLayoutParams() {
        return createMarginParams();
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** The player view's x where the layout params put it: the left edge margin. */
    public final float getInitX() {
        return this.edgeMargin;
    }

    public final float getContainerHeight() {
        return getHeight();
    }

    public final float getViewHeight() {
        return this.playerView.getHeight();
    }

    public final GlobalPlayerView getGlobalPlayerView() {
        return this.playerView;
    }

    public final String getPlayEntrance() {
        return this.playerView.getPlayEntrance();
    }

    public final String getPlaySource() {
        return this.playerView.getPlaySource();
    }

    /**
     * The player view's top-left corner in screen coordinates, as floats.
     */
    public final float[] getPlayerViewPosition() {
        int[] location = new int[2];
        this.playerView.getLocationOnScreen(location);
        return new float[]{location[0], location[1]};
    }

    public final void getTheme() {
        this.playerView.getTheme();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        boolean shouldIntercept = false;
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. DOWN is never intercepted, so children
        // still receive it for their clicks.
        if (action == 0) {
            this.downX = event.getX();
            this.downY = event.getY();
            isTouchInsideView(this.playerView, event.getRawX(), event.getRawY());
        } else if (action == 2) {
            // Take over the gesture once the finger has moved beyond the touch slop
            double moved = Math.sqrt(Math.pow(this.downX - event.getX(), 2.0d) + Math.pow(this.downY - event.getY(), 2.0d));
            // The distance is truncated to int before the comparison. A down at (100, 100) and a
            // move to (106, 108) give 10 px, which is intercepted when the slop is 8 px.
            if (((int) moved) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                shouldIntercept = true;
            }
        }

        return shouldIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while expanded lets the layout ignore touches, so only a collapsed view
        // can be dragged.
        if (this.expanded) {
            return false;
        }
        int action = event.getAction();
        // Action 0 is DOWN, 1 is UP and 2 is MOVE. A DOWN outside the player view returns false,
        // so the rest of that gesture does not come here.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    // The start point is taken on the first MOVE rather than on DOWN, because the
                    // DOWN may have gone to a child before this layout intercepted.
                    if (this.firstMove) {
                        this.viewStartX = this.playerView.getX();
                        this.viewStartY = this.playerView.getY();
                        this.rawDownX = event.getRawX();
                        this.rawDownY = event.getRawY();
                        this.firstMove = false;
                    }
                    // Raw screen coordinates are used because the view moves under the finger,
                    // which would shift view-relative coordinates.
                    float x = this.viewStartX + (event.getRawX() - this.rawDownX);
                    float y = this.viewStartY + (event.getRawY() - this.rawDownY);
                    if (y < this.topLimit) {
                        y = (float) this.topLimit;
                    }
                    // The bottom clamp is the container height minus bottomMargin minus the view
                    // height. For 2000 px, 228 px and 168 px, y is capped at 1604.
                    if (y > (getHeight() - this.bottomMargin) - this.playerView.getHeight()) {
                        y = (getHeight() - this.bottomMargin) - this.playerView.getHeight();
                    }
                    this.playerView.setX(x);
                    this.playerView.setY(y);
                }
            } else {
                // Snap to the nearer horizontal edge on release
                float width = this.playerView.getLayoutParams().width;
                // The side is chosen by whether the view's centre lies past half the screen width.
                // With screenWidth 1080, width 432 and edgeMargin 60, x 500 gives centre 716 and a
                // target of 588; x 100 gives centre 316 and a target of 60.
                float targetX = (this.playerView.getX() + (width / 2) > this.screenWidth / 2 ? 1 : 0) != 0 ? (this.screenWidth - width) - this.edgeMargin : this.edgeMargin;
                this.playerView.animate().setInterpolator(this.dragInterpolator).setStartDelay(0L).xBy(targetX - this.playerView.getX()).setDuration(200L);
                // Reset so the next drag records a fresh start point.
                this.firstMove = true;
            }
        } else if (!isTouchInsideView(this.playerView, event.getRawX(), event.getRawY())) {
            return false;
        }
        return true;
    }


    public final void setGlobalViewExpand(boolean expand) {
        // A collapse is always applied; an expand is applied only while already expanded, and
        // otherwise nothing changes.
        if (!expand || this.expanded) {
            this.playerView.setExpand(expand);
            this.expanded = expand;
            // Must run after expanded is updated, because both the width and the right margin of
            // the new params depend on it.
            this.playerView.setLayoutParams(createMarginParams());
        }
    }

    public final void setPlayEntrance(String entrance) {
        String nonNullEntrance = entrance;
        // A null or empty entrance leaves the view's current value in place.
        if (nonNullEntrance == null) {
            return;
        }
        if (!MonitorUtils.isEmptyString(entrance)) {
            this.playerView.setPlayEntrance(nonNullEntrance);
        }
    }

    public final void setPlaySource(String source) {

        // An empty or null source leaves the view's current value unchanged.
        if (!TextUtils.isEmpty(source)) {
            this.playerView.setPlaySource(source);
        }
    }

}
