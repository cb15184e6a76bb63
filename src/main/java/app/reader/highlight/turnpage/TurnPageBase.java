/*
 * Shared base for page turners. It holds the reader client, pager and logger, stores the two
 * callbacks subclasses report through, and offers two helpers. dispatchIntercept asks intercept
 * triggers in list order and stops at the first that claims the highlight. notifyTurnPage sends a
 * turn outcome to the animation callback. It does so at once when the reader style syncs turns;
 * otherwise a success waits for the next event received by a one-shot listener. Both callbacks are
 * optional, and outcomes are dropped when none is set.
 */
package app.reader.highlight.turnpage;

import reader.ReaderClient;
import reader.args.TimedPageArgs;
import app.reader.api.ReaderStyle;
import app.reader.dispatch.Listener;
import reader.marking.span.TargetTextBlock;
import app.reader.highlight.HighlightTrigger;
import app.reader.highlight.bean.HighlightResult;
import app.logging2.Logger2;
import com.belnevio.reader.lib.pager.FramePager;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class TurnPageBase implements PageTurner {
    public final ReaderClient client;
    public final FramePager framePager;
    public final Logger2 log;
    /**
     * Set through setAnimationListener; while null, turn outcomes are discarded.
     */
    public Function1<? super Boolean, Unit> turnPageCallback;

    public Function2<? super String, ? super TargetTextBlock, Unit> remarkCallback;

    public TurnPageBase(ReaderClient client2, FramePager framePager2, Logger2 log2) {
        Intrinsics.checkNotNullParameter(client2, "client");
        Intrinsics.checkNotNullParameter(framePager2, "framePager");
        Intrinsics.checkNotNullParameter(log2, "log");
        this.client = client2;
        this.framePager = framePager2;
        this.log = log2;
    }

    @Override
    public final void setChapterListener(Function2<? super String, ? super TargetTextBlock, Unit> function2) {
        Intrinsics.checkNotNullParameter(function2, "remarkCallback");
        this.remarkCallback = function2;
    }

    @Override
    public final void setAnimationListener(Function1<? super Boolean, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "turnPageCallback");
        this.turnPageCallback = function1;
    }

    /**
     * Returns true at the first trigger whose intercept is true and logs that trigger's class; an
     * empty list, or no trigger claiming it, returns false. The Integer in each pair is not
     * consulted, so priority comes only from list order.
     */
    public final boolean dispatchIntercept(List<? extends Pair<Integer, ? extends HighlightTrigger>> list, HighlightResult highlightResult) {
        Intrinsics.checkNotNullParameter(list, "intercept");
        Intrinsics.checkNotNullParameter(highlightResult, "highlightResult");
        boolean handled = false;
        for (Pair<Integer, ? extends HighlightTrigger> pair : list) {
            handled |= pair.getSecond().intercept(client, highlightResult);
            if (handled) {
                StringBuilder userVar = new StringBuilder("触发翻页中拦截，拦截类=");
                userVar.append(pair.getSecond().getClass());
                log.warn(userVar.toString());
                return handled;
            }
        }
        return handled;
    }

    public final void notifyTurnPage(boolean z) {
        ReaderStyle style = this.client.readerConfig;
        Intrinsics.checkNotNullExpressionValue(style, "client.readerConfig");
        // In synchronous mode both outcomes are reported immediately, without the dispatcher.
        if (style.isSyncTurnPage()) {
            Function1<? super Boolean, Unit> function1 = this.turnPageCallback;
            if (function1 != null) {
                function1.invoke(Boolean.valueOf(z));
                return;
            }
            return;
        }
        if (z) {
            // Report success once, when the next task-end event arrives.
            this.client.dispatcher.register(new Listener() {
                @Override
                public void onEvent(Object obj) {
                    Intrinsics.checkNotNullParameter((TimedPageArgs) obj, "taskEndArgs");
                    // Unregistering first makes this a one-shot listener, so each successful
                    // asynchronous turn produces at most one report.
                    TurnPageBase.this.client.dispatcher.unregister(this);
                    Function1<? super Boolean, Unit> callback = TurnPageBase.this.turnPageCallback;
                    if (callback != null) {
                        callback.invoke(Boolean.TRUE);
                    }
                }
            });
            return;
        }
        // In asynchronous mode a failed turn reports false without waiting.
        Function1<? super Boolean, Unit> function12 = this.turnPageCallback;
        if (function12 != null) {
            function12.invoke(false);
        }
    }
}
