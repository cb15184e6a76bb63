/*
 * Draws a two-block page indicator over a row of equal-width child views that have no content of
 * their own and only supply positions. A green block covers the selected page's child. A yellow
 * block covers the child to its right, or the child to its left when the selected child is the
 * last one. When registered on a ViewPager, it animates both blocks on a page change, sliding
 * their left edges and wrapping them around the view's edges, then snaps them to the exact child
 * bounds when the animation ends. The rectangles are rebuilt on the next draw after a resize or a
 * tab count change, because child positions exist only after layout.
 */
package com.fenrivel.novel.platform.baseres.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import app.channel.ChannelChecker;
import push.util.PushUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.platform.baseres.R;

import kotlin.Lazy;

public final class ThreeColorBlockWaterFlowScrollbar extends LinearLayout implements ViewPager.OnPageChangeListener {
    public static final int ORIGIN_INDEX = 0;
    public final Lazy greenDrawable$delegate;
    /**
     * Green block bounds; top and bottom always span the full view height.
     */
    public final Rect greenRect;
    public final Lazy yellowDrawable$delegate;
    public final Rect yellowRect;
    public final ValueAnimator animator;
    /**
     * Selected page index; onPageSelected stores it before validating it, and setTabCount resets
     * it to 0.
     */
    public int currentPage;
    public int tabCount;
    /**
     * Set when the child geometry may have changed; onDraw rebuilds both rectangles and clears it.
     */
    public boolean pendingLayout;

    private final GradientDrawable getMGreenDrawable() {
        Object drawable = this.greenDrawable$delegate.getValue();
        return (GradientDrawable)drawable;
    }

    private final GradientDrawable getMYellowDrawable() {
        Object drawable = this.yellowDrawable$delegate.getValue();
        return (GradientDrawable)drawable;
    }

    /**
     * An invalid page leaves the rectangles unchanged. Example: three children 100 wide with page
     * 2, the last, give green 200 to 300 and yellow 100 to 200.
     */
    public final void updateIndicatorRects() {
        if (this.isValidPosition(this.currentPage)) {
            int pos = this.currentPage;
            View currentView = this.getChildAt(pos);
            Rect green = this.greenRect;
            green.left = currentView.getLeft();
            green.right = currentView.getRight();
            green.top = 0;
            green.bottom = this.getHeight();
            View secondaryView;
            if (pos == this.getChildCount() - 1) {
                secondaryView = this.getChildAt(pos - 1);
            } else {
                secondaryView = this.getChildAt(pos + 1);
            }

            Rect yellow = this.yellowRect;
            yellow.left = secondaryView.getLeft();
            yellow.right = secondaryView.getRight();
            yellow.top = 0;
            yellow.bottom = this.getHeight();
        }
    }

    /**
     * Fewer than two tabs returns false without a report. A position past the tab count, or a
     * child count that doesn't fit the tab count, throws in debug or local channel builds; other
     * builds report it and return false.
     */
    public final boolean isValidPosition(int currentPos) {
        int count = this.tabCount;
        if (count < 2) {
            return false;
        } else {
            // Two tabs use three child blocks, any other count one block per tab.
            if (count > 0 && currentPos < count && (count == 2 && this.getChildCount() == count + 1 || count != 2 && this.getChildCount() == count)) {
                return true;
            } else {
                IllegalArgumentException error = new IllegalArgumentException(new StringBuilder().append("childCount = ").append(this.getChildCount()).append(", currentPos = ").append(currentPos).append(", count = ").append(count).toString());
                if (ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext())) {
                    throw error;
                } else {
                    PushUtils.reportThrowable(error);
                    return false;
                }
            }
        }
    }

    /**
     * Shifts the coordinate by whole widths into [0, width): with width 300, 450 becomes 150 and
     * -50 becomes 250. A zero width would make a negative input recurse without end.
     */
    public final int wrapPosition(int origin) {
        if (origin < 0) {
            origin = this.wrapPosition(origin + this.getWidth());
        } else if (origin >= this.getWidth()) {
            origin = this.wrapPosition(origin - this.getWidth());
        }

        return origin;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.pendingLayout) {
            this.updateIndicatorRects();
            this.pendingLayout = false;
        }

        // Yellow is drawn first so that green stays on top wherever the blocks overlap during the
        // animation.
        GradientDrawable yellow = this.getMYellowDrawable();
        yellow.setBounds(this.yellowRect);
        yellow.draw(canvas);
        GradientDrawable green = this.getMGreenDrawable();
        green.setBounds(this.greenRect);
        green.draw(canvas);
    }

    @Override
    public void onPageSelected(int position) {
        int lastCount = this.currentPage;
        this.currentPage = position;
        if (this.isValidPosition(position)) {
            if (this.isValidPosition(lastCount)) {
                if (lastCount != position) {
                    // Cancelling a running animation fires the end listener, which snaps the
                    // blocks to the new page before the new animation starts from the old page's
                    // children.
                    this.animator.cancel();
                    View currentView = this.getChildAt(lastCount);
                    View targetView = this.getChildAt(position);
                    // The last child has no right neighbour, so its yellow block uses the left
                    // one, as in updateIndicatorRects.
                    boolean lastCur = lastCount == this.getChildCount() - 1;
                    boolean targetCur = position == this.getChildCount() - 1;
                    View currentSecondaryView;
                    if (lastCur) {
                        currentSecondaryView = this.getChildAt(lastCount - 1);
                    } else {
                        currentSecondaryView = this.getChildAt(lastCount + 1);
                    }

                    View targetSecondaryView;
                    if (targetCur) {
                        targetSecondaryView = this.getChildAt(position - 1);
                    } else {
                        targetSecondaryView = this.getChildAt(position + 1);
                    }

                    // Targets are pushed one full width further in the direction of travel, so the
                    // blocks pass off one edge and come back in at the other. Example: width 300,
                    // three 100-wide children, page 0 to 1: green goes 0 to 400 and yellow 100 to
                    // 500, which wrap to 100 and 200.
                    if (position > lastCount) {
                        this.animator.setObjectValues(new Object[]{new Span(currentView.getLeft(), currentSecondaryView.getLeft()), new Span(targetView.getLeft() + this.getWidth(), targetSecondaryView.getLeft() + this.getWidth())});
                    } else {
                        this.animator.setObjectValues(new Object[]{new Span(currentView.getLeft(), currentSecondaryView.getLeft()), new Span(targetView.getLeft() - this.getWidth(), targetSecondaryView.getLeft() - this.getWidth())});
                    }

                    if (this.getWidth() > 0) {
                        this.animator.start();
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.pendingLayout = true;
    }

    /**
     * This always resets to the first page and marks the rectangles for a rebuild, but it
     * recreates the children only when the count differs from the stored one. Example:
     * setTabCount(1) stores 2 and creates three children, which is what isValidPosition expects
     * for two tabs.
     */
    public final void setTabCount(int tabCount) {
        this.currentPage = 0;
        this.pendingLayout = true;
        if (tabCount != this.tabCount) {
            this.tabCount = Math.max(2, tabCount);
            this.removeAllViews();
            if (tabCount <= 2) {
                tabCount = 3;
            }

            for (int index = 0; index < tabCount; index++) {
                View view = new View(this.getContext());
                // Width 0 with weight 1 gives every child an equal share, and -1 makes each child
                // match the parent's height.
                LayoutParams lp = new LayoutParams(0, -1);
                lp.weight = 1.0F;
                this.addView(view, lp);
            }

            this.requestLayout();
        }

    }

    /**
     * Right edge is one child width past the left edge, capped at the view width so that a block
     * wrapping off the right side is cut there: left 250 with 100-wide children gives 300.
     */
    public static final int clampRight(ThreeColorBlockWaterFlowScrollbar scrollbar, int left) {
        int newRight = scrollbar.getChildAt(0).getWidth() + left;
        if (newRight >= scrollbar.getWidth()) {
            newRight = scrollbar.getWidth();
        }

        return newRight;
    }

    /**
     * Removing before adding stops a repeated call with the same pager from registering the
     * listener twice; null is ignored.
     */
    public final void setViewPager(ViewPager viewPager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }

    }

    public ThreeColorBlockWaterFlowScrollbar(Context context) {
        this(context, (AttributeSet)null, 0);
    }

    public ThreeColorBlockWaterFlowScrollbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreeColorBlockWaterFlowScrollbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.greenDrawable$delegate = AppUtilsKt.lazyUnsafe(new GreenDrawableProvider(context));
        this.greenRect = new Rect();
        this.yellowDrawable$delegate = AppUtilsKt.lazyUnsafe(new YellowDrawableProvider(context));
        this.yellowRect = new Rect();
        // In the animated Span, start is the green block's left edge and end is the yellow block's
        // left edge.
        final ValueAnimator valueAnimator = ValueAnimator.ofObject(new SpanEvaluator(), new Object[]{new Span(0, 0), new Span(0, 0)});
        valueAnimator.setInterpolator(new BackEaseOutInterpolator());
        // The interpolator reaches 1 at half the input, so the blocks settle after about 600 ms
        // and the rest of the time only delays the final snap.
        valueAnimator.setDuration(1200L);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                Object animatedValue = animation.getAnimatedValue();
                final ThreeColorBlockWaterFlowScrollbar.Span span = animatedValue instanceof ThreeColorBlockWaterFlowScrollbar.Span ? (ThreeColorBlockWaterFlowScrollbar.Span)animatedValue : null;
                if (span != null) {
                    // wrapPosition needs a positive width to terminate.
                    if (ThreeColorBlockWaterFlowScrollbar.this.getWidth() > 0) {
                        ThreeColorBlockWaterFlowScrollbar scrollbar = ThreeColorBlockWaterFlowScrollbar.this;
                        // Failures while positioning the blocks are swallowed.
                        try {
                            // Only the left and right edges move here; top and bottom keep the
                            // values set by updateIndicatorRects.
                            int greenLeft = scrollbar.wrapPosition(span.start);
                            Rect green = scrollbar.greenRect;
                            green.left = greenLeft;
                            green.right = ThreeColorBlockWaterFlowScrollbar.clampRight(scrollbar, greenLeft);
                            int yellowLeft = scrollbar.wrapPosition(span.end);
                            Rect yellow = scrollbar.yellowRect;
                            yellow.left = yellowLeft;
                            yellow.right = ThreeColorBlockWaterFlowScrollbar.clampRight(scrollbar, yellowLeft);
                            scrollbar.invalidate();
                        } catch (Throwable throwable) {
                            AppUtilsKt.createFailure(throwable);
                        }
                    }
                }
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Replaces the truncated, wrapped animation edges with the exact bounds of the
                // children.
                ThreeColorBlockWaterFlowScrollbar.this.updateIndicatorRects();
                ThreeColorBlockWaterFlowScrollbar.this.invalidate();
            }
        });
        this.animator = valueAnimator;
        this.pendingLayout = true;
        this.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.texticon_T3, null));
        // tabCount is still 0 here, so this call builds three children for the default of two
        // tabs.
        this.setTabCount(2);
    }

    public static final class Span {
        public int start;
        public int end;

        public Span(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public static final class SpanEvaluator implements TypeEvaluator {
        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            Span start = (Span)startValue;
            Span end = (Span)endValue;
            // Each field is interpolated linearly and truncated to an int. For example, fraction
            // 0.5 from (0, 100) to (400, 500) gives (200, 300), which is drawn at 200 and 0 after
            // wrapping in a width of 300.
            return new Span((int)(fraction * (float)(end.start - start.start) + (float)start.start), (int)(fraction * (float)(end.end - start.end) + (float)start.end));
        }
    }
}
