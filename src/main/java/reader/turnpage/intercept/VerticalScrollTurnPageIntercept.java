/*
 * In vertical-scroll mode, blocks page turns while the frame pager is being dragged and releases
 * them once scrolling goes idle. The constructor registers an inner ScrollStateListener on the
 * pager, which writes the shared intercepted flag while the highlight host is started. highlight
 * only reports that flag, or false outside vertical scroll. onDetach removes the listener, which
 * otherwise stays in the pager's list.
 */
package reader.turnpage.intercept;

import app.image.LogUtils2;
import app.reader.chapter.ReaderConfig;
import reader.ReaderClient;
import app.reader.highlight.HighlightHost;
import app.reader.highlight.HighlightTrigger;
import app.reader.highlight.bean.HighlightResult;

import com.belnevio.reader.lib.pager.FramePager;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 垂直滚动翻页过程中的翻页控制：拖动时拦截，滚动停止后取消拦截
 */
public final class VerticalScrollTurnPageIntercept extends HighlightTrigger {
    public final HighlightHost service;
    public final FramePager framePager;
    public final ScrollStateListener scrollListener;
    public boolean intercepted;

    public VerticalScrollTurnPageIntercept(HighlightHost mService, FramePager framePager) {
        Intrinsics.checkNotNullParameter(mService, "mService");
        Intrinsics.checkNotNullParameter(framePager, "framePager");
        this.service = mService;
        this.framePager = framePager;
        this.scrollListener = new ScrollStateListener();

        if (!framePager.onScrollListeners.contains(scrollListener)) {
            framePager.onScrollListeners.add(scrollListener);
        }
    }

    @Override
    public boolean highlight(ReaderClient client, HighlightResult highlightResult) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(highlightResult, "highlightResult");
        // Returns false without clearing the flag, so isEnabled can still report true from an
        // earlier drag.
        if (!(client.readerConfig instanceof ReaderConfig && ((ReaderConfig) client.readerConfig).isVerticalScroll())) {
            return false;
        }
        return this.intercepted;
    }

    @Override
    public boolean isEnabled() {
        return this.intercepted;
    }

    @Override
    public void onDetach() {
        FramePager framePager = this.framePager;

        framePager.onScrollListeners.remove(this.scrollListener);
    }

    @NotNull
    @Override
    public String getKey() {
        return "VerticalScrollTurnPageIntercept";
    }

    /**
     * Non-static so it can read service and write the outer intercepted flag.
     */
    public final class ScrollStateListener extends FramePager.OnScrollListener {

        @Override
        public void onScrollStateChanged(int state) {
            // Events arriving while the host is stopped are ignored and leave the flag as it was.
            if (!service.isStarted()) {
                return;
            }
            // Only 0 (idle) and 1 (dragging) change the flag. Any other state leaves it set, so
            // interception lasts from the drag until idle arrives.
            if (state == 0) {
                LogUtils2.infoLogAlt("VerticalScrollTurnPageIntercept", "scroll state: SCROLL_STATE_IDLE, intercept cancel");
                intercepted = false;
            }

            if (state == 1) {
                LogUtils2.infoLogAlt("VerticalScrollTurnPageIntercept", "scroll state: SCROLL_STATE_DRAGGING, intercept");
                intercepted = true;
            }
        }
    }
}
