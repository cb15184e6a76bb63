/*
 * Moves a vertically scrolling reader so that a highlight's first selected line sits at 20% of the
 * pager height. turnTo chooses the path: when the reader's activity is the current one and the
 * turn is neither forced as JUMP nor an ADD, it starts an endless animator whose
 * ScrollUpdateListener nudges the pager on each frame. Otherwise it tries one direct scroll and,
 * if that fails, loads the block's position with a SilentJumpTask; JumpTaskListener turns the end
 * event of that load into a remark callback. The fields lastHighlight, paused, pendingTurn,
 * isSettled and taskListener.pendingHighlight are shared state, and cancel2 clears all of them
 * except lastHighlight.
 */
package app.reader.highlight.turnpage;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import reader.ReaderClient;
import app.reader.dispatch.Listener;
import app.reader.highlight.HighlightTrigger;
import app.reader.highlight.bean.HighlightBlock;
import app.reader.highlight.bean.HighlightResult;
import app.logging2.Logger2;
import app.reader.service.ActivityState;
import app.reader.scroll.AbstractPageController;
import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;
import app.share.util.ShareUtils;
import app.settings.ssconfig.AppUtilsKt;
import reader.page.data.PageData;
import reader.marking.MarkingInfo;
import reader.args.TimedPageArgs;
import reader.marking.span.TargetTextBlock;
import reader.transition.BaseOptions;
import com.belnevio.reader.lib.drawlevel.view.PageViewLayout;
import com.belnevio.reader.lib.pager.FramePager;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 上下翻页（滚动到可触发高亮距屏幕的20%位置）
 */

public final class VerticalHighlightTurner extends TurnPageBase {
    /**
     * Most recent result passed to turnTo. handleHighlight compares against it to skip a repeated
     * mark; stop and destroy clear it.
     */
    public HighlightResult lastHighlight;
    /**
     * Twice the system touch slop. Used as the per-frame scroll step, and as the distance within
     * which an animated scroll snaps to the target and ends.
     */
    public final int edgeSlop;
    /**
     * Built on the first getAnimator call from AnimatorFactory.
     */
    public final Lazy animator$delegate;
    /**
     * Set while dispatchIntercept blocks the animation, so that notifyTurnPage(false) is sent once
     * per pause rather than on every frame.
     */
    public boolean paused;
    public final JumpTaskListener taskListener;
    public ScrollUpdateListener scrollListener;
    /**
     * Block and direction chosen when the highlight is already on the same page. Keeping it holds
     * the direction fixed until a different block arrives.
     */
    public Pair<HighlightBlock, ? extends HighlightResult.HighlightPosition> pendingTurn;
    /**
     * While true, same-page frames report no turn. It is reset whenever pendingTurn gets a new
     * block and on cancel2.
     */
    public boolean isSettled;

    @Override
    public boolean isTurning() {
        return this.getAnimator().isRunning();
    }

    @Override
    public void turnTo(final HighlightResult highlightResult, final List<? extends Pair<Integer, ? extends HighlightTrigger>> intercept, final PageTurner.ForceType forceType) {
        // Stored before validation, so handleHighlight also sees INVALID results.
        lastHighlight = highlightResult;
        if (highlightResult.type == HighlightResult.HighlightType.INVALID) {
            ShareUtils.printLog(6, log.tag, "上下翻页中断，reason：type is INVALID", new Object[0]);
            super.notifyTurnPage(false);
            return;
        }
        HighlightBlock block = highlightResult.block;
        if (log.debugEnabled) {
            ShareUtils.printLog(4, log.tag, "VerticalTurnPage，invoke start direct to highlight", new Object[0]);
        }
        // The animated path is used only for non-JUMP turns whose way is not ADD, and only while
        // this reader's activity is the current one; every other case falls through to the jump
        // path below.
        if (forceType != PageTurner.ForceType.JUMP && highlightResult.way != HighlightResult.HighlightWay.ADD) {
            WeakReference<Activity> currentActivity = ActivityState.currentActivity;
            if (Intrinsics.areEqual(currentActivity != null ? currentActivity.get() : null, client.activity)) {
                // A jump is still waiting for its end event. Replacing the pending highlight makes
                // that event remark this newer block instead of starting an animation.
                if (taskListener.pendingHighlight != null) {
                    if (log.debugEnabled) {
                        ShareUtils.printLog(4, log.tag, "触发上下翻页，发现上一个跳页动作没完成", new Object[0]);
                    }
                    taskListener.pendingHighlight = highlightResult;
                    return;
                }
                if (log.debugEnabled) {
                    ShareUtils.printLog(4, log.tag, "触发上下翻页", new Object[0]);
                }
                MarkingInfo markingInfo = block.markingInfo;
                List<RangeSpanRenderer> selectedLines2 = markingInfo != null ? markingInfo.selectedLines : null;
                // Without a selected line there is nothing to aim at, so the turn is reported as
                // failed.
                if (selectedLines2 == null || selectedLines2.isEmpty()) {
                    ShareUtils.printLog(6, log.tag, "上下翻页中断，reason：selectedLines为空", new Object[0]);
                    super.notifyTurnPage(false);
                    return;
                }
                // The listener is created once and reused. Later calls only swap its targets, so a
                // running animation switches to the new block without restarting. On first
                // creation any old listeners are removed and the animator is cancelled first.
                ScrollUpdateListener scrollUpdateListener = this.scrollListener;
                if (scrollUpdateListener == null) {
                    RangeSpanRenderer firstLine = CollectionsKt.first(selectedLines2);
                    this.scrollListener = new ScrollUpdateListener(intercept, highlightResult, block, firstLine);
                    this.getAnimator().removeAllUpdateListeners();
                    this.getAnimator().cancel();
                    this.getAnimator().addUpdateListener(this.scrollListener);
                } else {
                    scrollUpdateListener.intercept = intercept;
                    scrollUpdateListener.highlight = highlightResult;
                    scrollUpdateListener.block = block;
                    RangeSpanRenderer firstLine = CollectionsKt.first(selectedLines2);
                    scrollUpdateListener.firstLine = firstLine;
                }
                // When already started, the running animator picks up the new targets on its next
                // frame.
                if (this.getAnimator().isStarted()) {
                    return;
                }
                this.getAnimator().start();
                return;
            }
        }
        if (log.debugEnabled) {
            ShareUtils.printLog(4, log.tag, "触发上下跳页", new Object[0]);
        }
        // Set before the direct scrolls so that a jump started below finds it in its end event; it
        // is cleared again when a direct scroll succeeds.
        taskListener.pendingHighlight = highlightResult;
        if (highlightResult.position == HighlightResult.HighlightPosition.BACKWARD) {
            MarkingInfo markingInfo = highlightResult.block.markingInfo;
            List<RangeSpanRenderer> selectedLines;
            RangeSpanRenderer firstLine = (markingInfo == null || (selectedLines = markingInfo.selectedLines) == null) ? null : CollectionsKt.firstOrNull(selectedLines);
            // Integer.MAX_VALUE accepts any distance, so this fails only when the line is not
            // found in the current, previous or next page view.
            if (scrollBackwardTo(firstLine, Integer.MAX_VALUE)) {
                taskListener.pendingHighlight = null;
                return;
            }
        }
        if (highlightResult.position == HighlightResult.HighlightPosition.FORWARD) {
            MarkingInfo markingInfo = highlightResult.block.markingInfo;
            List<RangeSpanRenderer> selectedLines;
            RangeSpanRenderer firstLine = (markingInfo == null || (selectedLines = markingInfo.selectedLines) == null) ? null : CollectionsKt.firstOrNull(selectedLines);
            if (scrollForwardTo(firstLine, Integer.MAX_VALUE)) {
                taskListener.pendingHighlight = null;
                return;
            }
        }
        AbstractPageController pageController = client.pageController;
        // 跳到高亮所在位置，跳页结束后由 taskListener 触发 remark
        AbstractPageController.loadWithDefaults$default(pageController, block.chapterId, block.textBlock.startParaId, block.textBlock.startOffsetInPara, true, new SilentJumpTask(), null, 32, null);
        // Success is reported as soon as the load is requested, before the jump finishes.
        super.notifyTurnPage(true);
    }

    @Override
    public void cancel2() {
        paused = false;
        pendingTurn = null;
        isSettled = false;
        taskListener.pendingHighlight = null;
        getAnimator().cancel();
        getAnimator().removeAllUpdateListeners();
        scrollListener = null;
    }

    @Override
    public boolean handleHighlight(String chapterId, TargetTextBlock block, PageTurner.ForceType forceType) {
        if (forceType == PageTurner.ForceType.NONE) {
            HighlightResult highlightResult = lastHighlight;
            HighlightBlock block2 = highlightResult != null ? highlightResult.block : null;
            String chapterId2 = block2 != null ? block2.chapterId : null;
            TargetTextBlock textBlock = block2 != null ? block2.textBlock : null;
            if (Intrinsics.areEqual(block, textBlock) && Intrinsics.areEqual(chapterId, chapterId2)) {
                if (log.debugEnabled) {
                    ShareUtils.printLog(4, log.tag, "高亮不取消动画，reason：高亮重复标记", new Object[0]);
                }
                return false;
            }
        }
        if (getAnimator().isRunning()) {
            paused = false;
            pendingTurn = null;
            isSettled = false;
            taskListener.pendingHighlight = null;
            if (log.debugEnabled) {
                ShareUtils.printLog(4, log.tag, "高亮取消动画", new Object[0]);
            }
        }
        return true;
    }

    @Override
    public void destroy() {
        cancel2();
        lastHighlight = null;
        client.eventBus.unregister(taskListener);
    }

    /**
     * The offset is the line's top within its page view plus that view's top, minus the trigger
     * offset. For example, with a pager 1000 high (trigger 200), a line top of 50 and a view top
     * of 600, the offset is 450 and the pager scrolls by -450. An offset above the threshold
     * returns false without scrolling, and any negative offset passes a non-negative threshold.
     */
    public final boolean scrollBackwardTo(RangeSpanRenderer span, int threshold) {
        View findViewFor;
        if (span == null || (findViewFor = findViewFor(span)) == null) {
            return false;
        }
        int offset = (int) (span.getBounds2().top + findViewFor.getTop() - getTriggerOffset());
        if (offset > threshold) {
            return false;
        }
        framePager.scrollBy(-offset);
        return true;
    }

    /**
     * Mirrors scrollBackwardTo with the sign flipped. With trigger 200, a line top of 30 and a
     * view top of -400, the offset is 570; with an edgeSlop threshold of 32 that returns false and
     * nothing scrolls.
     */
    public final boolean scrollForwardTo(RangeSpanRenderer span, int threshold) {
        View findViewFor;
        if (span == null || (findViewFor = findViewFor(span)) == null) {
            return false;
        }
        int offset = (int) (getTriggerOffset() - span.getBounds2().top - findViewFor.getTop());
        if (offset > threshold) {
            return false;
        }
        framePager.scrollBy(offset);
        return true;
    }

    /**
     * Returns null when no candidate page's line list contains the span. Membership is tested with
     * List.contains, so it relies on the renderer's equals.
     */
    public final View findViewFor(final RangeSpanRenderer $this$findViewFor) {
        // 先取所在的父 View，否则依次在当前页、上一页、下一页中查找包含该行的页面
        ViewParent parent = $this$findViewFor.view != null ? $this$findViewFor.view.getParent() : null;
        View it = parent instanceof View ? (View) parent : null;
        // If the span has no parent view, the current page is tried first.
        if (it == null) {
            it = client.pageController.getCurrentPageView();
            PageData pageData;
            List<BasePage> lines;
            if (!(it instanceof PageViewLayout && (pageData = ((PageViewLayout) it).getPageData()) != null
                    && (lines = pageData.getLines()) != null && lines.contains($this$findViewFor))) {
                it = null;
            }
        }
        // Reached only when the current page does not hold the line either.
        if (it == null) {
            it = client.pageController.getPreviousPageView();
            PageData pageData;
            List<BasePage> lines;
            if (!(it instanceof PageViewLayout && (pageData = ((PageViewLayout) it).getPageData()) != null
                    && (lines = pageData.getLines()) != null && lines.contains($this$findViewFor))) {
                it = null;
            }
        }
        if (it == null) {
            it = client.pageController.getNextPageView();
            PageData pageData;
            List<BasePage> lines;
            if (!(it instanceof PageViewLayout && (pageData = ((PageViewLayout) it).getPageData()) != null
                    && (lines = pageData.getLines()) != null && lines.contains($this$findViewFor))) {
                return null;
            }
        }
        return it;
    }

    public final float getTriggerOffset() {
        // Target line position: for a pager 1000 pixels high this is 200.
        return framePager.getHeight() * 0.2F;
    }

    @Override
    public void stop() {
        cancel2();
        lastHighlight = null;
    }

    public final ValueAnimator getAnimator() {
        return (ValueAnimator) animator$delegate.getValue();
    }

    public VerticalHighlightTurner(ReaderClient readerClient, FramePager framePager) {
        // The constructor registers taskListener on the event bus; destroy must run to unregister
        // it.
        super(readerClient, framePager, new Logger2("", readerClient.readerConfig.isDarkMode()));
        edgeSlop = ViewConfiguration.getTouchSlop() * 2;
        animator$delegate = AppUtilsKt.lazyUnsafe(AnimatorFactory.INSTANCE);
        taskListener = new JumpTaskListener();
        readerClient.eventBus.register(taskListener);
    }

    /**
     * Per-frame driver of the animated scroll. Its fields are mutable so that turnTo can retarget
     * it while it runs.
     */
    public final class ScrollUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public HighlightResult highlight;
        public HighlightBlock block;
        public RangeSpanRenderer firstLine;
        public List<? extends Pair<Integer, ? extends HighlightTrigger>> intercept;

        /**
         * For BACKWARD or FORWARD it either snaps to the target and ends everything via cancel2,
         * when the remaining offset is within edgeSlop, or moves one edgeSlop step; both count as
         * handled. With edgeSlop 32, an offset of 100 scrolls 32 pixels, while an offset of 20
         * scrolls exactly 20 and cancels. A null direction counts as handled without scrolling,
         * and SAME or any other value returns false.
         */
        public final boolean scrollByDirection(HighlightResult.HighlightPosition position) {
            if (position != null) {
                if (position == HighlightResult.HighlightPosition.BACKWARD) {
                    VerticalHighlightTurner verticalHighlightTurner = VerticalHighlightTurner.this;
                    if (verticalHighlightTurner.scrollBackwardTo(firstLine, verticalHighlightTurner.edgeSlop)) {
                        // cancel2 also clears scrollListener, so this listener is not reused after
                        // it finishes.
                        VerticalHighlightTurner.this.cancel2();
                    } else {
                        VerticalHighlightTurner verticalHighlightTurner2 = VerticalHighlightTurner.this;
                        VerticalHighlightTurner.this.framePager.scrollBy(-verticalHighlightTurner2.edgeSlop);
                    }
                    return true;
                }
                if (position == HighlightResult.HighlightPosition.FORWARD) {
                    VerticalHighlightTurner verticalHighlightTurner3 = VerticalHighlightTurner.this;
                    if (verticalHighlightTurner3.scrollForwardTo(firstLine, verticalHighlightTurner3.edgeSlop)) {
                        VerticalHighlightTurner.this.cancel2();
                    } else {
                        VerticalHighlightTurner.this.framePager.scrollBy(verticalHighlightTurner3.edgeSlop);
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animator) {
            // While intercepted, frames do nothing apart from the single pause notice; the
            // animator keeps repeating.
            if (VerticalHighlightTurner.this.dispatchIntercept(intercept, highlight)) {
                VerticalHighlightTurner verticalHighlightTurner = VerticalHighlightTurner.this;
                if (!verticalHighlightTurner.paused) {
                    if (verticalHighlightTurner.log.debugEnabled) {
                        ShareUtils.printLog(4, verticalHighlightTurner.log.tag, "触发上下翻页暂停", new Object[0]);
                    }
                    verticalHighlightTurner.paused = true;
                    verticalHighlightTurner.notifyTurnPage(false);
                    return;
                }
                return;
            }
            VerticalHighlightTurner verticalHighlightTurner = VerticalHighlightTurner.this;
            verticalHighlightTurner.paused = false;
            MarkingInfo markingInfo = highlight.block.markingInfo;
            List<RangeSpanRenderer> selectedLines = markingInfo != null ? markingInfo.selectedLines : null;
            // A null line list or a null position skips the frame and leaves the animation
            // running.
            if (selectedLines == null) {
                return;
            }
            HighlightResult.HighlightPosition judgePagePosition = ShareUtils.judgePagePosition(selectedLines, verticalHighlightTurner.client, verticalHighlightTurner.framePager);
            if (judgePagePosition == null) {
                return;
            }
            if (scrollByDirection(judgePagePosition)) {
                verticalHighlightTurner.log.d("触发上下滚动，position=" + judgePagePosition);
                verticalHighlightTurner.notifyTurnPage(true);
                return;
            }
            // For SAME the direction is fixed once per block by comparing the first line's top
            // with the trigger offset minus its view's top. For example, with trigger 200 and view
            // top -150 the limit is 350: a line top of 300 gives FORWARD, and 400 gives BACKWARD.
            if (judgePagePosition == HighlightResult.HighlightPosition.SAME) {
                ViewParent parent = firstLine.view != null ? firstLine.view.getParent() : null;
                View view = parent instanceof View ? (View) parent : null;
                // If the first line has no parent view, the frame does nothing.
                if (view != null) {
                    Pair<HighlightBlock, ? extends HighlightResult.HighlightPosition> pair = verticalHighlightTurner.pendingTurn;
                    if (!Intrinsics.areEqual(pair != null ? pair.getFirst() : null, block)) {
                        if (firstLine.getBounds2().top < verticalHighlightTurner.getTriggerOffset() + (-view.getTop())) {
                            verticalHighlightTurner.pendingTurn = new Pair<>(block, HighlightResult.HighlightPosition.FORWARD);
                        } else {
                            verticalHighlightTurner.pendingTurn = new Pair<>(block, HighlightResult.HighlightPosition.BACKWARD);
                        }
                        verticalHighlightTurner.isSettled = false;
                    }
                    VerticalHighlightTurner verticalHighlightTurner2 = verticalHighlightTurner;
                    if (verticalHighlightTurner2.isSettled) {
                        verticalHighlightTurner2.notifyTurnPage(false);
                        return;
                    }
                    Pair<HighlightBlock, ? extends HighlightResult.HighlightPosition> pair1 = verticalHighlightTurner2.pendingTurn;
                    verticalHighlightTurner2.log.d("触发上下滚动2，position=" + (pair1 != null ? pair1.getSecond() : null));
                    Pair<HighlightBlock, ? extends HighlightResult.HighlightPosition> pair2 = verticalHighlightTurner2.pendingTurn;
                    // The scroll result becomes the turn notification, so a missing pending
                    // direction reports true.
                    verticalHighlightTurner2.notifyTurnPage(scrollByDirection(pair2 != null ? pair2.getSecond() : null));
                    return;
                }
                return;
            }
            // Other positions report failure on each frame without stopping the animator.
            verticalHighlightTurner.notifyTurnPage(false);
        }

        public ScrollUpdateListener(List<? extends Pair<Integer, ? extends HighlightTrigger>> intercept, HighlightResult highlightResult, HighlightBlock highlightBlock, RangeSpanRenderer firstLine) {
            this.intercept = intercept;
            this.highlight = highlightResult;
            this.block = highlightBlock;
            this.firstLine = firstLine;
        }
    }

    /**
     * Marks loads started by this class, so JumpTaskListener reacts only to its own jumps.
     */
    public static final class SilentJumpTask extends BaseOptions {
        public SilentJumpTask() {
            super(true);
        }
    }

    public final class JumpTaskListener implements Listener {
        /**
         * Volatile so that writes from turnTo and cancel2 are visible to onEvent across threads.
         */
        public volatile HighlightResult pendingHighlight;

        public JumpTaskListener() {
        }

        @Override
        public void onEvent(Object event) {
            // Assumes every delivered event is a TimedPageArgs; any other type makes this cast
            // throw ClassCastException.
            TimedPageArgs taskEndArgs = (TimedPageArgs) event;
            if (taskEndArgs.view instanceof SilentJumpTask) {
                HighlightResult highlightResult = pendingHighlight;
                HighlightBlock block = highlightResult != null ? highlightResult.block : null;
                if (block != null) {
                    // Cleared before the index check, so a jump that ends with index -1 logs only
                    // and does not remark later.
                    pendingHighlight = null;
                    if (taskEndArgs.index == -1) {
                        Logger2 logger = VerticalHighlightTurner.this.log;
                        if (logger.debugEnabled) {
                            ShareUtils.printLog(4, logger.tag, "", new Object[0]);
                        }
                        return;
                    }
                    VerticalHighlightTurner.this.log.d("上下跳页结束后触发remark，block=" + block);
                    // When no remark callback is set, the finished jump has no further effect.
                    Function2<? super String, ? super TargetTextBlock, Unit> function2 = VerticalHighlightTurner.this.remarkCallback;
                    if (function2 != null) {
                        function2.invoke(block.chapterId, block.textBlock);
                    }
                }
            }
        }
    }
}
