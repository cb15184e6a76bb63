/*
 * Draws a row of page-indicator dots inside a horizontal scroll view that is only wide enough for
 * maxDisplayDotCount slots, and slides that visible window as the selected page changes. bindDots
 * creates one fixed-size slot per page, and computeRange picks the window leftIndex..rightIndex
 * around the selection. Only slots within two of the window get an ImageView through a DotHolder.
 * refreshDotStyle sizes and fades every bound dot from the window and the selection, then scrolls
 * so leftIndex sits at the left edge. onDotPageChanged fades the old and new dots, binds and
 * releases slots through recycleDots, animates the scroll and moves the window with
 * updateDisplayRange; selectedIndex, leftIndex and rightIndex are the state all of these share.
 */
package com.fenrivel.novel.pages.detail.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.anim.CubicBezierInterpolator;
import app.bookdetail.banner.DotEndListener;
import app.bookdetail.banner.DotScrollListener;
import app.bookdetail.banner.DotUpdateListener;
import app.bookdetail.banner.SlidingDotHideListener;
import app.bookdetail.banner.SlidingDotResetListener;
import app.bookdetail.banner.SlidingDotScrollListener;
import app.bookdetail.banner.SlidingDotUpdateListener;
import app.image.LogUtils2;
import app.text.StringBuilderHelper;
import app.util2.AppUtils;

import ebooks.reader.mytopia.R;

import java.util.LinkedList;
import java.util.Queue;

public class SlidingPageDot extends HorizontalScrollView {
    private static final String TAG = "SlidingPageDot";

    /**
     * Holds one FrameLayout slot per page, in page order, so a page index is also the child index
     * used by bindDotView.
     */
    public LinearLayout dotContainer;

    public static final CubicBezierInterpolator EASE_INTERPOLATOR =
            new CubicBezierInterpolator(0.25, 0.1, 0.25, 0.1);

    /**
     * Side of each square slot; scroll offsets are whole multiples of it, so scrolling by one slot
     * moves the window by one page.
     */
    public float pageDotSize;
    public float dotWidth;
    /**
     * Edge dots of the window are drawn at scaleWidth and the others at dotWidth; intervalWidth is
     * the difference that animateScroll interpolates across.
     */
    public float scaleWidth;
    public float intervalWidth;

    public float selectedAlpha;
    public float unselectedAlpha;

    public int pageCount;
    /**
     * Inclusive page indices of the visible window; refreshDotStyle scrolls to leftIndex and
     * shrinks the dots at or beyond both ends.
     */
    public int leftIndex;
    public int rightIndex;
    public int selectedIndex;
    /**
     * Keyed by page index and holds only slots that currently have a bound dot; getDotView returns
     * null for any other index.
     */
    public SparseArray<DotHolder> dotHolders = new SparseArray<>();

    /**
     * Released holders keep their detached ImageView so bindDotView can reuse it; recycleDots caps
     * the queue at two entries.
     */
    public Queue<DotHolder> recycledHolders = new LinkedList<>();

    public Context context;

    /**
     * Kept so the next page change can stop a fade that is still running before starting new ones.
     */
    public Animator dotFadeInAnimator;
    public Animator dotFadeOutAnimator;

    /**
     * Pairs a slot with its dot image; container is set to null while the holder waits in
     * recycledHolders.
     */
    public static final class DotHolder {
        public ViewGroup container;

        public ImageView dotImage;

        public DotHolder(ViewGroup container) {
            this.container = container;
        }
    }

    /**
     * Default window of six slots, overridden by the styled attribute and used for the view width
     * and range clamping.
     */
    public int maxDisplayDotCount = 6;


    public final void initDimens() {
        pageDotSize = dpToPx(14);
        dotWidth = dpToPx(6);
        scaleWidth = dpToPx(4);
        selectedAlpha = 1f;
        unselectedAlpha = 0.1f;
        // With 6 and 4 dp dots this is 2 dp, the amount a dot grows or shrinks when it moves into
        // or out of a window edge.
        intervalWidth = dotWidth - scaleWidth;
        LogUtils2.infoLogAlt(TAG, "excepted width is: %s", dpToPx(14 * 6));
        LogUtils2.infoLogAlt(TAG, "dotWidth width is: %s", dpToPx((int) dotWidth));
    }

    public SlidingPageDot(Context context) {
        this(context, null);
    }

    public SlidingPageDot(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingPageDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initDimens();
        // Add LinearLayout doDot on ScrollView
        dotContainer = new LinearLayout(context);
        dotContainer.setOrientation(LinearLayout.HORIZONTAL);
        dotContainer.setGravity(Gravity.CENTER);

        LayoutParams dotLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Attribute index 2 gives the slot count, 0 turns the slide animations on or off, and 1
        // centres the dot row inside the scroll view.
        TypedArray a = context.obtainStyledAttributes(attrs, e.books.reading.apps.R.styleable.SlidingPageDot, defStyleAttr, 0);
        maxDisplayDotCount = a.getInteger(2, maxDisplayDotCount);
        animateEnabled = a.getBoolean(0, true);
        if (a.getBoolean(1, false)) {
            dotLayoutParams.gravity = Gravity.CENTER;
        }
        addView(dotContainer, dotLayoutParams);
        a.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewGroup.LayoutParams params = getLayoutParams();
        // Fixes the visible width to whole slots, e.g. 6 slots of 14 dp give 84 dp, so the window
        // shows exactly maxDisplayDotCount dots.
        params.width = maxDisplayDotCount * (int) pageDotSize;
        setLayoutParams(params);
    }

    public int getMaxDisplayDotCnt() {
        return maxDisplayDotCount;
    }

    public void bindDots(int pageCount, int selectedIndex) {
        this.pageCount = pageCount;
        // A single page builds no dots; pageCount is still stored so onDotPageChanged also returns
        // early.
        if (pageCount == 1) {
            return;
        }
        // The window must be known before the slots are added, because addDotItem binds only slots
        // near it.
        computeRange(selectedIndex);
        dotContainer.removeAllViews();
        dotHolders.clear();
        for (int position = 0; position < pageCount; position++) {
            addDotItem(position);
        }

        // Set after binding; refreshDotStyle reads it to pick the one full-alpha dot.
        this.selectedIndex = selectedIndex;
        LogUtils2.infoLogAlt(TAG, "bindSlidingPageDot leftIndex is %s, selectedIndex is: %s, rightIndex is: %s, pageCount: %s" , leftIndex, this.selectedIndex, rightIndex, pageCount);

        refreshDotStyle();
    }

    public final void reset() {

    }

    public final void addDotItem(int index) {
        FrameLayout itemDot = new FrameLayout(context);
        LinearLayout.LayoutParams itemDotParams = new LinearLayout.LayoutParams((int) pageDotSize, (int) pageDotSize);
        dotContainer.addView(itemDot, itemDotParams);

        // Binds a margin of two slots on each side of the window so dots already exist before a
        // slide brings them into view; with window 3..8 this binds slots 1 to 10.
        if (index >= leftIndex - 2 && index <= rightIndex + 2) {
            bindDotView(index);
        } else {
            // slots far outside the visible range stay empty and hidden
            itemDot.setVisibility(View.INVISIBLE);
        }
    }

    public final void bindDotView(int index) {
        if (index < 0 || index > pageCount - 1) {
            return;
        }
        reset();
        // The slot must already exist in dotContainer at this index, so bindDots adds slots in
        // page order before binding.
        ViewGroup container = (ViewGroup) dotContainer.getChildAt(index);
        DotHolder dotHolder = null;
        // Reuses a released holder, including its ImageView, before allocating a new one.
        if (!recycledHolders.isEmpty()) {
            dotHolder = recycledHolders.poll();
            if (dotHolder != null) {
                dotHolder.container = container;
            }
        }
        if (dotHolder == null) {
            dotHolder = new DotHolder(container);
        }
        // An index that is already bound gets its entry replaced; the existing image is picked up
        // below.
        dotHolders.put(index, dotHolder);

        dotHolder.container.setVisibility(View.VISIBLE);

        // The drawable is chosen only when the image is created, so later setDarkMode calls affect
        // only new dots.
        if (dotHolder.container.getChildCount() == 0) {
            if (dotHolder.dotImage == null) {
                ImageView imageView = new ImageView(context);
                imageView.setImageDrawable(context.getResources().getDrawable(darkMode ? R.drawable.shape_item_page_dot_dark_mode : R.drawable.shape_item_page_dot));
                dotHolder.dotImage = imageView;
            }
            FrameLayout.LayoutParams dotLayoutParams = new FrameLayout.LayoutParams((int) pageDotSize, (int) pageDotSize);

            dotLayoutParams.gravity = Gravity.CENTER;
            dotHolder.container.addView(dotHolder.dotImage, dotLayoutParams);
        } else {
            // The slot still holds a dot, so the holder adopts that image instead of adding a
            // second one.
            dotHolder.dotImage = (ImageView) dotHolder.container.getChildAt(0);
        }
    }

    public final int dpToPx(int dp) {
        // Converts with the sp scale rather than the dp scale, so all sizes here follow the sp
        // conversion.
        return (int) AppUtils.spToPx(context, dp);
    }

    public final void computeRange(int selectedIndex) {
        int leftIndex = 0;
        int rightIndex = pageCount;
        // When every page fits, the window is simply 0..pageCount-1.
        if (pageCount <= maxDisplayDotCount) {
            rightIndex = pageCount - 1;
        } else {
            // The offsets 4 and 5 keep six slots with the selection one from the right edge; with
            // pageCount 10: selected 7 gives 3..8, selected 2 gives 0..5 and the last page 9 gives
            // 5..9.
            if (selectedIndex > 4) {
                leftIndex = selectedIndex - 4;
            }
            int lastIndex = pageCount - 1;
            if (selectedIndex < lastIndex) {
                rightIndex = selectedIndex >= 5 ? selectedIndex + 1 : 5;
            } else {
                rightIndex = selectedIndex;
            }
        }
        this.leftIndex = leftIndex;
        this.rightIndex = rightIndex;
    }

    @Nullable
    public final ImageView getDotView(int index) {
        DotHolder holder = dotHolders.get(index);
        return holder != null ? holder.dotImage : null;
    }

    /**
     * A negative alpha leaves the current alpha alone, which lets animateScroll change only the
     * size.
     */
    public final void updateDotStyle(ImageView view, float size, float alpha) {
        if (view == null) {
            return;
        }
        if (alpha >= 0) {
            view.setAlpha(alpha);
        }
        // The cast holds because bindDotView adds every dot to its FrameLayout slot with
        // FrameLayout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.height = params.width = (int) size;
        view.setLayoutParams(params);
    }

    public final void refreshDotStyle() {
        String msg = "refreshDotIdleStyle->cur=" + selectedIndex;
        String msgLeft = ",leftIndex=" + leftIndex;
        String msgRight = ",rightIndex=" + rightIndex;

        for (int i = 0; i < dotHolders.size(); i++) {
            DotHolder dotHolder = dotHolders.valueAt(i);
            int index = dotHolders.keyAt(i);
            ImageView imageView = dotHolder.dotImage;
            if (imageView == null) {
                continue;
            }
            dotHolder.container.setVisibility(View.VISIBLE);
            // Order of checks: the selection wins, the first and last pages keep full size, then
            // dots at or past either window edge shrink, and the rest get full size at low alpha.
            if (selectedIndex == index) {
                msg = msg + " select:" + index;
                updateDotStyle(imageView, dotWidth, selectedAlpha);
            } else if (index == 0 || index == pageCount - 1) {
                msg = msg + " normal:" + index;
                updateDotStyle(imageView, dotWidth, unselectedAlpha);
            } else if (index <= leftIndex) {
                msg = msg + " small:" + index;
                updateDotStyle(imageView, scaleWidth, unselectedAlpha);
            } else if (index >= rightIndex) {
                msg = msg + " small:" + index;
                updateDotStyle(imageView, scaleWidth, unselectedAlpha);
            } else {
                msg = msg + " normal:" + index;
                updateDotStyle(imageView, dotWidth, unselectedAlpha);
            }
        }

        reset();

        // Posted so the scroll happens after the new slots are laid out; with leftIndex 3 the view
        // scrolls to three slot widths.
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(leftIndex * (int) pageDotSize, 0);
            }
        });
    }


    public final int[] calcDisplayRange(int left, int right, boolean forward, int slidePages) {
        // Shifts both ends by the number of pages moved, then clamps to the page range.
        left = forward ? left + slidePages : left - slidePages;
        right = forward ? right + slidePages : right - slidePages;
        left = Math.max(0, left);
        right = Math.min(pageCount - 1, right);
        // align to right
        if (right == pageCount - 1) {
            // When the right end reaches the last page, the left end is pulled back to keep a full
            // window; with 10 pages and 6 slots, 3..8 moved forward 2 gives 5..9, then left
            // becomes min(5, 4) = 4.
            left = Math.min(left, right - maxDisplayDotCount + 1);
        }
        // align to left
        if (left == 0) {
            // Likewise a window pinned at page 0 is widened to at least maxDisplayDotCount slots.
            right = Math.max(right, maxDisplayDotCount - 1);
        }

        return new int[]{left, right};
    }

    public final void recycleDots(int left, int right, boolean forward, int slidePages) {
        int[] newRange = calcDisplayRange(left, right, forward, slidePages);
        int targetLeft = newRange[0];
        int targetRight = newRange[1];
        // Slots within two of the new window are bound; on a forward move the old left margin up
        // to just before the new left margin is released, and on a backward move the part past the
        // new right margin.
        int moveInLeft = targetLeft - 2;
        int moveInRight = targetRight + 2;
        int moveOutLeft;
        int moveOutRight;
        // Example forward by one with 10 pages: 3..8 becomes 4..9, slots 2 to 11 are bound (those
        // past page 9 are skipped by bindDotView) and slot 1 is released.
        if (forward) {
            moveOutLeft = left - 2;
            moveOutRight = moveInLeft - 1;
        } else {
            moveOutLeft = moveInRight + 1;
            moveOutRight = right + 2;
        }

        for (int moveIn = moveInLeft; moveIn <= moveInRight; moveIn++) {
            // create
            bindDotView(moveIn);
        }
        for (int moveOut = moveOutLeft; moveOut <= moveOutRight; moveOut++) {
            if (moveOut < 0 || moveOut > pageCount - 1) {
                continue;
            }
            reset();
            DotHolder dotHolder = dotHolders.get(moveOut);
            if (dotHolder != null) {
                // Hides the slot and detaches its image so the image can later be added to another
                // slot.
                dotHolder.container.setVisibility(View.INVISIBLE);

                if (dotHolder.dotImage != null && dotHolder.dotImage.getParent() != null) {
                    ((ViewGroup) dotHolder.dotImage.getParent()).removeView(dotHolder.dotImage);
                }

                dotHolder.container = null;

                dotHolders.remove(moveOut);
                // At most two holders are kept; extra ones are dropped once removed from the map.
                if (recycledHolders.size() < 2) {
                    recycledHolders.offer(dotHolder);
                }
            }
        }
    }

    public final void updateDisplayRange(boolean forward, int slidePages) {
        // Moves the stored window only; the bound slots and scroll position are handled by
        // recycleDots and the animations.
        int[] result = calcDisplayRange(leftIndex, rightIndex, forward, slidePages);
        leftIndex = result[0];
        rightIndex = result[1];
    }

    /**
     * Picks between the normal and dark-mode dot drawables when bindDotView creates an image.
     */
    public boolean darkMode = false;

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public void setMaxDisplayDotCnt(int maxDisplayDotCnt) {
        this.maxDisplayDotCount = maxDisplayDotCnt;
    }

    /**
     * From styled attribute index 0; when false the dots still fade but the window never moves.
     */
    public boolean animateEnabled = true;

    /**
     * @param prePage index of the previously selected dot
     * @param curPage index of the dot to show as selected
     */
    public void onDotPageChanged(int prePage, int curPage) {
        if (pageCount == 1) {
            return;
        }
        // Ignores an invalid previous page, no movement, and a page that is already selected.
        if (prePage <= -1 || prePage == curPage || curPage == selectedIndex) {
            return;
        }
        boolean slideToNext = curPage > prePage;
        // A move away from the last page going forward or from the first page going backward
        // changes nothing.
        if ((slideToNext && prePage == pageCount - 1) || (!slideToNext && prePage == 0)) {
            return;
        }
        LogUtils2.infoLogAlt(TAG, "updateToNextDotPage->slideToNext：" + slideToNext + " pre：" + prePage + " cur：" + curPage);
        // The fade-in is cancelled where it stands, while the fade-out is ended so it jumps to its
        // final low alpha.
        if (dotFadeInAnimator != null && dotFadeInAnimator.isStarted()) {
            dotFadeInAnimator.cancel();
        }
        if (dotFadeOutAnimator != null && dotFadeOutAnimator.isStarted()) {
            dotFadeOutAnimator.end();
        }
        ImageView outView = getDotView(prePage);
        ImageView inView = getDotView(curPage);
        if (outView != null) {
            // The old dot fades from 1 to 0.1 in 120 ms while the new dot fades up over 200 ms.
            dotFadeOutAnimator = ObjectAnimator.ofFloat(outView, "alpha", 1f, 0.1f);
            dotFadeOutAnimator.setDuration(120);
            dotFadeOutAnimator.setInterpolator(EASE_INTERPOLATOR);
            dotFadeOutAnimator.start();
            dotFadeOutAnimator.addListener(new SlidingDotHideListener(this));
        }
        if (inView != null) {
            dotFadeInAnimator = ObjectAnimator.ofFloat(inView, "alpha", 0.1f, 1f);
            dotFadeInAnimator.setDuration(200);
            dotFadeInAnimator.setInterpolator(EASE_INTERPOLATOR);
            dotFadeInAnimator.start();
        }

        // Number of pages moved, used to shift the window once the animation has started.
        int slidePages = Math.abs(curPage - prePage);

        if (slideToNext && animateEnabled) {
            // A jump of more than one page that lands on or past the right edge takes the jump
            // branch instead of the one-slot slide.
            boolean skipSlide = curPage - prePage > 1 && curPage >= rightIndex;
            // Slides one slot only when the previous selection sat just inside the right edge and
            // more pages remain beyond it.
            if (!skipSlide && selectedIndex == rightIndex - 1 && rightIndex < pageCount - 1) {
                //need scroll left
                recycleDots(leftIndex, rightIndex, true, 1);
                animateScroll(leftIndex, rightIndex, true);
                // Runs right after the animators start, so by the time their end callbacks fire
                // leftIndex and rightIndex already hold the new window.
                updateDisplayRange(true, slidePages);
            } else if (skipSlide) {
                // need jump posotion from preposition to rightIndex
                int preLeft = leftIndex;
                int preRight = rightIndex;
                recycleDots(preLeft, preRight, true, slidePages);
                int duration = 200;
                // The scroll covers one slot less than the pages moved, e.g. a three-page jump
                // scrolls two slot widths.
                float width = (slidePages - 1) * pageDotSize;
                CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.25, 0.1, 0.25, 0.1);
                ValueAnimator scrollAnimator = ValueAnimator.ofInt(getScrollX(), getScrollX() + (int) width);
                scrollAnimator.setDuration(duration);
                scrollAnimator.setInterpolator(interpolator);
                scrollAnimator.addUpdateListener(new SlidingDotScrollListener(this));
                ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
                alphaAnimator.setDuration(duration);
                alphaAnimator.setInterpolator(interpolator);
                // The update and end listeners get the old window bounds saved before
                // updateDisplayRange changes the fields.
                alphaAnimator.addUpdateListener(new DotUpdateListener(this, preRight, preLeft));
                scrollAnimator.addListener(new DotEndListener(this));
                alphaAnimator.start();
                scrollAnimator.start();
                updateDisplayRange(true, slidePages);
            }
        } else if (animateEnabled) {
            // Mirror of the forward case: a jump of more than one page that lands on or before the
            // left edge.
            boolean skipSlide = prePage - curPage > 1 && curPage <= leftIndex;
            if (!skipSlide && selectedIndex == leftIndex + 1 && leftIndex > 0) {
                //need scroll right
                recycleDots(leftIndex, rightIndex, false, 1);
                animateScroll(leftIndex, rightIndex, false);
                updateDisplayRange(false, slidePages);
            } else if (skipSlide) {
                int preLeft = leftIndex;
                int preRight = rightIndex;
                recycleDots(preLeft, preRight, false, slidePages);
                //need jump posotion from preposition to the left
                int duration = 200;
                // The backward jump always scrolls two slot widths, whatever the number of pages
                // moved.
                float width = pageDotSize * 2;
                CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.25, 0.1, 0.25, 0.1);
                ValueAnimator scrollAnimator = ValueAnimator.ofInt(getScrollX(), getScrollX() - (int) width);
                scrollAnimator.setDuration(duration);
                scrollAnimator.setInterpolator(interpolator);
                scrollAnimator.addUpdateListener(new DotScrollListener(this));
                ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
                alphaAnimator.setDuration(duration);
                alphaAnimator.setInterpolator(interpolator);
                alphaAnimator.addUpdateListener(new SlidingDotUpdateListener(this, preLeft, preRight));
                scrollAnimator.addListener(new SlidingDotResetListener(this));
                alphaAnimator.start();
                scrollAnimator.start();
                updateDisplayRange(false, slidePages);
            }
        }
        // Stored after the branches have used the previous selection, whichever branch ran.
        selectedIndex = curPage;
    }

    public final void animateScroll(int preLeft, int preRight, boolean isLeft) {
        // No slide past the last page going forward or before the first page going backward.
        if (isLeft && preRight >= pageCount || !isLeft && preLeft <= 0) {
            return;
        }
        float width = pageDotSize;
        // Forward moves the content left by one slot, so scrollX grows; backward shrinks it.
        width = isLeft ? width : -width;
        int duration = 200;
        CubicBezierInterpolator interpolator = new CubicBezierInterpolator(0.25, 0.1, 0.25, 0.1);
        ValueAnimator scrollAnimator = ValueAnimator.ofInt(getScrollX(), getScrollX() + (int) width);
        scrollAnimator.setDuration(duration);
        scrollAnimator.setInterpolator(interpolator);

        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((int) animation.getAnimatedValue(), 0);
            }
        });

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(duration);
        alphaAnimator.setInterpolator(interpolator);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LogUtils2.infoLogAlt("pagedotdebug", StringBuilderHelper.newBuilderWithText("onAnimationUpdate:").append((float) animation.getAnimatedValue()).append(", scaleWidth=").append(scaleWidth).append(" intervalWidth=").append(intervalWidth).append(" ,dotWidth=").append(dotWidth).toString());
                // Forward: the old right edge dot grows from scaleWidth to dotWidth and the dot
                // after the old left edge shrinks to become the new edge; halfway through with 4
                // and 6 dp dots both are 5 dp.
                if (isLeft) {
                    updateDotStyle(getDotView(preRight), scaleWidth + (float) animation.getAnimatedValue() * intervalWidth, -1);
                    updateDotStyle(getDotView(preLeft + 1), dotWidth - (float) animation.getAnimatedValue() * intervalWidth, -1);
                } else {
                    updateDotStyle(getDotView(preLeft), scaleWidth + (float) animation.getAnimatedValue() * intervalWidth, -1);
                    updateDotStyle(getDotView(preRight - 1), dotWidth - (float) animation.getAnimatedValue() * intervalWidth, -1);
                }
            }
        });
        // At the end of the scroll refreshDotStyle restyles every dot against the updated window
        // and snaps the scroll to it.
        scrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                refreshDotStyle();
            }
        });
        alphaAnimator.start();
        scrollAnimator.start();
    }
}
