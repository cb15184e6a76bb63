/*
 * Tracks whether the user has interfered with paging during a highlight run and reports it through
 * highlight() and isEnabled(). Pager state changes, chapter-change events and user-turn events
 * cancel the TurnPageHelper and set turnPending. Idle pager or scroll states set turnAllowed.
 * highlight() clears turnPending only when the block is on the current page and turnAllowed is
 * true, then returns the flag. service and turnPageHelper must be assigned before any registered
 * pager state or dispatcher event fires, because those listeners read them through throwing
 * getters.
 */
package app.reader.highlight.intercept;

import app.share.util.ShareUtils;
import reader.ReaderClient;
import reader.args.ChapterChangedArgs;
import reader.args.TurnPageByUserArgs;
import app.reader.dispatch.Listener;
import reader.transition.NoneChangeType;
import app.reader.service.ServiceController;
import app.reader.highlight.HighlightTrigger;
import app.reader.highlight.bean.HighlightResult;
import app.reader.highlight.turnpage.TurnPageHelper;
import com.belnevio.reader.lib.pager.FramePager;
import kotlin.jvm.internal.Intrinsics;

public final class UserTurnEventIntercept extends HighlightTrigger {
    public final FramePager pager;
    public final ReaderClient client;
    public ServiceController service;
    public TurnPageHelper turnPageHelper;
    /**
     * Raised by user interaction or a chapter reload; cleared only by highlight() or onDetach.
     */
    public boolean turnPending;
    public final PageStateListener pageStateListener;
    public final PageLoadListener pageLoadListener;
    public final PageSettleListener pageSettleListener;
    public final FramePager.ScrollListener scrollListener;
    /**
     * Starts true and returns to true when the pager or scroll reaches state 0. Chapter-change and
     * user-turn events reset it to false, but pager state 1 does not.
     */
    public boolean turnAllowed;

    public final class PageLoadListener implements Listener {
        @Override
        public void onEvent(Object obj) {
            ChapterChangedArgs args = (ChapterChangedArgs) obj;
            Intrinsics.checkNotNullParameter(args, "args");
            // Only chapter changes whose source is a NoneChangeType count, and only while the
            // service is started.
            if ((args.source instanceof NoneChangeType) && UserTurnEventIntercept.this.getService().isStarted()) {
                UserTurnEventIntercept.this.getTurnPageHelper().cancel();
                UserTurnEventIntercept.this.turnPending = true;
                UserTurnEventIntercept.this.turnAllowed = false;
            }
        }
    }

    public final class PageSettleListener implements Listener {
        @Override
        public void onEvent(Object obj) {
            TurnPageByUserArgs args = (TurnPageByUserArgs) obj;
            Intrinsics.checkNotNullParameter(args, "");
            // In vertical scroll mode user turns are ignored here; the scroll and state listeners
            // still track activity.
            if (UserTurnEventIntercept.this.getService().isStarted() && !UserTurnEventIntercept.this.pager.isVerticalScroll()) {
                UserTurnEventIntercept.this.getTurnPageHelper().cancel();
                UserTurnEventIntercept.this.turnPending = true;
                UserTurnEventIntercept.this.turnAllowed = false;
            }
        }
    }

    @Override
    public String getKey() {
        return "UserTurnEventIntercept";
    }

    @Override
    public boolean isEnabled() {
        return this.turnPending;
    }

    public final class PageStateListener extends FramePager.StateListener {
        public PageStateListener() {
        }

        @Override
        public void onStateChanged(int i) {
            if (UserTurnEventIntercept.this.getService().isStarted()) {
                // Example: a drag enters state 1, which cancels the helper and sets turnPending.
                // Back in state 0, turnAllowed becomes true, and the next highlight on the current
                // page clears turnPending. Other state values change nothing.
                if (i == 0) {
                    UserTurnEventIntercept.this.turnAllowed = true;
                }
                if (i == 1) {
                    UserTurnEventIntercept.this.getTurnPageHelper().cancel();
                    UserTurnEventIntercept.this.turnPending = true;
                }
            }
        }
    }

    @Override
    public void onDetach() {
        FramePager framePager = this.pager;
        // Clearing turnPending makes isEnabled report false once detached.
        framePager.stateListeners.remove(pageStateListener);
        this.client.dispatcher.unregister(pageLoadListener);
        this.client.dispatcher.unregister(pageSettleListener);
        this.turnPending = false;
    }

    public final ServiceController getService() {
        ServiceController serviceController = this.service;
        if (serviceController != null) {
            return serviceController;
        }
        // Throws UninitializedPropertyAccessException when service was never assigned; the
        // following throw is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("service");
        throw null;
    }

    public final TurnPageHelper getTurnPageHelper() {
        TurnPageHelper turnPageHelper = this.turnPageHelper;
        if (turnPageHelper != null) {
            return turnPageHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("turnPageHelper");
        throw null;
    }

    @Override
    public boolean highlight(ReaderClient client2, HighlightResult highlightResult) {
        Intrinsics.checkNotNullParameter(client2, "client");
        Intrinsics.checkNotNullParameter(highlightResult, "highlightResult");
        // Example: after a drag turnPending is true. A highlight on another page keeps it true and
        // returns true. Once the pager is idle, a highlight on the current page clears it and
        // returns false.
        if (ShareUtils.isInCurrentPage(highlightResult.block, client2) && this.turnAllowed) {
            this.turnPending = false;
        }
        return this.turnPending;
    }

    public UserTurnEventIntercept(FramePager framePager, ReaderClient client2) {
        Intrinsics.checkNotNullParameter(framePager, "framePager");
        Intrinsics.checkNotNullParameter(client2, "client");
        this.pager = framePager;
        this.client = client2;
        this.pageStateListener = new PageStateListener();
        this.pageLoadListener = new PageLoadListener();
        this.pageSettleListener = new PageSettleListener();
        this.scrollListener = new FramePager.ScrollListener() {
            @Override
            public void onScrolled(float f) {
            }

            @Override
            public void onScrollStateChanged(int i) {
                // This runs regardless of service state, so an idle scroll re-allows turns even
                // before the service starts.
                if (i == 0) {
                    UserTurnEventIntercept.this.turnAllowed = true;
                }
            }
        };
        // turnPending starts false, so highlight() returns false until the first interruption.
        this.turnAllowed = true;
        if (!framePager.stateListeners.contains(pageStateListener)) {
            framePager.stateListeners.add(pageStateListener);
        }
        if (!framePager.scrollListeners.contains(scrollListener)) {
            framePager.scrollListeners.add(scrollListener);
        }
        // Registered here, so these dispatcher listeners stay active until onDetach unregisters
        // them.
        client2.dispatcher.register(pageLoadListener);
        client2.dispatcher.register(pageSettleListener);
    }
}
