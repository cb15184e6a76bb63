/*
 * Front for highlight page turning that picks a concrete turner to match the pager's scroll mode
 * and forwards PageTurner calls to it. getStrategy builds a VerticalHighlightTurner or
 * HorizontalPageTurner lazily. It destroys and replaces the turner when the mode no longer
 * matches, and pushes the stored callbacks into it on each call. turnTo handles one case itself:
 * an INVALID result whose chapter is not cached starts a jump to the block.
 * PendingHighlightListener, registered for the helper's lifetime, then fires the remark callback
 * when that jump's timed-page event arrives. destroy unregisters that listener.
 */
package app.reader.highlight.turnpage;

import app.share.util.ShareUtils;
import reader.ReaderClient;
import reader.args.TimedPageArgs;
import app.reader.api.ReaderStyle;
import app.reader.scroll.AbstractPageController;
import app.reader.dispatch.Listener;
import reader.marking.span.TargetTextBlock;
import reader.transition.BaseOptions;
import app.reader.highlight.HighlightTrigger;
import app.reader.highlight.bean.HighlightBlock;
import app.reader.highlight.bean.HighlightResult;
import app.logging2.Logger2;
import com.belnevio.reader.lib.pager.FramePager;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TurnPageHelper implements PageTurner {
    public final ReaderClient client;
    public final FramePager framePager;
    public final Logger2 log;
    /**
     * Registered with the dispatcher in the constructor and removed in destroy.
     */
    public final PendingHighlightListener pendingHighlight;

    public Function2<? super String, ? super TargetTextBlock, Unit> remarkCallback;
    public PageTurner strategy;
    public Function1<? super Boolean, Unit> turnPageCallback;

    /**
     * Marker options passed to jumpTo, so the listener can pick out that jump's completion event
     * with an instanceof check.
     */
    public static final class TurnPageForceType extends BaseOptions {
        public TurnPageForceType() {
            super(true);
        }
    }

    public final class PendingHighlightListener implements Listener<TimedPageArgs> {
        /**
         * Holds at most one result waiting for a forced jump to end. It is volatile so a write in
         * turnTo is visible if the event is handled on another thread.
         */
        public volatile HighlightResult pendingHighlight;

        @Override
        public void onEvent(TimedPageArgs obj) {
            TimedPageArgs args = obj;
            Intrinsics.checkNotNullParameter(args, "");
            // Events from other jumps or turns are ignored; a null pending result or block means
            // nothing is waiting.
            if (args.view instanceof TurnPageForceType) {
                HighlightResult state = this.pendingHighlight;
                if (!(state == null || state.block == null)) {
                    // Cleared before reporting, so a repeated event cannot remark the same block
                    // twice.
                    this.pendingHighlight = null;
                    // Index -1 ends the wait without a remark; because the pending result was
                    // already discarded, that highlight is dropped.
                    if (args.index == -1) {
                        Logger2 logger2 = TurnPageHelper.this.log;
                        Object[] logArgs = new Object[0];
                        if (logger2.debugEnabled) {
                            ShareUtils.printLog(4, logger2.tag, "", logArgs);
                        }
                        return;
                    }
                    TurnPageHelper.this.log.debug("定位结束后触发remark，block=" + state.block);
                    Function2<? super String, ? super TargetTextBlock, Unit> function2 = TurnPageHelper.this.remarkCallback;
                    if (function2 != null) {
                        function2.invoke(state.block.chapterId, state.block.textBlock);
                    }
                }
            }
        }
    }

    @Override
    public boolean isTurning() {
        return getStrategy().isTurning();
    }

    @Override
    public void destroy() {
        // getStrategy re-checks the scroll mode. If the mode changed since the last call, the old
        // turner is destroyed and a replacement is created and then destroyed as well.
        this.client.dispatcher.unregister(this.pendingHighlight);
        PageTurner pageTurner = this.strategy;
        if (pageTurner != null) {
            getStrategy().destroy();
        }
    }

    @Override
    public void turnTo(HighlightResult highlightResult, List<? extends Pair<Integer, ? extends HighlightTrigger>> list, ForceType forceType) {
        Intrinsics.checkNotNullParameter(highlightResult, "highlightResult");
        Intrinsics.checkNotNullParameter(list, "intercept");
        Intrinsics.checkNotNullParameter(forceType, "forceType");
        HighlightBlock block = highlightResult.block;
        String str = block.chapterId;
        TargetTextBlock textBlock = block.textBlock;
        // The chapter counts as uncached when the cache holds no entry for its id.
        boolean z = this.client.pageController.chapterCache.chapterCache.get(str) == null;
        if (highlightResult.type == HighlightResult.HighlightType.INVALID && z) {
            Logger2 logger2 = this.log;
            logger2.debug("没有缓存章节，触发定位，block=" + textBlock);
            // While a jump is already pending, the newer result replaces the waiting one without a
            // second jump, so only the latest result is remarked when that jump's event arrives.
            if (!(this.pendingHighlight.pendingHighlight == null)) {
                this.pendingHighlight.pendingHighlight = highlightResult;
                return;
            }
            AbstractPageController controller = this.client.pageController;
            // Jumps to the block's start paragraph and offset, tagged with TurnPageForceType so
            // PendingHighlightListener can match the completion event.
            AbstractPageController.jumpTo(controller, str, textBlock.startParaId, textBlock.startOffsetInPara, true, new TurnPageForceType(), null, 32, null);
            this.pendingHighlight.pendingHighlight = highlightResult;
            return;
        }
        // Every other case, including INVALID results for cached chapters, goes to the current
        // turner.
        getStrategy().turnTo(highlightResult, list, forceType);
    }

    @Override
    public void setChapterListener(Function2<? super String, ? super TargetTextBlock, Unit> function2) {
        Intrinsics.checkNotNullParameter(function2, "remarkCallback");
        // The callback is only stored here; it reaches the active turner on the next getStrategy
        // call.
        this.remarkCallback = function2;
    }

    @Override
    public void setAnimationListener(Function1<? super Boolean, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "turnPageCallback");
        this.turnPageCallback = function1;
    }

    /** cancel under the name the speech-follow service calls it by. */
    public final void cancelTurn() {
        cancel();
    }

    /** getStrategy under the name the speech-follow service calls it by. */
    public final PageTurner getPageTurner() {
        return getStrategy();
    }

    /**
     * Example: with the pager in vertical scroll and a HorizontalPageTurner stored, the horizontal
     * turner is destroyed and a VerticalHighlightTurner takes its place; a stored turner of the
     * matching kind is reused. Callbacks are reapplied on every call, so listeners set after the
     * turner exists reach it on the next forwarded call.
     */
    public final PageTurner getStrategy() {
        PageTurner pageTurner = this.strategy;
        if (this.framePager.isVerticalScroll()) {
            if (pageTurner == null) {
                pageTurner = new VerticalHighlightTurner(this.client, this.framePager);
            } else if (!(pageTurner instanceof VerticalHighlightTurner)) {
                pageTurner.destroy();
                pageTurner = new VerticalHighlightTurner(this.client, this.framePager);
            }
        } else if (pageTurner == null) {
            pageTurner = new HorizontalPageTurner(this.client, this.framePager);
        } else if (!(pageTurner instanceof HorizontalPageTurner)) {
            pageTurner.destroy();
            pageTurner = new HorizontalPageTurner(this.client, this.framePager);
        }
        Function2<? super String, ? super TargetTextBlock, Unit> function2 = this.remarkCallback;
        if (function2 != null) {
            pageTurner.setChapterListener(function2);
        }
        Function1<? super Boolean, Unit> function1 = this.turnPageCallback;
        if (function1 != null) {
            pageTurner.setAnimationListener(function1);
        }
        this.strategy = pageTurner;
        return pageTurner;
    }

    @Override
    public void stop() {
        getStrategy().stop();
    }

    @Override
    public boolean handleHighlight(String str, TargetTextBlock targetTextBlock, ForceType forceType) {
        Intrinsics.checkNotNullParameter(str, "chapterId");
        Intrinsics.checkNotNullParameter(targetTextBlock, "block");
        Intrinsics.checkNotNullParameter(forceType, "forceType");
        return getStrategy().handleHighlight(str, targetTextBlock, forceType);
    }

    @Override
    public void cancel() {
        getStrategy().cancel();
    }

    @Override
    public void cancel2() {
        getStrategy().cancel2();
    }

    /**
     * The pending listener is registered during construction, so destroy must be called to
     * unregister it.
     */
    public TurnPageHelper(ReaderClient client2, FramePager framePager2) {
        Intrinsics.checkNotNullParameter(client2, "client");
        Intrinsics.checkNotNullParameter(framePager2, "framePager");
        this.client = client2;
        this.framePager = framePager2;
        ReaderStyle style = this.client.readerConfig;
        Intrinsics.checkNotNullExpressionValue(style, "client.readerConfig");
        this.log = new Logger2("", style.isDarkMode());
        this.pendingHighlight = new PendingHighlightListener();
        this.client.dispatcher.register(this.pendingHighlight);
    }
}
