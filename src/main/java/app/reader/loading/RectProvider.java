/*
 * Computes and caches the rectangle that pages are drawn in: the frame pager's size minus the
 * reader style's insets. getContentRect fills the rectangle lazily once the pager has a measured
 * size. If the pager has no size yet, it starts a main-looper handler that polls every 5 ms and
 * waits up to 100 ms on a latch the handler releases. The rectangle is cleared and recomputed when
 * the page-turn mode moves between the two mode groups. attachReader must run before use, and
 * onDestroy detaches the reader and stops polling.
 */
package app.reader.loading;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.CallSuper;

import reader.ReaderClient;
import app.reader.api.Lifecycle2;
import app.reader.api.ReaderHost;
import app.reader.api.ReaderStyle;
import app.reader.dispatch.Filter;
import app.reader.dispatch.ObserverDispatcher;
import app.reader.util.PageTurnModeUtils;
import app.share.util.ShareUtils;

import com.belnevio.reader.lib.drawlevel.view.PageViewLayout;
import com.belnevio.reader.lib.pager.FramePager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class RectProvider implements Lifecycle2, ReaderHost {
    public ReaderClient pager;
    public int pageTurnMode;
    /**
     * Created with a count of one and never replaced, so after the first release every later wait
     * returns at once.
     */
    public CountDownLatch layoutLatch = new CountDownLatch(1);
    // 轮询 framePager 是否已测量出宽高，测量完成后放行等待中的 getContentRect
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean isFramePagerValid = false;
            if (pager != null) {
                final View view = pager.frameController.getCurrentPageView();
                if (view != null && view.getParent() instanceof FramePager) {
                    FramePager framePager = (FramePager) view.getParent();
                    if (framePager.getMeasuredWidth() > 0 && framePager.getMeasuredHeight() > 0) {
                        isFramePagerValid = true;
                    }
                }
            }
            if (isFramePagerValid) {
                ShareUtils.logReaderLevel(Log.INFO, "DefaultRectProvider", "framePager已有宽高，等待结束");
                layoutLatch.countDown();
                // Drops any poll still queued once the size is known.
                handler.removeMessages(1);
            } else {
                ShareUtils.logReaderLevel(Log.INFO, "DefaultRectProvider", "等待获取framePager的宽高，耗时5s");
                // Reposts itself after 5 ms until the pager is measured or the messages are
                // removed.
                handler.sendEmptyMessageDelayed(1, 5);
            }
        }
    };
    public final Rect contentRect = new Rect();
    public final ObserverDispatcher<Rect> rectCache = new ObserverDispatcher<Rect>(new ContentRectFilter(this));

    public final void layoutRect(int framePagerWidth, int framePagerHeight) {
        ReaderStyle style = pager.style;
        final int paddingTop = style.getPaddingTop();
        final int paddingBottom = style.getMarginRight();
        final int paddingLeft = style.getMarginTop();
        final int paddingRight = style.getPaddingRight();

        // Starts from the full pager bounds. For example, a 1080 by 1920 pager with left and right
        // insets of 40 yields left 40 and right 1040.
        contentRect.set(0, 0, framePagerWidth, framePagerHeight);
        // Vertical scrolling keeps the full height and trims only the sides. Paged modes also trim
        // top and bottom, then push the top down by the concave height.
        if (style.isVerticalScroll()) {
            contentRect.set(contentRect.left + paddingLeft, contentRect.top,
                    contentRect.right - paddingRight, contentRect.bottom);
        } else {
            contentRect.set(contentRect.left + paddingLeft, contentRect.top + paddingTop,
                    contentRect.right - paddingRight, contentRect.bottom - paddingBottom);
            contentRect.top += style.getConcaveHeight();
        }
    }

    /** getContentRect under the name the chapter-end processors read the page's rect by. */
    public Rect getRect() {
        return getContentRect();
    }

    public Rect getContentRect() {
        // Without an attached, live reader the cached rectangle is returned unchanged, possibly
        // empty.
        if (pager == null || pager.released) {
            return contentRect;
        }
        if (contentRect.isEmpty()) {
            final View view = pager.frameController.getCurrentPageView();
            if (view != null && view.getParent() instanceof FramePager) {
                FramePager framePager = (FramePager) view.getParent();
                if (framePager.getMeasuredWidth() > 0 && framePager.getMeasuredHeight() > 0) {
                    layoutRect(framePager.getMeasuredWidth(), framePager.getMeasuredHeight());
                } else {
                    try {
                        ShareUtils.logReaderLevel(Log.INFO, "DefaultRectProvider", "获取不到framePager的宽高，等待一下");
                        // Waits at most 100 ms for the handler to see a measured pager. On timeout
                        // the rectangle stays empty and the fallback below is tried.
                        handler.sendEmptyMessage(1);
                        layoutLatch.await(100, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        ShareUtils.logReaderLevel(Log.ERROR, "DefaultRectProvider", Log.getStackTraceString(e));
                    }
                }
            }
        }
        // 翻页模式切换到另一组时，contentRect 需要重新计算
        if ((PageTurnModeUtils.isFirstGroup(pageTurnMode) && PageTurnModeUtils.isSecondGroup(pager.style.getPageTurnMode())) || (PageTurnModeUtils.isSecondGroup(pageTurnMode) && PageTurnModeUtils.isFirstGroup(pager.style.getPageTurnMode()))) {
            pageTurnMode = pager.style.getPageTurnMode();
            contentRect.setEmpty();
        }

        // The fallback uses the pager's laid-out width and height rather than its measured size,
        // and runs only when the current view is a PageViewLayout.
        if (contentRect.isEmpty()) {
            View view = pager.frameController.getCurrentPageView();
            if (view instanceof PageViewLayout) {
                View parent = (View) view.getParent();
                if (parent instanceof FramePager) {
                    layoutRect(parent.getWidth(), parent.getHeight());
                }
            }
            ShareUtils.logReaderLevel(Log.INFO, "DefaultRectProvider", "content rect:%s", contentRect.toString());
        }
        return contentRect;
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // Listeners and pending polls are cleared before the reader is dropped, so the handler
        // stops working against a released pager.
        rectCache.listeners.clear();
        handler.removeMessages(1);
        pager = null;
    }

    @Override
    public void attachReader(ReaderClient pager) {
        this.pager = pager;
        // Records the starting page-turn mode so getContentRect can detect a later switch between
        // mode groups.
        this.pageTurnMode = pager.style.getPageTurnMode();
    }

    /**
     * Pages are laid out as one vertical strip in the scroll modes.
     */
    public boolean isVertical() {
        return pager != null && pager.readerConfig.isVerticalScroll();
    }

    /**
     * Laid-out chapters are kept and reused while the content rect stays the same.
     */
    public boolean isLayoutCacheEnabled() {
        return true;
    }
}
