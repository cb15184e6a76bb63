/*
 * Moves the reader horizontally until a highlighted text block is on screen. It does this either
 * by jumping straight to the block's position or by animating one page at a time. turnTo picks the
 * mode and posts a message carrying the result and its intercept list to TurnHandler. Each handled
 * message checks visibility and intercepts, turns one page, and parks a copy of itself in
 * TurnEventListener.pendingMessage. When the dispatcher reports that the move has finished, the
 * listener resends that copy, so handler and listener alternate until the highlight shows, an
 * intercept pauses, or cancel2 empties the queue and sets state to STOPPED.
 */
package app.reader.highlight.turnpage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import reader.ReaderClient;
import app.reader.dispatch.Listener;
import app.reader.highlight.HighlightTrigger;
import app.reader.highlight.bean.HighlightBlock;
import app.reader.highlight.bean.HighlightResult;
import app.reader.highlight.bean.RunState;
import app.reader.scroll.AbstractPageController;
import app.reader.service.ActivityState;
import app.logging2.Logger2;
import app.share.util.ShareUtils;
import app.ui.span.render.RangeSpanRenderer;
import app.util2.AppUtils;
import reader.args.TimedPageArgs;
import reader.marking.MarkingInfo;
import reader.marking.span.TargetTextBlock;
import reader.page.data.PageData;
import reader.transition.BaseOptions;
import reader.transition.FlagOptions;

import com.belnevio.reader.lib.pager.FramePager;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HorizontalPageTurner extends TurnPageBase {
    /**
     * Every turn step is a what-0 message on this handler, since Message.obtain leaves what at 0.
     * That is why isTurning checks hasMessages(0).
     */
    public final TurnHandler handler = new TurnHandler();
    public final TurnEventListener listener = new TurnEventListener();
    /**
     * Becomes RUNNING when an animated turn is queued and stays so until the highlight is found or
     * cancel2 runs. The handler ignores any message it receives while STOPPED.
     */
    public RunState state = RunState.STOPPED;
    /**
     * Holds the result of the most recent turnTo, INVALID ones included. handleHighlight compares
     * against it, and stop and destroy clear it.
     */
    public HighlightResult lastResult;

    public HorizontalPageTurner(ReaderClient client, FramePager framePager) {
        super(client, framePager, new Logger2("", client.readerConfig.isDarkMode()));
        // The listener must stay registered for the animated loop to advance; only destroy
        // unregisters it.
        client.eventDispatcher.register(listener);
    }

    @Override
    public boolean isTurning() {
        // Also true while the 100 ms intercept retry is queued, because that retry is a what-0
        // message too.
        return handler.hasMessages(0) || state == RunState.RUNNING;
    }

    /**
     * Returns false only when no force is given and both the block and the chapter match
     * lastResult; in that case a running turn is left alone. Otherwise it stops any running turn
     * and returns true. For example, the same block in the same chapter marked twice with NONE
     * gives false, while the same block with JUMP gives true.
     */
    @Override
    public boolean handleHighlight(String chapterId, TargetTextBlock block, ForceType forceType) {

        if (forceType == ForceType.NONE) {
            HighlightBlock highlightBlock;
            // 判断最近的翻页和当前是否是同一个
            HighlightResult lastResult = this.lastResult;
            if (Intrinsics.areEqual(block, (lastResult == null || (highlightBlock = lastResult.block) == null) ? null : highlightBlock.textBlock)) {
                HighlightResult latestResult = this.lastResult;
                if (Intrinsics.areEqual(chapterId, (latestResult == null || latestResult.block == null) ? null : latestResult.block.chapterId)) {
                    Logger2 logger = this.log;
                    Object[] args = new Object[0];
                    if (logger.debugEnabled) {
                        ShareUtils.logReaderLevel(4, logger.tag, "高亮不取消动画，reason：高亮重复标记", args);
                    }
                    return false;
                }
            }

        }

        // Same test as isTurning, written inline.
        boolean running = this.handler.hasMessages(0) || this.state == RunState.RUNNING;
        if (running) {
            // cancel2 also drops the parked message, so a step waiting on a page event will not
            // resume.
            cancel2();
            Logger2 logger = this.log;
            Object[] args = new Object[0];
            if (logger.debugEnabled) {
                ShareUtils.logReaderLevel(4, logger.tag, "高亮取消动画", args);
            }
        }
        return true;
    }

    @Override
    public void stop() {
        // Unlike destroy, the listener stays registered, so a later turnTo can still drive the
        // animated loop.
        cancel2();
        this.lastResult = null;
    }

    @Override
    public void destroy() {
        cancel2();
        this.lastResult = null;
        clearPending();
        // After this, page events no longer reach the listener and no parked step can be resent.
        this.client.eventDispatcher.unregister(this.listener);
    }

    @Override
    public void cancel2() {
        // A null token removes every queued message and callback, including a delayed intercept
        // retry.
        this.handler.removeCallbacksAndMessages(null);
        this.state = RunState.STOPPED;
        clearPending();
    }

    /**
     * With nothing parked, the next finished event resends nothing, which ends the loop.
     */
    public final void clearPending() {
        this.listener.pendingMessage = null;
    }

    /**
     * The intercept list travels with the result inside each message and is checked again on every
     * step.
     */
    @Override
    public void turnTo(HighlightResult highlightResult, List<? extends Pair<Integer, ? extends HighlightTrigger>> intercept, ForceType forceType) {

        // Stored before validation, so even an INVALID result becomes the reference for
        // handleHighlight's duplicate check.
        this.lastResult = highlightResult;
        if (highlightResult.type == HighlightResult.HighlightType.INVALID) {
            Logger2 logger = this.log;
            Object[] args = new Object[0];
            ShareUtils.logReaderLevel(6, logger.tag, "水平翻页中断，reason：type is INVALID", args);
            notifyTurnPage(false);
            return;
        }
        HighlightResult.HighlightType type = highlightResult.type;
        HighlightBlock block = highlightResult.block;
        Logger2 logger = this.log;
        Object[] args = new Object[0];
        if (logger.debugEnabled) {
            ShareUtils.logReaderLevel(4, logger.tag, "HorizontalTurnPage，invoke start direct to highlight", args);
        }
        ForceType jumpType = ForceType.JUMP;
        WeakReference<Activity> activityRef = ActivityState.currentActivity;
        // Jumps instead of animating in three cases: when forced with JUMP, when the result's way
        // is ADD, or when ActivityState.currentActivity does not refer to the client's activity.
        if (forceType == jumpType || highlightResult.way == HighlightResult.HighlightWay.ADD || (!Intrinsics.areEqual(activityRef != null ? activityRef.get() : null, this.client.activity))) {
            Logger2 jumpLogger = this.log;
            Object[] jumpArgs = new Object[0];
            if (jumpLogger.debugEnabled) {
                ShareUtils.logReaderLevel(4, jumpLogger.tag, "触发水平跳页", jumpArgs);
            }
            Intrinsics.checkNotNullParameter(highlightResult, "highlightResult");
            ReaderClient client = this.client;
            List<RangeSpanRenderer> highlightChunkList = ShareUtils.getHighlightList(highlightResult.block, client);
            HighlightBlock highlightBlock = highlightResult.block;
            List<RangeSpanRenderer> markChunkList = highlightBlock == null || highlightBlock.markingInfo == null ? null : highlightBlock.markingInfo.selectedLines;
            // The highlight counts as already shown when its last rendered chunk equals the
            // marking's last selected line. Only otherwise (an empty list, a null marking, or a
            // different last chunk) does it load the chapter at the block's start paragraph and
            // offset.
            if (highlightChunkList.isEmpty()
                    || markChunkList == null
                    || markChunkList.isEmpty()
                    || !Intrinsics.areEqual(CollectionsKt.last(highlightChunkList), CollectionsKt.last(markChunkList))) {
                String chapterId = block.chapterId;
                TargetTextBlock targetTextBlock = block.textBlock;
                AbstractPageController pageController = this.client.pageController;
                AbstractPageController.loadWithDefaults(pageController, chapterId,
                        targetTextBlock.startParaId,
                        targetTextBlock.startOffsetInPara,
                        true,
                        new AnimFinishedEvent(), null, 32, null);
            }
            // Reported as a turn even when the highlight was already shown and nothing was loaded.
            notifyTurnPage(true);
        } else {

            // Equivalent to: ANIM forced, or type OUT_SCREEN, or type CROSS_SCREEN with position
            // BACKWARD. For example, CROSS_SCREEN with FORWARD and NONE falls to
            // notifyTurnPage(false) without moving.
            if (forceType == ForceType.ANIM || !(type != HighlightResult.HighlightType.OUT_SCREEN
                    && (type != HighlightResult.HighlightType.CROSS_SCREEN
                    || highlightResult.position != HighlightResult.HighlightPosition.BACKWARD))) {
                // Set before the message is posted, so isTurning is true at once and the handler
                // does not discard the message.
                this.state = RunState.RUNNING;
                Message message = Message.obtain();
                message.obj = new Pair<>(highlightResult, intercept);
                // A parked message means the previous step is still waiting for its page event.
                // The new request replaces it, so that event resumes toward the latest highlight
                // instead of starting a second chain of steps.
                if ((true ^ (this.listener.pendingMessage == null))) {
                    Logger2 pendingLogger = this.log;
                    Object[] pendingArgs = new Object[0];
                    if (pendingLogger.debugEnabled) {
                        ShareUtils.logReaderLevel(4, pendingLogger.tag, "触发水平翻页，发现上一个翻页动作没完成", pendingArgs);
                    }
                    // Only swaps the parked message; nothing is sent to the handler until the
                    // current page event arrives.
                    this.listener.pendingMessage = message;
                } else {
                    Logger2 turnLogger = this.log;
                    Object[] turnArgs = new Object[0];
                    if (turnLogger.debugEnabled) {
                        ShareUtils.logReaderLevel(4, turnLogger.tag, "触发水平翻页", turnArgs);
                    }
                    this.handler.sendMessage(message);
                }
            } else {
                // Neither a jump nor an animation applies, so only a no-turn notification goes
                // out.
                notifyTurnPage(false);
            }
        }
    }

    /**
     * Each message is one step of the animated loop. It stops when the target is shown, retries
     * after 100 ms while an intercept holds, and otherwise turns one page in the result's
     * direction.
     */
    @SuppressLint("HandlerLeak")
    public final class TurnHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            Pair pair = (msg.obj instanceof Pair) ? (Pair) msg.obj : null;
            if (pair != null) {
                HighlightResult result = (HighlightResult) pair.getFirst();
                List<Pair<Integer, HighlightTrigger>> intercept = (List) pair.getSecond();
                // Any step handled after cancel2, or after the target was found, is ignored here.
                if (HorizontalPageTurner.this.state == RunState.STOPPED) {
                    return;
                }
                ReaderClient client = HorizontalPageTurner.this.client;
                List<RangeSpanRenderer> highlightList = ShareUtils.getHighlightList(result.block, client);
                MarkingInfo markingInfo = result.block.markingInfo;
                List<RangeSpanRenderer> selectedLines = markingInfo == null ? null : markingInfo.selectedLines;
                // Uses the same visibility test as the jump path: either list being empty or
                // missing counts as not shown.
                boolean shown = !highlightList.isEmpty() && selectedLines != null && !selectedLines.isEmpty() && Intrinsics.areEqual(CollectionsKt.last(highlightList), CollectionsKt.last(selectedLines));

                if (shown) {
                    Logger2 logger = HorizontalPageTurner.this.log;
                    Object[] args = new Object[0];
                    if (logger.debugEnabled) {
                        ShareUtils.logReaderLevel(4, logger.tag, "当前高亮已经在屏幕中显示，停止水平翻页", args);
                    }
                    HorizontalPageTurner.this.state = RunState.STOPPED;
                    notifyTurnPage(false);
                    return;
                }

                // A true return pauses the loop; a copy of the message is retried every 100 ms
                // until the intercept clears or cancel2 removes it.
                if (HorizontalPageTurner.this.dispatchIntercept(intercept, result)) {
                    HorizontalPageTurner turner = HorizontalPageTurner.this;
                    // Message.obtain(msg) makes a copy because the looper recycles msg once
                    // handleMessage returns.
                    turner.handler.sendMessageDelayed(Message.obtain(msg), 100L);
                    Logger2 logger = turner.log;
                    Object[] args = new Object[0];
                    if (logger.debugEnabled) {
                        ShareUtils.logReaderLevel(4, logger.tag, "触发水平翻页暂停", args);
                    }


                    // Each paused retry reports that no turn happened.
                    HorizontalPageTurner.this.notifyTurnPage(false);
                    return;
                } else {
                    HorizontalPageTurner turner = HorizontalPageTurner.this;
                    turner.log.debug(AppUtils.newBuilderWithText("invoke moveToNext，highlightResult=").append((HighlightResult) pair.getFirst()).toString());

                    // Parked before the page moves, so the finished event has a step to resend. A
                    // position that is neither BACKWARD nor FORWARD clears it again below, which
                    // ends the loop.
                    turner.listener.pendingMessage = Message.obtain(msg);
                    HorizontalPageTurner horizontalTurnPage = HorizontalPageTurner.this;

                    WeakReference<Activity> activityRef = ActivityState.currentActivity;
                    boolean isCurrent = Intrinsics.areEqual(activityRef != null ? activityRef.get() : null, horizontalTurnPage.client.activity);
                    // In the foreground, the pager animates and the step waits for a FlagOptions
                    // event. Otherwise, the page controller loads the neighbouring page directly,
                    // tagged with AnimFinishedEvent, which the listener accepts without
                    // waitingAnim.
                    if (isCurrent) {
                        if (result.position == HighlightResult.HighlightPosition.BACKWARD) {
                            horizontalTurnPage.framePager.moveToNext();
                            // Only after a pager turn does a FlagOptions event count as the end of
                            // this step.
                            horizontalTurnPage.listener.waitingAnim = true;
                        } else if (result.position == HighlightResult.HighlightPosition.FORWARD) {
                            horizontalTurnPage.framePager.moveToPrevious(true);
                            horizontalTurnPage.listener.waitingAnim = true;
                        } else {
                            horizontalTurnPage.clearPending();
                        }
                    } else if (result.position == HighlightResult.HighlightPosition.BACKWARD) {
                        PageData nextPageData = horizontalTurnPage.client.pageController.getNextPageData();
                        horizontalTurnPage.client.pageController.onPageLoaded(nextPageData, new AnimFinishedEvent());
                    } else if (result.position == HighlightResult.HighlightPosition.FORWARD) {
                        PageData previousPageData = horizontalTurnPage.client.pageController.getPreviousPageData();
                        horizontalTurnPage.client.pageController.onPageLoaded(previousPageData, new AnimFinishedEvent());
                    } else {
                        horizontalTurnPage.clearPending();
                    }


                    // Reported as a turn even when the position cleared the parked message and
                    // nothing moved.
                    HorizontalPageTurner.this.notifyTurnPage(true);

                }
            }
        }
    }

    /**
     * Links page events back to the handler through one parked message and a flag saying whether a
     * pager animation is awaited.
     */
    public final class TurnEventListener implements Listener {
        /**
         * A copy of the step that moved the page last, resent when that move finishes; it is null
         * when no step is waiting.
         */
        public Message pendingMessage;
        public boolean waitingAnim;


        /**
         * Every event delivered here is cast to TimedPageArgs, so the dispatcher must only send
         * that type to this listener.
         */
        @Override
        public void onEvent(Object event) {
            TimedPageArgs timedPageArgs = (TimedPageArgs) event;
            Intrinsics.checkNotNullParameter(timedPageArgs, "");
            // Proceeds on a FlagOptions event only while a pager animation is awaited, or on any
            // AnimFinishedEvent. Every other event is ignored and leaves the parked message in
            // place.
            if ((this.waitingAnim && (timedPageArgs.view instanceof FlagOptions)) || (timedPageArgs.view instanceof AnimFinishedEvent)) {
                this.waitingAnim = false;
                Message pending = this.pendingMessage;
                if (pending != null) {
                    // Cleared before resending, so a second finished event cannot send the same
                    // step twice.
                    HorizontalPageTurner.this.clearPending();
                    // An index of -1 ends the loop here without resending the step.
                    if (timedPageArgs.index == -1) {
                        Logger2 logger = HorizontalPageTurner.this.log;
                        Object[] args = new Object[0];
                        if (logger.debugEnabled) {
                            ShareUtils.logReaderLevel(4, logger.tag, "", args);
                        }
                        return;
                    }

                    Pair pair = (pending.obj instanceof Pair) ? (Pair) pending.obj : null;
                    if (pair != null) {
                        HorizontalPageTurner turner = HorizontalPageTurner.this;
                        turner.log.debug(AppUtils.newBuilderWithText("触发翻页循环，highlightResult=").append((HighlightResult) pair.getFirst()).toString());


                        // The resent step rechecks visibility and intercepts, then turns again if
                        // the highlight is still off screen.
                        turner.handler.sendMessage(pending);
                    }
                }
            }
        }
    }

    /**
     * Marks page loads started by this turner, so the listener can recognise their completion by
     * type.
     */
    public static final class AnimFinishedEvent extends BaseOptions {
        public AnimFinishedEvent() {
            super(true);
        }
    }
}
