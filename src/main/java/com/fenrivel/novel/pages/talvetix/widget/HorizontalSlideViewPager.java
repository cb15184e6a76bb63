/*
 * Wraps a ViewPager and, when the listener enables it, lets the user drag left past the last page
 * to reveal a side view whose horizontal scroll follows the pager and which can confirm a
 * pull-to-end action. The page callbacks keep lastPageIndex, isLastPage and the side view's
 * scrollX up to date. The touch overrides read that state through canShowSlideView to decide when
 * to take horizontal moves from the parent. They pass the drag distance to an empty holder and, on
 * a release past dragThreshold, notify the listener and post a delayed task. The child views, the
 * stub-inflated container and the holder are all built lazily on first use, and holderInitialized
 * records whether the holder exists yet.
 */
package com.fenrivel.novel.pages.talvetix.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.screen.UiUtils;
import app.ui.slide.PagerRunnable;
import app.ui.slide.SlideTouchListener;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;
import com.fenrivel.novel.widget.recycler.pull.RippleEmptyHolder;

import e.books.reading.apps.R;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@SuppressLint("ClickableViewAccessibility")
public final class HorizontalSlideViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {

    /**
     * Used as the defStyleAttr when a constructor is given none.
     */
    public static final int DEFAULT_ZERO = 0;

    /**
     * isSlideEnabled gates the whole feature; createPullAction is read once, when the holder is
     * built; onPullConfirmed fires on a release past the threshold; onTouchDown and onTouchUp fire
     * only while the slide view is showing.
     */
    public interface PullToEndListener {
        void onPullConfirmed();
        Function0<Unit> createPullAction();
        boolean isSlideEnabled();
        void onTouchDown();
        void onTouchUp();
    }

    public final ViewPager viewPager;
    /**
     * The scrollX that fully reveals the side view: attribute index 2, or 56dp (16 * 3.5) by
     * default.
     */
    public float containerMinWidth;

    /**
     * Set once an intercepted left move starts on the last page, and held until up or cancel in
     * onTouchEvent, or until reset.
     */
    public boolean isEndDragging;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, recorded only while canShowSlideView is
     * true; every move delta is measured from here.
     */
    public float downRawX;
    public float downRawY;

    // 当前停留的是否为最后一页
    public boolean isLastPage;

    /**
     * The threshold state of the previous move, compared with the current one so the holder learns
     * when the drag crosses the threshold.
     */
    public boolean wasBeyondThreshold;
    /**
     * Drag distance in pixels needed to confirm: attribute index 0, or 80dp by default.
     */
    public final float dragThreshold;
    public final Lazy horizontalSlideView$delegate;

    public final Lazy emptyHolder$delegate;

    public final Lazy viewStub$delegate;

    public final Lazy slideViewContainer$delegate;

    /**
     * Set inside the holder's loader, so refreshEmptyHolder and updateSlideVisibility never force
     * the holder or the container into existence.
     */
    public boolean holderInitialized;

    private HorizonDragRvAdapter.AbsEmptyHolder getMEmptyHolder() {
        return (HorizonDragRvAdapter.AbsEmptyHolder) emptyHolder$delegate.getValue();
    }

    private View getMSlideViewContainer() {
        return (View) slideViewContainer$delegate.getValue();
    }

    private ViewGroup getMHorizontalSlideView() {
        Object value = horizontalSlideView$delegate.getValue();
        return (ViewGroup) value;
    }

    private ViewStub getMViewStub() {
        return (ViewStub) viewStub$delegate.getValue();
    }


    public boolean isPageEndReached;

    public final void setParentInterceptDisabled(boolean disable) {
        // Goes to the parent directly rather than through this view's own override.
        getParent().requestDisallowInterceptTouchEvent(disable);
    }

    public final void setPullToEndListener(HorizontalSlideViewPager.PullToEndListener listener) {
        pullListener = listener;
        // Only has an effect if the holder has already been built; a holder built later picks up
        // the listener's action by itself.
        refreshEmptyHolder();
    }

    /**
     * While the feature is enabled, snaps the side view with no animation. For example, with count
     * 5 and position 4, scrollX becomes containerMinWidth; any other position gives 0.
     */
    @Override public void onPageSelected(int position) {
        if (!updateSlideVisibility()) {
            return;
        }

        // 页面切换时直接重置滚动位置，不触发动画
        ValueAnimator animator = scrollAnimator;
        int count = 0;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            count = adapter.getCount();
        }
        // 在最后一页时，保持显示空view
        // 其他页面重置滚动位置
        if ((position == count - 1) && !(animator != null && animator.isRunning())) {
            getMHorizontalSlideView().setScrollX((int) containerMinWidth);
        } else {
            getMHorizontalSlideView().setScrollX(0);
        }
    }

    /**
     * Super's result is kept, and any throwable becomes false. While the side view shows, a down
     * event or a mostly horizontal move blocks parent interception, and an up event or a vertical
     * move releases it.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        Object result1;
        try {
            result1 = super.dispatchTouchEvent(ev);
        } catch (Throwable e) {
            result1 = AppUtilsKt.createFailure(e);
        }
        boolean result2 = (Boolean) (result1 instanceof Result.Failure ? Boolean.FALSE : result1);
        if ((ev != null) && (canShowSlideView())) {
            recordDownPos(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (pullListener != null)
                        pullListener.onTouchDown();
                    setParentInterceptDisabled(true);
                    break;
                case MotionEvent.ACTION_UP:
                    if (pullListener != null)
                        pullListener.onTouchUp();
                    setParentInterceptDisabled(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float xDiff = ev.getRawX() - downRawX;
                    float yDiff = ev.getRawY() - downRawY;
                    // Example: dx -30, dy 10 gives 30 >= 10, so the parent is blocked. Once
                    // isEndDragging is set, even vertical moves keep it blocked.
                    if ((Math.abs(xDiff) >= Math.abs(yDiff)) || isEndDragging) {
                        setParentInterceptDisabled(true);
                    } else {
                        setParentInterceptDisabled(false);
                    }
                    break;
            }
        }
        return (result2);
    }

    /**
     * The constructor passes -1 when the attribute is missing; SlideViewContainerLoader later
     * swaps any value <= 0 for the default layout.
     */
    public final void setStubLayoutResource(int layoutResId) {
        ViewStub viewStub = getMViewStub();
        if (viewStub != null) {
            viewStub.setLayoutResource(layoutResId);
        }
    }

    /**
     * 检查当前状态是否可以显示滑动视图
     */
    public final boolean canShowSlideView() {
        // As a side effect this also updates the container's visibility. scrollX > 0 means the
        // page callbacks have already partly revealed the side view.
        return updateSlideVisibility() && isLastPage && getMHorizontalSlideView().getScrollX() > 0;
    }

    /**
     * Restores the constructor's sentinels and zeroes scrollX. lastPageIndex 0 makes
     * onPageScrolled treat the pager as being on the first page until the next idle state.
     */
    public final void reset() {
        isLastPage = false;
        isEndDragging = false;
        isPageEndReached = false;
        getMHorizontalSlideView().setScrollX(0);
        downRawX = 0;
        downRawY = 0;
        lastPositionOffset = -1f;
        lastPageIndex = 0;
        pullStartOffset = -1f;
        pullScale = 1f;

        refreshEmptyHolder();
    }

    public final void refreshEmptyHolder() {
        if (holderInitialized) {
            getMEmptyHolder().showPullHint(this, true);
        }
    }

    /**
     * Returns the listener's isSlideEnabled, or false when there is no listener. Once the holder
     * exists, it shows or hides the container to match. Most callbacks call this first, so
     * visibility follows the listener.
     */
    public final boolean updateSlideVisibility() {
        PullToEndListener listener = pullListener;
        boolean enable = listener != null ? listener.isSlideEnabled() : false;
        if (holderInitialized) {
            if (enable) {
                if (getMSlideViewContainer() != null) {
                    View container = getMSlideViewContainer();
                    container.setVisibility(View.VISIBLE);
                }
            } else {
                if (getMSlideViewContainer() != null) {
                    View container = getMSlideViewContainer();
                    container.setVisibility(View.GONE);
                }
            }
        }
        return (enable);
    }

    /**
     * Only acts while the side view shows. It takes the stream for left moves on the last page and
     * keeps it for the rest of the drag; otherwise it defers to super.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        Object result1;
        try {
            result1 = super.onInterceptTouchEvent(ev);
        } catch (Throwable e) {
            result1 = AppUtilsKt.createFailure(e);
        }
        boolean result2 = (Boolean) (result1 instanceof Result.Failure ? Boolean.FALSE : result1);
        if ((ev != null) && (canShowSlideView())) {
            recordDownPos(ev);
            // Uses the unmasked action, so secondary-pointer actions fall to default and return
            // super's result.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float xDiff = ev.getRawX() - downRawX;
                    float yDiff = ev.getRawY() - downRawY;
                    // 仅处理水平滑动
                    if (Math.abs(xDiff) < Math.abs(yDiff)) {
                        refreshEmptyHolder();
                        return result2;
                    }

                    // 已开始拖动时直接拦截
                    if (isEndDragging) {
                        result = true;
                        return result;
                    }

                    // 仅向左滑且处于最后一页时触发
                    if (xDiff < 0 && isLastPage) {
                        isEndDragging = true;
                        result = true;
                        return result;
                    } else {
                        // 其他情况重置为不拦截
                        isEndDragging = false;
                        return result2;
                    }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Keeps the release for this view so onTouchEvent can finish the drag and
                    // reset its flags.
                    if (isEndDragging) {
                        result = true;
                        return result;
                    }
                    break;
                default:
                    return (result2);
            }

        }
        return result2;
    }

    /**
     * The current item as of the last idle state; onPageScrolled compares the position argument
     * against this rather than the live item.
     */
    public int lastPageIndex;
    /**
     * The offset from the previous onPageScrolled call in this scroll; -1 means none yet.
     */
    public float lastPositionOffset;

    /**
     * Only read in onPageSelected, where a running animator forces scrollX to 0 on the last page.
     */
    public ValueAnimator scrollAnimator;

    /**
     * The first offset seen while scrolling back from the last page (-1 until then); pullScale is
     * its reciprocal, so that first offset maps to progress 1.
     */
    public float pullStartOffset;
    public float pullScale;

    /**
     * Maps the pager's offset onto the side view's scrollX while dragging back from the last page.
     * On the second-to-last page it records whether more than half of the next page is in view.
     */
    @Override public void onPageScrolled(final int position, final float positionOffset, int positionOffsetPixels) {
        int now = lastPageIndex;

        PagerAdapter adapter = viewPager.getAdapter();
        int count = 0;
        if (adapter != null) {
            count = adapter.getCount();
        }

        if (!updateSlideVisibility()) {
            return;
        }

        // 页面未滚动到倒数第二页时，不处理滚动

        if (now < count - 2) {
            if (getMHorizontalSlideView().getScrollX() != 0) {
                getMHorizontalSlideView().setScrollX(0);
            }
            return;
        }

        // 异常情况处理 - 防止偏移量跳变
        if (lastPositionOffset >= 0 && Math.abs(lastPositionOffset - positionOffset) > 0.8) {
            return;
        }

        isPageEndReached = false;

        // 最后一页时，逐步增加滚动（跟随位置）
        if (now == count - 1) {
            // 仅倒数第二页开始向右滑动时，才处理滚动
            if (position < now) {
                // 用 pullStartOffset 做一次性初始化
                if (pullStartOffset < 0) {
                    pullStartOffset = positionOffset;
                    // An offset of 0 would divide by zero, so the scale falls back to 1.
                    pullScale = positionOffset > 0 ? 1f / positionOffset : 1f;
                }

                // 根据倒数第二页滑动的偏移量，动态计算出最后一页的偏移量
                float progress = Math.max(0f, Math.min(positionOffset * pullScale, 1f));

                getMHorizontalSlideView().setScrollX((int) (containerMinWidth * progress));
            }
        } else if (now == count - 2) {
            // 倒数第二页接近结束位置时，记录状态
            isPageEndReached = (positionOffset >= 0.5 && position >= now);
        }

        lastPositionOffset = positionOffset;
    }

    /**
     * On idle, clears the per-scroll sentinels so the next scroll starts pullScale over. If the
     * feature is enabled, it records the settled page and whether that page is the last one.
     */
    @Override public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // 滚动状态重置
            lastPositionOffset = -1;
            pullStartOffset = -1f;

            if (updateSlideVisibility()) {
                // 更新当前页索引
                lastPageIndex = viewPager.getCurrentItem();
                isPageEndReached = false;
                int count = 0;
                PagerAdapter adapter = viewPager.getAdapter();
                if (adapter != null) {
                    count = adapter.getCount();
                }
                isLastPage = (lastPageIndex == count - 1);
            }
        }
    }

    /**
     * ACTION_DOWN carries no pointer index, so the unmasked comparison matches only the first
     * finger going down.
     */
    private void recordDownPos(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downRawX = ev.getRawX();
            downRawY = ev.getRawY();
        }
    }

    /**
     * While the side view shows, every event is consumed. Moves in an end drag feed the holder,
     * and a release decides whether to confirm. Otherwise super runs, with a throwable becoming
     * false.
     */
    @Override public boolean onTouchEvent(MotionEvent event) {
        if ((event != null) && (canShowSlideView())) {
            recordDownPos(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (isEndDragging) {
                        float xDiff = event.getRawX() - downRawX;
                        // 只处理左滑
                        if (xDiff >= 0) {
                            refreshEmptyHolder();
                            // 向右滑直接 return, 拦截所有事件
                            return true;
                        }
                        // 获取自定义HorizonDragRvAdapter.AbsEmptyHolder
                        HorizonDragRvAdapter.AbsEmptyHolder emptyHolder = getMEmptyHolder();

                        float distance = Math.abs(xDiff);
                        int distanceInt = (int) distance;
                        // Example: at density 2 the default threshold is 160px. A 170px drag is
                        // beyond it, and the change flag is true if the previous move was not.
                        boolean currentIsBeyondThreshold = distanceInt > dragThreshold;

                        emptyHolder.onDrag(distanceInt, this, currentIsBeyondThreshold,
                                wasBeyondThreshold != currentIsBeyondThreshold, // 标记阈值状态是否变化
                                dragThreshold);
                        wasBeyondThreshold = currentIsBeyondThreshold;
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // A cancel, or a release at or under the threshold, only refreshes the holder.
                    if (isEndDragging && wasBeyondThreshold && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        // 一秒内重复松手时不再通知监听器
                        boolean doubleTapDetected = android.os.SystemClock.uptimeMillis() - lastClickTime <= 1000;
                        if (!doubleTapDetected) {
                            lastClickTime = android.os.SystemClock.uptimeMillis();
                        }

                        if (doubleTapDetected) {
                            // Removing before posting leaves at most one pending run of the task.
                            removeCallbacks(getMTask());
                            postDelayed(getMTask(), 200);
                        } else {
                            // 通知监听器用户确认了下拉操作
                            if (pullListener != null) {
                                pullListener.onPullConfirmed();
                            }

                            removeCallbacks(getMTask());
                            postDelayed(getMTask(), 200);
                        }
                    } else {
                        refreshEmptyHolder();
                    }

                    // 重置状态
                    wasBeyondThreshold = false;
                    isEndDragging = false;
                    return true;
                default:
                    return true;
            }
        }
        Object result1;
        try {
            result1 = super.onTouchEvent(event);
        } catch (Throwable e) {
            result1 = AppUtilsKt.createFailure(e);
        }
        boolean result2 = (Boolean) (result1 instanceof Result.Failure ? Boolean.FALSE : result1);
        return (result2);
    }

    /**
     * Uptime in milliseconds of the last release that notified the listener.
     */
    public long lastClickTime = 0;

    public PullToEndListener pullListener = null;

    public final Lazy delayedTask$delegate;

    private Runnable getMTask() {
        return (Runnable) delayedTask$delegate.getValue();
    }

    /**
     * Does not call super, so this view's own disallow flag is never set. A child such as the
     * ViewPager cannot stop this view's onInterceptTouchEvent from running.
     */
    @Override public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    public final ViewPager getMViewPager() {
        return viewPager;
    }

    public final void setContainerMinWidth(float width) {
        containerMinWidth = width;
    }

    public HorizontalSlideViewPager(Context context) {
        this(context, (AttributeSet)null);
    }

    /** The form with a default mask: bit 2 drops attrs, bit 4 drops defStyleAttr. */
    public HorizontalSlideViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defaultMask) {
        // Example: mask 6 clears both, giving (context, null, 0).
        this(context, (defaultMask & 2) != 0 ? null : attrs, (defaultMask & 4) != 0 ? DEFAULT_ZERO : defStyleAttr);
    }

    public HorizontalSlideViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_ZERO);
    }

    /**
     * The lazy delegates are created before the layout is inflated but resolve only on first use.
     * This order lets setStubLayoutResource find the inflated stub, and lets the stub's resource
     * be set before the container is inflated.
     */
    public HorizontalSlideViewPager(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final class HorizontalSlideViewLoader extends Lambda<ViewGroup> implements Function0<ViewGroup> {
            HorizontalSlideViewLoader() {
                super(0);
            }

            @Override
            public ViewGroup invoke() {
                return findViewById(ebooks.reader.mytopia.R.id.horizontal_vp_view);
            }
        }

        final class EmptyHolderLoader extends Lambda<HorizonDragRvAdapter.AbsEmptyHolder> implements Function0<HorizonDragRvAdapter.AbsEmptyHolder> {
            EmptyHolderLoader() {
                super(0);
            }

            @Override
            public HorizonDragRvAdapter.AbsEmptyHolder invoke() {
                // Set before the container is inflated, so holderInitialized is already true while
                // the holder is being built.
                holderInitialized = true;

                // Building the holder forces the container to inflate through slideContainerOf.
                HorizonDragRvAdapter.AbsEmptyHolder holder = new RippleEmptyHolder(slideViewOf(HorizontalSlideViewPager.this), slideContainerOf(HorizontalSlideViewPager.this), 0, 4);
                PullToEndListener listener = pullListener;
                // The action is bound once; a listener set after this point does not rebind it.
                holder.bindClickAction(listener != null ? listener.createPullAction() : null);
                return holder;
            }
        }

        final class SlideViewContainerLoader extends Lambda<View> implements Function0<View> {
            SlideViewContainerLoader() {
                super(0);
            }

            @Override
            public View invoke() {
                ViewStub viewStub = viewStubOf(HorizontalSlideViewPager.this);
                View slideViewContainer = null;
                if (viewStub != null) {
                    if (viewStub.getLayoutResource() <= 0) {
                        viewStub.setLayoutResource(ebooks.reader.mytopia.R.layout.item_mall_rank_card_ripple_empty_holder);
                    }
                    // The lazy delegate limits this to one inflate call, which a ViewStub allows
                    // only once.
                    slideViewContainer = viewStub.inflate();
                }
                return slideViewContainer;
            }
        }

        final class ViewStubLoader extends Lambda<ViewStub> implements Function0<ViewStub> {
            ViewStubLoader() {
                super(0);
            }

            @Override
            public ViewStub invoke() {
                return findViewById(ebooks.reader.mytopia.R.id.view_stub);
            }
        }

        horizontalSlideView$delegate = AppUtilsKt.lazyUnsafe(new HorizontalSlideViewLoader());
        emptyHolder$delegate = AppUtilsKt.lazyUnsafe(new EmptyHolderLoader());
        viewStub$delegate = AppUtilsKt.lazyUnsafe(new ViewStubLoader());
        slideViewContainer$delegate = AppUtilsKt.lazyUnsafe(new SlideViewContainerLoader());

        LayoutInflater.from(context).inflate(ebooks.reader.mytopia.R.layout.layout_horizon_slide_vp_view, (ViewGroup)this, true);

        // 初始化ViewPager
        ViewPager viewPager = (ViewPager)findViewById(ebooks.reader.mytopia.R.id.vp_content_container);
        viewPager.addOnPageChangeListener(this);

        viewPager.setOnTouchListener(new SlideTouchListener(this, viewPager));
        this.viewPager = viewPager;

        // 加载配置和视图
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HorizontalSlideViewPager, defStyleAttr, 0);

        // The indices 0 to 2 are positions in the HorizontalSlideViewPager styleable array.
        this.containerMinWidth = a.getDimension(2, UiUtils.dpToPx(context, 16f * 3.5f));

        int layoutRes = a.getResourceId(1, -1);

        setStubLayoutResource(layoutRes);

        dragThreshold = a.getDimension(0, UiUtils.dpToPx(context, 80f));

        a.recycle();

        // Lets children draw outside their bounds and into the padding.
        setClipChildren(false);
        setClipToPadding(false);

        final class TaskLoader extends Lambda<PagerRunnable> implements Function0<PagerRunnable> {
            TaskLoader() {
                super(0);
            }

            @Override
            public PagerRunnable invoke() {
                return new PagerRunnable(HorizontalSlideViewPager.this);
            }
        }

        delayedTask$delegate = AppUtilsKt.lazyUnsafe(new TaskLoader());

        // The -1 values are the "no offset yet" sentinels that onPageScrolled checks.
        lastPositionOffset = -1f;
        pullStartOffset = -1f;
        pullScale = 1f;
    }

    /**
     * Static accessors that the local loader classes use to reach the private getters.
     */
    public static final ViewGroup slideViewOf(HorizontalSlideViewPager horizontalSlideViewPager) {
        return horizontalSlideViewPager.getMHorizontalSlideView();
    }

    public static final View slideContainerOf(HorizontalSlideViewPager horizontalSlideViewPager) {
        return horizontalSlideViewPager.getMSlideViewContainer();
    }

    public static final ViewStub viewStubOf(HorizontalSlideViewPager horizontalSlideViewPager) {
        return horizontalSlideViewPager.getMViewStub();
    }

}
