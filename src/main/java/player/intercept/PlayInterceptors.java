/*
 * Process-wide registry and gate for play transitions. Static lists hold the start-play,
 * auto-play-next and manual-change interceptors and the state listeners, and the singleton
 * instance runs them. Each intercept method resets every interceptor of its kind, then polls every
 * one and reports the combined result to every state listener. It runs the caller's runnable only
 * when none of them intercepted; auto-play-next also needs a next item to exist.
 * doManualChangeChapter puts a tip stage in front: it queues the interceptors' tips and defers the
 * manual-change check until the queue is dismissed, and the tip callbacks in this package lead
 * back into these same methods.
 */
package player.intercept;

import java.util.Iterator;

import common.collection.ItemList;
import app.image.TaggedLogger;
import app.play.manager.PlayManager;
import player.core.tip.TipManager;
import player.core.tip.model.PlayTipInfo;
import player.core.tip.model.TipDismissCallback;
import player.core.tip.model.TipQueue;
import kotlin.jvm.internal.Intrinsics;

public final class PlayInterceptors {

    /**
     * Singleton that the tip callbacks in this package call into; the state its methods use lives
     * in the static lists below.
     */
    public static final PlayInterceptors instance = new PlayInterceptors();
    public static final TaggedLogger logger = new TaggedLogger("PlayInterceptorHandler");

    public static final ItemList<StartPlayInterceptor> startPlayInterceptors = new ItemList<>();

    public static final ItemList<AutoPlayNextInterceptor> autoPlayNextInterceptors = new ItemList<>();
    /** The auto-play-next interceptors under the name the global player adds to. */
    public static final ItemList<AutoPlayNextInterceptor> interceptors = autoPlayNextInterceptors;

    public static final ItemList<ManualChangeInterceptor> manualChangeInterceptors = new ItemList<>();

    public static final ItemList<ChapterTipProvider> chapterTipProviders = new ItemList<>();

    public static final ItemList<ResumePlayInterceptor> resumePlayInterceptors = new ItemList<>();

    public static final ItemList<InterceptorStateListener> stateListeners = new ItemList<>();

    /**
     * Resets run as a separate pass, so every interceptor is reset before the first
     * shouldIntercept call.
     */
    public final void interceptManualChange(Runnable runnable) {
        Iterator resetIterator = manualChangeInterceptors.iterator();

        while (resetIterator.hasNext()) {
            ManualChangeInterceptor each = (ManualChangeInterceptor) resetIterator.next();
            each.reset();
        }

        // There is no short-circuit: every interceptor is polled, and each one that intercepts is
        // logged, even after the first hit.
        boolean intercepted = false;
        Iterator interceptIterator = manualChangeInterceptors.iterator();

        while (interceptIterator.hasNext()) {
            ManualChangeInterceptor each = (ManualChangeInterceptor) interceptIterator.next();
            if (each.shouldIntercept()) {
                Intrinsics.checkExpressionValueIsNotNull(each, "each");
                logger.log(4, "interceptManualChange by: " + each.getName());
                intercepted = true;
            }
        }

        // Listeners hear the result before the runnable runs, whether or not the runnable is
        // blocked.
        Iterator listenerIterator = stateListeners.iterator();

        while (listenerIterator.hasNext()) {
            InterceptorStateListener each2 = (InterceptorStateListener) listenerIterator.next();
            each2.onManualChangeResult(intercepted);
        }

        // A null runnable still goes through reset, polling and listener notification; only the
        // run itself is skipped.
        if (!intercepted && runnable != null) {
            runnable.run();
        }

    }

    /**
     * Same reset, poll, notify and run sequence as interceptManualChange, gated on PlayManager
     * reporting a next item.
     */
    public final void interceptAutoPlayNext(Runnable runnable) {
        Iterator resetIterator = autoPlayNextInterceptors.iterator();

        while (resetIterator.hasNext()) {
            AutoPlayNextInterceptor each = (AutoPlayNextInterceptor) resetIterator.next();
            each.reset();
        }

        // When hasNext is false, the interceptors are still reset, but none is polled, no
        // listener is told, and the runnable never runs.
        if (((PlayManager) PlayManager.getInstance()).hasNext()) {
            boolean intercepted = false;
            Iterator interceptIterator = autoPlayNextInterceptors.iterator();

            while (interceptIterator.hasNext()) {
                AutoPlayNextInterceptor each = (AutoPlayNextInterceptor) interceptIterator.next();
                if (each.shouldIntercept()) {
                    Intrinsics.checkExpressionValueIsNotNull(each, "each");
                    logger.log(4, "interceptAutoPlayNext by: " + each.getName());
                    intercepted = true;
                }
            }

            Iterator listenerIterator = stateListeners.iterator();

            while (listenerIterator.hasNext()) {
                InterceptorStateListener listener = (InterceptorStateListener) listenerIterator.next();
                listener.onAutoPlayNextResult(intercepted);
            }

            if (!intercepted && runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Same sequence for starting playback, with no extra gate. With an empty startPlayInterceptors
     * list the result is false, and the runnable runs at once.
     */
    public final void interceptStartPlay(Runnable runnable) {
        Iterator resetIterator = startPlayInterceptors.iterator();

        while (resetIterator.hasNext()) {
            StartPlayInterceptor each = (StartPlayInterceptor) resetIterator.next();
            each.reset();
        }

        boolean intercepted = false;
        Iterator interceptIterator = startPlayInterceptors.iterator();

        while (interceptIterator.hasNext()) {
            StartPlayInterceptor each = (StartPlayInterceptor) interceptIterator.next();
            if (each.shouldIntercept()) {
                Intrinsics.checkExpressionValueIsNotNull(each, "each");
                logger.log(4, "interceptStartPlay by: " + each.getName());
                intercepted = true;
            }
        }

        Iterator listenerIterator = stateListeners.iterator();

        while (listenerIterator.hasNext()) {
            InterceptorStateListener listener = (InterceptorStateListener) listenerIterator.next();
            listener.onStartPlayResult(intercepted);
        }

        if (!intercepted && runnable != null) {
            runnable.run();
        }
    }

    // Shows the collected tips first and runs the manual change interceptors once they are dismissed.
    public final void doManualChangeChapter(final Runnable runnable) {
        // A fresh queue is made on each call, so tips from earlier calls are not carried over.
        TipQueue queue = new TipQueue();
        // onPrepare goes to every listener before any tip is gathered, even when no tip ends up
        // shown.
        Iterator prepareIterator = stateListeners.iterator();

        while (prepareIterator.hasNext()) {
            InterceptorStateListener each = (InterceptorStateListener) prepareIterator.next();
            each.onPrepare();
        }

        logger.log(4, "doManualChangeChapterInterceptors: manualChangeInterceptors size = " + manualChangeInterceptors.size());
        boolean shouldIntercept = false;
        // While a tip is already showing, no tips are gathered and the flow goes straight to
        // interceptManualChange.
        if (!TipManager.isShowing()) {
            Iterator interceptorIterator = manualChangeInterceptors.iterator();

            while (interceptorIterator.hasNext()) {
                ManualChangeInterceptor interceptor = (ManualChangeInterceptor) interceptorIterator.next();
                Intrinsics.checkExpressionValueIsNotNull(interceptor, "each");
                // Every interceptor with a non-null tip adds it, so several tips can queue up in
                // iteration order.
                PlayTipInfo tip = interceptor.getTip();
                if (tip != null) {
                    queue.add(tip);
                    shouldIntercept = true;
                    logger.log(4, "playManualChangeChapterTip: " + interceptor.getName());
                }
            }
        }

        if (shouldIntercept) {
            // Finish and cancel both lead to the same check, so dismissing the tips does not drop
            // the change request; the request still has to pass shouldIntercept.
            queue.dismissCallback = (TipDismissCallback) (new TipDismissCallback() {
                public void onCancel() {
                    instance.interceptManualChange(runnable);
                }

                public void onFinish() {
                    instance.interceptManualChange(runnable);
                }
            });
            // From here on, whether the runnable runs depends on the dismiss callback set above.
            queue.show();
        } else {
            // With no tips to show, the interceptors are checked at once.
            this.interceptManualChange(runnable);
        }

    }
}
