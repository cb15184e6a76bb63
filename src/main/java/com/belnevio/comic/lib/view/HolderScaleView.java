/*
 * Pinch zoom for one content view. onTouchEvent feeds a ScaleGestureDetector, which scales
 * contentView about the pinch focus and keeps the scale between 1 and the reader config's max
 * scale. animateTo eases the shown scale to a target over ZOOM_DURATION. scaleRate holds the last
 * scale the gesture set, and isZooming makes onTouchEvent consume events. onInterceptTouchEvent
 * takes multi-finger events away from the child so the detector sees them. The constructor also
 * registers a ScaleStateListener on the reader's rawDataObservable.
 */
package com.belnevio.comic.lib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.comic.ComicReader;

import comic.ui.gesture.ScaleAnimatorListener;
import comic.ui.gesture.ScaleStateListener;

/**
 * Wraps one page view of a comic holder so that this page alone can be pinched to zoom (used
 * when the list hands scale events to its items). The page is scaled about the fingers' focus;
 * a ResetScaleArgs event brings it back to 1 (ScaleStateListener).
 */
public class HolderScaleView extends FrameLayout {
    /**
     * Animation length in milliseconds, the unit ValueAnimator.setDuration takes.
     */
    private static final long ZOOM_DURATION = 300L;

    public final ComicReader comicClient;
    public final View contentView;
    /**
     * Set when a pinch begins and by animateTo; while true, onTouchEvent consumes every event.
     */
    public boolean isZooming;
    /**
     * Scale last chosen by onScale; the next pinch multiplies from it, and isScaled compares it
     * with 1.
     */
    public float scaleRate = 1.0f;
    /**
     * Recomputed only in onSizeChanged: a width of 1080 at scaleRate 1.5 gives 1620.
     */
    public int scaledWidth;
    public int width;
    private final ScaleGestureDetector scaleDetector;

    public HolderScaleView(Context context, AttributeSet attrs, View contentView, ComicReader comicClient, int defaultsMask) {
        // Only bit 2 of defaultsMask is read, and it drops attrs: a mask of 2 builds the view as
        // if no attributes were given.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, contentView, comicClient);
    }

    public HolderScaleView(Context context, AttributeSet attrs, View contentView, ComicReader comicClient) {
        super(context, attrs);
        this.comicClient = comicClient;
        this.contentView = contentView;
        // The content fills the width and wraps its height, so this frame's height follows the
        // page.
        addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        comicClient.rawDataObservable.register(new ScaleStateListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                isZooming = true;
                // Putting the pivot at the focus keeps the point under the fingers still while the
                // scale changes.
                contentView.setPivotX(detector.getFocusX());
                contentView.setPivotY(detector.getFocusY());
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the running scale by this step's factor, then clamps it. At scaleRate
                // 1.5, a factor of 2 gives 3, which is cut to 2.5 if getMaxScale returns 2.5.
                // Shrinking stops at 1.
                float scale = Math.max(1.0f, Math.min(comicClient.comicConfig.getMaxScale(), scaleRate * detector.getScaleFactor()));
                contentView.setScaleX(scale);
                contentView.setScaleY(scale);
                scaleRate = scale;
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                // Eases from the view's current scaleX to scaleRate.
                animateTo(scaleRate);
            }
        });
    }

    public ComicReader getComicClient() {
        return comicClient;
    }

    public boolean isScaled() {
        return scaleRate > 1.0f;
    }

    /** Zooms the page back to its normal size. */
    public void reset() {
        animateTo(1.0f);
    }

    private void animateTo(float target) {
        isZooming = true;
        // Starts from the scale currently shown, not from scaleRate.
        ValueAnimator animator = ValueAnimator.ofFloat(contentView.getScaleX(), target);
        animator.setDuration(ZOOM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                contentView.setScaleX(value);
                contentView.setScaleY(value);
            }
        });
        animator.addListener(new ScaleAnimatorListener(this, target));
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        scaledWidth = (int) (w * scaleRate);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes any event with two or more pointers from the child, so the pinch reaches
        // onTouchEvent and the detector.
        return ev.getPointerCount() > 1 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first, single-finger ones included, so it sees the
        // second finger go down.
        scaleDetector.onTouchEvent(event);
        return isZooming || event.getPointerCount() > 1 || super.onTouchEvent(event);
    }
}
