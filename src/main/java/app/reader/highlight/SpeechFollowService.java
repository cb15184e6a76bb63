/*
 * Keeps a marked text block in the reader in step with requests from a follower. markHighlight
 * stores the request, marks it through HighlightController's marking manager and sorts the result
 * into invalid, off screen, within one page or across pages. It then lets the priority-sorted
 * forward interceptors block an automatic page turn, or passes the result and the backward
 * interceptors to TurnPageHelper. pendingBlock holds the last request so onResume can replay it
 * after a pause. The pager, event-dispatcher and application lifecycle listeners drive pause,
 * resume and visibility refresh, and the cached intercept and visibility state lets the callback
 * hear only of changes.
 */
package app.reader.highlight;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import app.util2.AppUtils;
import reader.ReaderClient;
import app.reader.scroll.AbstractPageController;
import reader.transition.BaseOptions;
import app.reader.dispatch.Listener;
import reader.args.ReaderSettingsHolder;
import reader.args.TimedPageArgs;
import app.ui.span.render.RangeSpanRenderer;
import reader.marking.MarkingInfo;
import reader.marking.span.TargetTextBlock;
import app.reader.service.ActivityState;
import app.reader.service.BaseService;
import app.reader.service.ServiceController.TriggerSource;
import app.reader.highlight.bean.HighlightBlock;
import app.reader.highlight.bean.HighlightResult;
import app.reader.highlight.intercept.UserTurnEventIntercept;
import app.logging2.Logger2;
import app.reader.highlight.turnpage.PageTurner;
import app.reader.highlight.turnpage.TurnPageHelper;
import app.share.util.ShareUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.belnevio.reader.lib.drawlevel.view.PageViewLayout;
import com.belnevio.reader.lib.pager.FramePager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Requires the inherited started flag to be set before markHighlight is called; while paused,
 * requests are only stored in pendingBlock.
 */
public final class SpeechFollowService extends BaseService implements HighlightHost {
    /**
     * Its page-change events trigger visibility refresh, and the same pager is handed to
     * HighlightController and TurnPageHelper in the constructor.
     */
    public final FramePager pager;
    /**
     * Used here only for logging, created with the service tag and the reader's dark-mode flag.
     */
    public final Logger2 markingHelper;
    public final PageSelectedListener pageListener;
    public final RepagingEventListener repagingListener;
    public final ChapterUnloadListener chapterUnloadListener;
    /**
     * Registered on the Application in the constructor and unregistered in onDestroy; onStart
     * reads its last recorded event.
     */
    public ReaderActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Its pendingResult is the block currently marked; markHighlight replaces it only when a
     * result is not INVALID.
     */
    public final HighlightController highlightManager;
    /**
     * Performs page turns and calls back into this service through remarkCallback and
     * turnPageCallback set in the constructor.
     */
    public final TurnPageHelper remarkManager;

    /**
     * Kept sorted by priority from high to low after each createSpan; the first entry whose
     * shouldIntercept returns true decides intercept state in markHighlight.
     */
    public final List<Pair<Integer, HighlightTrigger>> forwardInterceptors;
    /**
     * Kept sorted the same way by addSpan and handed as a whole to turnTo when a page turn goes
     * ahead.
     */
    public final List<Pair<Integer, HighlightTrigger>> backwardInterceptors;

    /**
     * Set before the paused check in markHighlight, so a request made while paused is replayed by
     * onResume; cleared by onStop and clearHighlights.
     */
    public Pair<String, ? extends TargetTextBlock> pendingBlock;

    public HighlightHost.HighlightCallback callback;
    /**
     * Starts as null, so the first markHighlight always differs from it and reports intercept
     * state to the callback.
     */
    public Boolean interceptActive;
    public Boolean userVisible;
    public String interceptTag;
    /**
     * Settings from the last repaging event; ChapterUnloadListener resumes the service when an
     * event arrives whose view equals it.
     */
    public BaseOptions chapterLayout;

    @Override
    public RangeSpanRenderer getCurrentSpan() {
        // Delegates the lookup to ShareUtils using the pager, client and logger.
        RangeSpanRenderer reachableHighlightLine = ShareUtils.findReachableHighlightLine(this.pager, this.client, this.markingHelper);
        return reachableHighlightLine;
    }

    @Override
    public HighlightHost createSpan(int priority, HighlightTrigger intercept) {
        // Priorities are compared b before a, so adding 1, 5 and 3 yields the order 5, 3, 1; a
        // single entry needs no sort.
        this.forwardInterceptors.add(new Pair<>(priority, intercept));
        if (this.forwardInterceptors.size() > 1) AppUtilsKt.sortListWith(this.forwardInterceptors, new InterceptListComparator());

        // Wires turn interceptors back to this service and to the shared TurnPageHelper so they
        // can act on page turns.
        if (intercept instanceof UserTurnEventIntercept) {
            UserTurnEventIntercept turn = (UserTurnEventIntercept) intercept;

            turn.service = this;
            turn.turnPageHelper = this.remarkManager;
        }

        return this;
    }

    @Override
    public boolean isTextMatch(String chapterId, TargetTextBlock textBlock) {
        // An empty renderer list is treated like no list, so the method falls through to false.
        List<RangeSpanRenderer> renderers = this.client.pageRenderers.getRenderers();
        if (renderers.isEmpty()) {
            renderers = null;
        }
        if (renderers != null) {
            // A block with id 1 and no positive start paragraph matches any renderer of the
            // chapter with lineType 1, whatever its range.
            if (textBlock.getId() == 1 &&
                    textBlock.getStartParaId() <= 0) {

                for (RangeSpanRenderer renderer : renderers) {
                    if (Intrinsics.areEqual(chapterId, renderer.chapterId) &&
                            renderer.lineType == 1) {
                        return true;
                    }
                }
                return false;
            } else {
                // A limit of 1 is enough here since only whether any page is in range matters; XOR
                // with true negates isEmpty.
                return ShareUtils.filterPagesInRange(renderers, chapterId, textBlock, 1).isEmpty() ^ true;
            }
        }
        return false;
    }

    @Override
    public List<RangeSpanRenderer> findSpans(String chapterId, TargetTextBlock textBlock) {
        List<RangeSpanRenderer> renderers = this.client.pageRenderers.getRenderers();
        List<RangeSpanRenderer> item2;
        if (renderers.isEmpty()) {
            renderers = null;
        }

        if (renderers != null) {
            // Uses the same two-way selection as isTextMatch, but collects every matching renderer
            // instead of stopping at the first.
            if (textBlock.getId() == 1 &&
                    textBlock.getStartParaId() <= 0) {

                item2 = new ArrayList<>();
                for (RangeSpanRenderer item : renderers) {
                    if (Intrinsics.areEqual(chapterId, item.chapterId) &&
                            item.lineType == 1) {
                        item2.add(item);
                    }
                }
            } else {
                // Integer.MAX_VALUE as the limit keeps all renderers in range.
                item2 = ShareUtils.filterPagesInRange(renderers, chapterId, textBlock, Integer.MAX_VALUE);
            }
        } else {
            // With no renderers loaded an empty list is returned, never null.
            item2 = new ArrayList<>();
        }
        return item2;
    }

    @Override
    public HighlightHost addSpan(int priority, HighlightTrigger intercept) {
        // Mirrors createSpan for the backward list, including the high-to-low ordering and the
        // wiring of turn interceptors.
        this.backwardInterceptors.add(new Pair<>(priority, intercept));
        if (this.backwardInterceptors.size() > 1) AppUtilsKt.sortListWith(this.backwardInterceptors, new OutputInterceptComparator());

        if (intercept instanceof UserTurnEventIntercept) {
            UserTurnEventIntercept turn = (UserTurnEventIntercept) intercept;

            turn.service = this;
            turn.turnPageHelper = this.remarkManager;
        }

        return this;
    }

    @Override
    public HighlightResult findResult(String chapterId, TargetTextBlock highlightBlock) {
        // ForceType NONE lets a matching forward interceptor cancel the page turn.
        return markHighlight(chapterId, highlightBlock, PageTurner.ForceType.NONE);
    }

    @Override
    public HighlightHost setCallback(HighlightHost.HighlightCallback listener) {
        // The listener is stored both in the local callback field, used for intercept and
        // visibility events, and in the inherited listener field.
        this.callback = listener;
        this.listener = listener;
        return this;
    }

    @Override
    public void onStart() {
        // Listeners are registered here and removed in onStop, so they are active only while
        // started.
        this.pager.addOnPageChangeListener(this.pageListener);
        this.client.eventDispatcher.register(this.repagingListener);
        this.client.eventDispatcher.register(this.chapterUnloadListener);
        WeakReference<Activity> wRef = ActivityState.currentActivity;
        // If the reader activity is not the current one and its last event was ON_STOP, the
        // service starts out paused.
        if (!Intrinsics.areEqual(wRef != null ? wRef.get() : null, this.client.activity) &&
            this.lifecycleCallbacks.event == Lifecycle.Event.ON_STOP) {

            pause(TriggerSource.ON_ACTIVITY_STOP, "");
        }
    }

    @Override
    public void onStop() {
        // Interceptors are stopped here and only destroyed in onDestroy, so they can be reused
        // after a restart.
        ShareUtils.stopAll(this.forwardInterceptors);
        ShareUtils.stopAll(this.backwardInterceptors);

        // Clearing pendingBlock means a later onResume has nothing to replay.
        this.chapterLayout = null;

        this.pendingBlock = null;
        this.highlightManager.applyHighlight();
        this.remarkManager.stop();

        this.pager.pageChangeListeners.remove(this.pageListener);
        this.client.eventDispatcher.unregister(this.repagingListener);
        this.client.eventDispatcher.unregister(this.chapterUnloadListener);

        // Visibility is recomputed after pendingBlock is cleared and applyHighlight and stop have
        // run; a change to false is still reported only if started is set at this point.
        notifyUserVisibleChanged();
    }

    @Override
    public void onPause() {
        notifyUserVisibleChanged();
    }

    @Override
    public void onDestroy() {
        // The Application is found through the same weak context lookup as in the constructor; if
        // it yields no Application, the callbacks are not unregistered.
        ShareUtils.destroyAll(this.forwardInterceptors);
        ShareUtils.destroyAll(this.backwardInterceptors);

        this.remarkManager.destroy();

        WeakReference<Context> contextRef = ActivityState.appContext;
        Context context;
        Context applicationContext;
        if (contextRef != null && (context = contextRef.get()) != null) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = null;
        }
        Application application = applicationContext instanceof Application ? (Application) applicationContext : null;
        if (application != null) application.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    @Override
    public void clearHighlights() {
        // Same clearing steps as onStop, but listeners and interceptors stay in place.
        this.pendingBlock = null;
        this.highlightManager.applyHighlight();
        this.remarkManager.stop();

        notifyUserVisibleChanged();
    }

    @Override
    public void onResume() {
        Pair<String, ? extends TargetTextBlock> pair2 = this.pendingBlock;

        if (pair2 != null) {
            HighlightTrigger enabledIntercept = null;
            // Only whether any forward interceptor is enabled matters; with none enabled the
            // replay uses JUMP, so it turns the page even though an interceptor might match.
            for (Pair<Integer, HighlightTrigger> intercept : this.forwardInterceptors) {
                if (intercept.getSecond().isEnabled()) {
                    enabledIntercept = intercept.getSecond();
                    break;
                }
            }
            PageTurner.ForceType turnType = enabledIntercept != null ? PageTurner.ForceType.NONE : PageTurner.ForceType.JUMP;

            markHighlight(pair2.getFirst(), pair2.getSecond(), turnType);
        }

        notifyUserVisibleChanged();
    }

    public final HighlightResult markHighlight(String chapterId, TargetTextBlock highlightBlock, PageTurner.ForceType type) {
        // Throws before anything is stored, so a request made before start is lost rather than
        // held in pendingBlock.
        if (!this.started)
            throw new IllegalStateException(AppUtils.newBuilderWithText("please invoke startService() before, ").append(this.client.config.name).toString());

        this.pendingBlock = new Pair<>(chapterId, highlightBlock);
        // Returns null while paused; callers must handle a missing result.
        if (this.paused) return null;
        this.markingHelper.debug(AppUtils.newBuilderWithText("请求标记高亮, chapterId=").append(chapterId).append(", highlightBlock=").append(highlightBlock).toString());

        // Asked before marking, so TurnPageHelper judges the request against the current pages;
        // its answer is only used at the end.
        boolean pend = this.remarkManager.handleHighlight(chapterId, highlightBlock, type);

        HighlightController controller = this.highlightManager;
        HighlightBlock newBlock = new HighlightBlock(chapterId, highlightBlock);
        HighlightBlock currentBlock = controller.pendingResult;
        // The previous block is unselected before the new one is selected, so two blocks are never
        // selected at once through this path.
        if (currentBlock != null) {
            controller.highlightText.debug("高亮标记触发清除上次高亮，currentBlock=" + currentBlock
                    + "，newBlock=" + newBlock);
            controller.framePager.markingManager.selectBlock(currentBlock.chapterId, currentBlock.textBlock, controller.getProvider(), false);
        }
        MarkingInfo markingInfo = controller.framePager.markingManager.selectBlock(newBlock.chapterId, newBlock.textBlock, controller.getProvider(), true);
        newBlock.markingInfo = markingInfo;

        HighlightResult result;
        // A null markingInfo gives INVALID, with ADD if nothing was marked before and CHANGE
        // otherwise.
        if (markingInfo == null) {
            // 12 marks the two defaulted constructor arguments
            result = new HighlightResult(controller.pendingResult == null ? HighlightResult.HighlightWay.ADD : HighlightResult.HighlightWay.CHANGE,
                    HighlightResult.HighlightType.INVALID, null, false, newBlock, 12);
            controller.highlightText.error("高亮标记结果为：" + result
                    + "，reason：markingInfo为空，newBlock=" + newBlock);
        } else {
            HighlightBlock lastBlock = controller.pendingResult;
            List<RangeSpanRenderer> markingLines = markingInfo.selectedLines;
            // Marking that selected no lines is also INVALID, with the same ADD or CHANGE choice.
            if (markingLines == null || markingLines.isEmpty()) {
                if (lastBlock == null) {
                    result = new HighlightResult(HighlightResult.HighlightWay.ADD, HighlightResult.HighlightType.INVALID, null, false, newBlock, 12);
                } else {
                    result = new HighlightResult(HighlightResult.HighlightWay.CHANGE, HighlightResult.HighlightType.INVALID, null, false, newBlock, 12);
                }
            } else {
                List<RangeSpanRenderer> visibleLines = ShareUtils.findVisibleLines(newBlock, controller.client);
                // Short-circuit keeps lastBlock non-null when its markingInfo is read, since
                // newBlock is never null.
                boolean sameBlock = Intrinsics.areEqual(lastBlock, newBlock) && lastBlock.markingInfo != null;
                HighlightResult.HighlightWay changeType = lastBlock == null ? HighlightResult.HighlightWay.ADD : HighlightResult.HighlightWay.CHANGE;
                // No visible lines gives OUT_SCREEN, but line rectangles are still collected for
                // the caller.
                if (visibleLines.isEmpty()) {
                    result = new HighlightResult(changeType, HighlightResult.HighlightType.OUT_SCREEN,
                            ShareUtils.collectLineRects(markingLines, controller.client, controller.framePager), sameBlock, newBlock);
                } else {
                    RangeSpanRenderer firstLine = CollectionsKt.first(markingLines);
                    RangeSpanRenderer lastLine = CollectionsKt.last(markingLines);
                    // Lines on pages 3 and 4 give CROSS_SCREEN; first and last both on page 3 give
                    // IN_SCREEN.
                    HighlightResult.HighlightType screenState = firstLine.pageData.index != lastLine.pageData.index
                            ? HighlightResult.HighlightType.CROSS_SCREEN
                            : HighlightResult.HighlightType.IN_SCREEN;
                    result = new HighlightResult(changeType, screenState,
                            ShareUtils.collectLineRects(markingLines, controller.client, controller.framePager), sameBlock, newBlock);
                }
            }
            // An INVALID result leaves pendingResult unchanged and skips the redraw.
            if (result.type == HighlightResult.HighlightType.INVALID) {
                controller.highlightText.error("高亮标记结果为：" + result
                        + "，reason：checkBlockCrossScreen is INVALID");
            } else {
                AbstractPageController pageController = controller.framePager.getController();
                if (pageController != null) {
                    pageController.invalidate();
                }
                // Set after the redraw request so that later calls treat this block as the
                // previous one.
                controller.pendingResult = newBlock;
                controller.highlightText.debug("高亮标记结果为：" + result + "，invalidate=true");
            }
        }

        // Run after pendingResult may have changed, so the visibility flag reflects the new block.
        notifyUserVisibleChanged();

        HighlightTrigger matched = null;
        // Entries are sorted high to low, so the highest-priority matching interceptor wins.
        for (Pair<Integer, HighlightTrigger> intercept : this.forwardInterceptors) {
            if (intercept.getSecond().shouldIntercept(this.client, result)) {
                matched = intercept.getSecond();
                break;
            }
        }
        boolean intercepted = matched != null;
        String tag;
        // No match, or a match without a tag, both yield an empty tag.
        if (matched == null || (tag = matched.getInterceptTag()) == null) {
            tag = "";
        }
        // The callback hears only changes: a second call with the same flag and tag logs nothing
        // and skips onInterceptStateChanged.
        if (!Intrinsics.areEqual(intercepted, this.interceptActive) || !Intrinsics.areEqual(tag, this.interceptTag)) {
            this.markingHelper.warn("changeInterceptState, intercept=" + intercepted + ", interceptTag=" + tag);
            this.interceptActive = intercepted;
            this.interceptTag = tag;

            HighlightHost.HighlightCallback cb = this.callback;
            if (cb != null) cb.onInterceptStateChanged(intercepted, tag);
        }

        // A match blocks the turn only for NONE; with JUMP, from onResume or remarkCallback, the
        // turn still happens when pend is true.
        if (matched != null && type == PageTurner.ForceType.NONE) {
            this.markingHelper.debug(AppUtils.newBuilderWithText("触发翻页拦截，intercept=").append(matched.getInterceptTag()).toString());
            this.remarkManager.cancelTurn();
        } else if (pend) {
            this.remarkManager.turnTo(result, this.backwardInterceptors, type);
        }
        return result;
    }

    public final void notifyUserVisibleChanged() {
        // Visible when ShareUtils finds a share target for the marked block, or when no renderers
        // are loaded yet but a block is marked.
        boolean bool = ShareUtils.hasShareTarget(this.highlightManager.pendingResult, this.client) ||
                (this.client.pageRenderers.getRenderers().isEmpty() &&
                this.highlightManager.pendingResult != null);

        // Unchanged values are not reported, which keeps onToggle from repeating.
        if (Intrinsics.areEqual(bool, this.userVisible)) return;
        // A change to false is dropped while not started, but a change to true is reported even
        // then.
        if (!bool && !started) return;

        this.markingHelper.warn(AppUtils.concatBoolean("changeUserVisible, userVisible=", bool));
        this.userVisible = bool;

        HighlightHost.HighlightCallback cb = this.callback;
        if (cb != null) cb.onToggle(bool);
    }

    public final class PageSelectedListener extends FramePager.OnPageChangeListener {
        @Override
        public void onPageSelected(PageViewLayout pageLayout, int position) {
            // Skipped during automatic turns; turnPageCallback refreshes visibility once
            // TurnPageHelper reports a turn.
            if (!SpeechFollowService.this.remarkManager.getPageTurner().isAutoTurning()) notifyUserVisibleChanged();
        }
    }

    public final class RepagingEventListener implements app.reader.dispatch.Listener<ReaderSettingsHolder> {
        @Override
        public void onEvent(ReaderSettingsHolder t) {
            ReaderSettingsHolder holder = t;

            // Settings are kept so the matching ChapterUnloadListener event can resume the service
            // after repaging.
            chapterLayout = holder.settings;
            // Any turn in progress is cancelled before pausing, because page positions will
            // change.
            SpeechFollowService.this.remarkManager.cancelTurn();
            pause(TriggerSource.REPAGING, "");
        }
    }

    public final class ChapterUnloadListener implements app.reader.dispatch.Listener<TimedPageArgs> {
        @Override
        public void onEvent(TimedPageArgs t) {
            TimedPageArgs args = t;

            // Only the event for the stored settings resumes, and only if still paused; the stored
            // settings are then cleared so a later event cannot resume again.
            if (Intrinsics.areEqual(SpeechFollowService.this.chapterLayout, args.view)) {
                if (SpeechFollowService.this.paused) {
                    resume(TriggerSource.REPAGING, "");
                }
                chapterLayout = null;
            }

            // Visibility is not recomputed while the pager is scrolling.
            if (!SpeechFollowService.this.pager.isScrolling()) notifyUserVisibleChanged();
        }
    }

    public final class ReaderActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Stays ON_ANY until the reader activity reports its first lifecycle event.
         */
        public Lifecycle.Event event = Lifecycle.Event.ON_ANY;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Callbacks fire for every activity in the app; only the reader's own activity updates
            // the state.
            if (!Intrinsics.areEqual(SpeechFollowService.this.client.activity, activity)) return;

            setReaderActivityStatus(Lifecycle.Event.ON_CREATE);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (!Intrinsics.areEqual(SpeechFollowService.this.client.activity, activity)) return;

            setReaderActivityStatus(Lifecycle.Event.ON_START);
            if (started && paused) {
                // Resumes only a started and paused service, with APP_BACKGROUND as the source
                // when startedCount equals 1 and ON_ACTIVITY_STOP otherwise.
                resume(ActivityState.startedCount == 1 ? TriggerSource.APP_BACKGROUND : TriggerSource.ON_ACTIVITY_STOP, "");
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (!Intrinsics.areEqual(SpeechFollowService.this.client.activity, activity)) return;

            setReaderActivityStatus(Lifecycle.Event.ON_RESUME);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (!Intrinsics.areEqual(SpeechFollowService.this.client.activity, activity)) return;

            setReaderActivityStatus(Lifecycle.Event.ON_PAUSE);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (!Intrinsics.areEqual(SpeechFollowService.this.client.activity, activity)) return;

            setReaderActivityStatus(Lifecycle.Event.ON_STOP);
            if (started && !paused) {
                // Pauses only a started and running service, with APP_BACKGROUND as the source
                // when startedCount is 0 and ON_ACTIVITY_STOP otherwise.
                pause(ActivityState.startedCount == 0 ? TriggerSource.APP_BACKGROUND : TriggerSource.ON_ACTIVITY_STOP, "");
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (!Intrinsics.areEqual(SpeechFollowService.this.client.activity, activity)) return;

            setReaderActivityStatus(Lifecycle.Event.ON_DESTROY);
        }

        /**
         * Only records the event; onStart is the only reader of it shown here.
         */
        public final void setReaderActivityStatus(Lifecycle.Event status) {
            this.event = status;
        }
    }

    public SpeechFollowService(ReaderClient client, FramePager pager, HighlightHost.ColorProvider provider) {
        super("SpeechFollowService", client);
        this.pager = pager;

        // Built first because later steps and all listeners log through it.
        this.markingHelper = new Logger2(this.tag, client.readerConfig.isDarkMode());

        this.pageListener = new PageSelectedListener();
        this.repagingListener = new RepagingEventListener();
        this.chapterUnloadListener = new ChapterUnloadListener();
        // Created before registration below, so the Application never receives a null callback
        // object.
        this.lifecycleCallbacks = new ReaderActivityLifecycleCallbacks();

        this.highlightManager = new HighlightController(this.client, pager, provider);
        this.remarkManager = new TurnPageHelper(client, pager);

        this.forwardInterceptors = new ArrayList<>();
        this.backwardInterceptors = new ArrayList<>();

        this.interceptTag = "";

        WeakReference<Context> contextRef = ActivityState.appContext;
        Context context;
        Context applicationContext;
        if (contextRef != null && (context = contextRef.get()) != null) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = null;
        }
        Application application = applicationContext instanceof Application ? (Application) applicationContext : null;
        if (application != null) application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);

        // TurnPageHelper re-marks through markHighlight with JUMP, so forward interceptors cannot
        // cancel that turn.
        this.remarkManager.remarkCallback = (chapterId, block) -> {
            markHighlight(chapterId, block, PageTurner.ForceType.JUMP);
            return Unit.INSTANCE;
        };
        // After each page turn reported by TurnPageHelper, visibility is recomputed, covering the
        // turns PageSelectedListener skips.
        this.remarkManager.turnPageCallback = it -> {
            notifyUserVisibleChanged();
            return Unit.INSTANCE;
        };
    }
}
