/*
 * Makes a frame layout that the user can drag around its parent. onInterceptTouchEvent takes over
 * a gesture once the finger travels past the system touch slop, so taps that stay within it still
 * reach the children. onTouchEvent then moves the view with the finger. On release the view
 * animates to the nearer left or right edge, and getSlideYBy pulls it back inside vertically.
 * firstTouch and the start fields carry the drag origin across the MOVE events of one gesture.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ui.DragLayoutRunnable;

import org.jetbrains.annotations.NotNull;

/**
 * 可拖动的FrameLayout，松手后吸附到父布局的左右边缘
 * */
public class DragFrameLayout extends FrameLayout {
    /**
     * The shorter constructors pass this as defStyleAttr, so 0 means no default style attribute.
     */
    public static final int DRAG_DEFAULT_STATE = 0;
    public float startX;
    public float startY;
    /**
     * Raw values are screen coordinates, which stay steady while setX and setY move the view under
     * the finger. downX and downY are view-local and serve only the slop test.
     */
    public float rawDownX;
    public float rawDownY;
    public float downX;
    public float downY;
    public Interpolator interpolator;
    /**
     * Stays true until the first MOVE of a gesture records the start positions. It is reset on UP
     * or CANCEL.
     */
    public boolean firstTouch;

    public DragFrameLayout(@NonNull Context context) {
        this(context, null, DRAG_DEFAULT_STATE);
    }

    public DragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, DRAG_DEFAULT_STATE);
    }

    public DragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.firstTouch = true;
        this.interpolator = new AccelerateDecelerateInterpolator();
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Straight-line distance from the DOWN point, truncated to int; e.g. a move of 6
                // px across and 8 px down gives 10, which intercepts when the slop is below 10.
                int x = (int)Math.sqrt(Math.pow(this.downX - event.getX(), 2.0) + Math.pow(this.downY - event.getY(), 2.0));
                int touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
                if (x > touchSlop) {
                    return true;
                }
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The origin is taken at the first MOVE this view handles, not at DOWN, so the
                // distance covered before interception is not applied and the view does not jump.
                if (this.firstTouch) {
                    this.startX = this.getX();
                    this.startY = this.getY();
                    this.rawDownX = event.getRawX();
                    this.rawDownY = event.getRawY();
                    this.firstTouch = false;
                }

                // e.g. start x 100 and a raw x going from 300 to 350 puts the view at 150.
                float x = this.startX + (event.getRawX() - this.rawDownX);
                float y = this.startY + (event.getRawY() - this.rawDownY);
                this.setX(x);
                this.setY(y);
                break;
            case MotionEvent.ACTION_CANCEL:
                this.firstTouch = true;
                break;
            case MotionEvent.ACTION_UP:
                float width = this.getMeasuredWidth();
                ViewParent parent = this.getParent();
                int parentWidth;
                if (parent == null) {
                    Context context = this.getContext();
                    Resources res = context != null ? context.getResources() : null;
                    DisplayMetrics dm = res != null ? res.getDisplayMetrics() : null;
                    // Without a parent the screen width is used, or 2016 pixels if display metrics
                    // are unavailable.
                    parentWidth = dm != null ? dm.widthPixels : 2016;
                } else {
                    parentWidth = ((ViewGroup) parent).getMeasuredWidth();
                }

                // Compares the view's centre with the parent's centre; e.g. width 200, x 500 and
                // parent 1080 give 600 > 540, so xTo is 880 and the view slides 380 px right.
                boolean pastCenter = width / 2 + this.getX() > parentWidth / 2;
                float xTo = pastCenter ? parentWidth - width : 0;

                // xBy and yBy turn the absolute targets into offsets from the current position.
                // The animator starts on its own, and the end action runs after the 200 ms slide.
                this.animate().setInterpolator(this.interpolator).setStartDelay(0L).xBy(xTo - this.getX()).yBy(this.getSlideYBy()).withEndAction((Runnable) (new DragLayoutRunnable(this))).setDuration(200L);
                this.firstTouch = true;
        }

        // Consuming every event, DOWN included, keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Returns the vertical shift that brings the bottom back inside the parent. E.g. parent 1920,
     * height 200, y 1800 gives -80. A position above the top gives the shift back to 0. Any
     * other position gives 0.
     */
    private final float getSlideYBy() {
        int parentHeight;
        int height = this.getMeasuredHeight();
        ViewParent parent = this.getParent();
        if (parent == null) {
            Context context = this.getContext();
            Resources res = context != null ? context.getResources() : null;
            DisplayMetrics dm = res != null ? res.getDisplayMetrics() : null;
            parentHeight = dm != null ? dm.heightPixels : 2016;
        } else {
            parentHeight = ((ViewGroup) parent).getMeasuredHeight();
        }

        int topBound = 0;
        int bottomBound =  topBound + (parentHeight - height);
        // -1 marks a position that is already in bounds. If the view is taller than its parent,
        // bottomBound is negative and the bottom case also yields no shift.
        int moveToY = (this.getY() + (float) height > (float) (topBound + parentHeight))
                ? bottomBound : (this.getY() < (float) topBound) ? topBound : -1;
        float slideYBy = moveToY >= 0 ? Float.valueOf((float) moveToY - this.getY()) : 0.0F;
        return slideYBy;
    }
}
