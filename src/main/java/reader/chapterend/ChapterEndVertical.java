/*
 * Snaps a vertical, reversed-scroll pager so that a chapter boundary does not rest mid-screen, and
 * records when a gesture reaches another chapter. findAdsorbentView picks the first visible page
 * whose chapter id differs from the first page seen, scanning the visible list from its start when
 * turning forward and from its end when turning back. adsorb then resets the snap state and starts
 * the shared scroller toward the pager's top or bottom edge, using the ten-percent thresholds to
 * choose. checkChapterBlock sets hasBlock when the two pages at the moving end belong to different
 * chapters, and the touch hooks clear or keep that flag around each gesture. needAdsorb is set by
 * findAdsorbentView and cleared only by adsorb, so the two must run in that order.
 */
package reader.chapterend;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.reader.scroll.AbstractPageController;
import app.share.util.ShareUtils;
import app.ui.screen.TrackingScroller;
import app.ui.screen.UiUtils;
import reader.page.data.PageData;

import com.belnevio.reader.lib.drawlevel.view.PageViewLayout;
import com.belnevio.reader.lib.pager.FramePager;

import java.util.List;

public class ChapterEndVertical {

    private static final String TAG = "ChapterEndVertical";
    /**
     * Read from the client settings once at construction; its reversed flag gates both
     * checkChapterBlock and adsorb, and its interpolator and duration drive every snap scroll.
     */
    public ScrollParams scrollParams;
    /**
     * Built here with the settings' interpolator; adsorb only starts scrolls on it, and nothing in
     * this class advances it.
     */
    public TrackingScroller scroller;
    public AbstractPageController controller;
    public FramePager pager;

    /**
     * Set true by checkChapterBlock on a chapter change and by onTouchUp while blocking; only
     * onInterceptDown clears it, and only when not blocking.
     */
    public boolean hasBlock;
    /**
     * Set by findAdsorbentView when the boundary page carries an error and must be snapped as a
     * whole; adsorb reads it to choose the error branch and then clears it, while resetAdsorb
     * leaves it untouched.
     */
    public boolean needAdsorb;
    public boolean adsorbing;
    public int adsorbStartY;
    /**
     * The page the latest adsorb call is snapping; resetAdsorb sets it back to null.
     */
    public PageViewLayout adsorbentView;
    public float downY;
    public boolean isTouchDown;
    public int unusedOffset;
    public boolean isBlocking;

    /**
     * Accumulated only for logging: resetAdsorb prints it and then zeroes it.
     */
    public int debugDeltaY;

    /**
     * Takes the controller from the pager, so the pager must already have one whose client
     * settings supply the scroll parameters.
     */
    public ChapterEndVertical(Context context, FramePager pager) {
        this.controller = pager.getController();
        this.pager = pager;
        this.scrollParams = this.controller.getClient().settings.getScrollParams();
        this.scroller = new TrackingScroller(context, this.scrollParams.interpolator);
    }

    /**
     * Returns the first page, in scan order, whose chapter id differs from the first page with
     * data, provided it overlaps the pager; views that are not PageViewLayout or have no page data
     * are skipped. Only that first differing page is tested: if it fails every position test the
     * result is null rather than a later page. While the first id read is empty, each following
     * page replaces it, so empty ids never count as a boundary.
     */
    public final PageViewLayout findAdsorbentView(boolean isTurningToNext) {
        List<View> childs = pager.getVisibleChildren();
        if (childs.isEmpty()) {
            return null;
        }

        String firstChapterId = "";
        // Forward turn: accept a page whose top or whose bottom lies in the half-open range from
        // pager top (excluded) to pager bottom (included).
        if (isTurningToNext) {
            for (View child : childs) {
                if (!(child instanceof PageViewLayout)) {
                    continue;
                }

                PageData pageData = ((PageViewLayout) child).getPageData();
                if (pageData == null) {
                    continue;
                }

                if (TextUtils.isEmpty(firstChapterId)) {
                    firstChapterId = pageData.chapterId;
                    continue;
                }

                if (!TextUtils.equals(firstChapterId, pageData.chapterId)) {
                    // With the pager spanning 0 to 2000, a page with top 1500 passes this test,
                    // and one from -300 to 400 passes the next.
                    if (child.getTop() <= pager.getBottom() &&
                            child.getTop() > pager.getTop()) {
                        return (PageViewLayout) child;
                    } else if (child.getBottom() > pager.getTop() &&
                            child.getBottom() <= pager.getBottom()) {
                        return (PageViewLayout) child;
                    } else if (pageData.hasError() &&
                            child.getBottom() <= pager.getBottom() &&
                            child.getTop() <= pager.getTop()) {
                        // 章末报错时，需要对整体吸附
                        needAdsorb = true;
                        return (PageViewLayout) child;
                    }
                    // A differing page that fails every test, such as -500 to 2500 with no error,
                    // gives no snap target.
                    return null;
                }
            }
        } else {
            // Backward turn mirrors the forward scan from the end of the list, with ranges from
            // pager top (included) to pager bottom (excluded), and an error page is accepted when
            // it starts at or below the pager top and reaches at least its bottom.
            for (int i = childs.size() - 1; i >= 0; i--) {
                View child = childs.get(i);
                if (!(child instanceof PageViewLayout)) {
                    continue;
                }

                PageData pageData = ((PageViewLayout) child).getPageData();
                if (pageData == null) {
                    continue;
                }

                if (TextUtils.isEmpty(firstChapterId)) {
                    firstChapterId = pageData.chapterId;
                    continue;
                }

                if (!TextUtils.equals(firstChapterId, pageData.chapterId)) {
                    if (child.getBottom() >= pager.getTop() &&
                            child.getBottom() < pager.getBottom()) {
                        return (PageViewLayout) child;
                    } else if (child.getTop() >= pager.getTop() &&
                            child.getTop() < pager.getBottom()) {
                        return (PageViewLayout) child;
                    } else if ((pageData.hasError() && child.getTop() >= pager.getTop()
                            && child.getBottom() >= pager.getBottom())) {
                        // Marks the error case so adsorb snaps the whole page instead of one edge.
                        needAdsorb = true;
                        return (PageViewLayout) child;
                    }
                    return null;
                }
            }
        }
        // Reached when every page with data shares one chapter id, or no page has data.
        return null;
    }

    // 垂直模式下吸附的阈值
    public final float getBottomThreshold() {
        // Ten percent of the pager height inside its bottom edge; top 0 and height 2000 give 1800.
        return pager.getBottom() - 0.1f * pager.getHeight();
    }

    public final float getTopThreshold() {
        // Mirror of the bottom threshold: top 0 and height 2000 give 200.
        return pager.getTop() + 0.1f * pager.getHeight();
    }

    public final void logDebug(String format, Object... args) {
        // Logs only when the client settings enable it; a format string that does not match its
        // arguments is caught and printed instead of thrown, so debug logging cannot break a
        // scroll.
        if (controller != null && controller.getClient() != null &&
                controller.getClient().settings.isLogEnabled()) {
            try {
                Log.d(TAG, String.format(format, args));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true when the two visible pages at the moving end come from different chapters, and
     * then also sets hasBlock; it never clears the flag. It answers false when scrolling is not
     * reversed or fewer than two pages are visible. Every visible child must be a PageViewLayout,
     * since each is cast without a check.
     */
    public boolean checkChapterBlock(boolean isTurningToNext) {
        if (!scrollParams.reversed) {
            return false;
        }
        List<View> childs = pager.getVisibleChildren();
        if (childs.size() <= 1) {
            logDebug("页面只有一页，说明不可能切章，不拦截");
            return false;
        }
        PageViewLayout targetChild = null;
        PageViewLayout boundaryChild = null;

        String targetId = null;
        String boundaryId = null;

        if (isTurningToNext) {
            // Forward: compares the last page with the one before it.
            int lastIndex = childs.size() - 1;

            targetChild = (PageViewLayout) childs.get(lastIndex);
            boundaryChild = (PageViewLayout) childs.get(lastIndex - 1);

            if (targetChild.getPageData() != null) {
                targetId = targetChild.getPageData().chapterId;
            }

            if (boundaryChild.getPageData() != null) {
                boundaryId = boundaryChild.getPageData().chapterId;
            }

            // Ids left null by missing page data compare equal, so two pages without data do not
            // block, while one missing id against a real one does.
            boolean block = !TextUtils.equals(targetId, boundaryId);
            if (block) {
                hasBlock = true;
            }
            logDebug("滑动到下一页，block:%b", block);
            return block;
        }

        // Backward: compares the first page with the second, the list's other end.
        targetChild = (PageViewLayout) childs.get(0);
        boundaryChild = (PageViewLayout) childs.get(1);
        if (targetChild.getPageData() != null) {
            targetId = targetChild.getPageData().chapterId;
        }

        if (boundaryChild.getPageData() != null) {
            boundaryId = boundaryChild.getPageData().chapterId;
        }

        boolean block = !TextUtils.equals(targetId, boundaryId);
        if (block) {
            hasBlock = true;
        }

        logDebug("滑动到上一页，block:%b", block);
        return block;
    }

    /**
     * adsorb and onTouchUp do nothing outside this mode, and onInterceptDown then leaves hasBlock
     * alone.
     */
    public final boolean isVerticalMode() {
        return UiUtils.isSecondGroup(pager.getPageTurnMode());
    }

    /**
     * Clears the per-snap state; needAdsorb is not cleared here, so the flag set by
     * findAdsorbentView survives the reset inside adsorb.
     */
    public final void resetAdsorb() {
        adsorbentView = null;
        adsorbing = false;
        adsorbStartY = 0;
        logDebug("debugTestDeltaY:%d", debugDeltaY);
        debugDeltaY = 0;
    }

    /**
     * Starts a snap scroll on the boundary page and returns true, or returns false with nothing
     * started when scrolling is not reversed, the mode is not vertical, deltaY is zero or no
     * boundary page is found. A negative deltaY means turning forward.
     */
    public boolean adsorb(int deltaY) {
        if (!scrollParams.reversed || !isVerticalMode() || deltaY == 0) {
            return false;
        }

        boolean isTurningToNext = deltaY < 0;
        PageViewLayout targetView = findAdsorbentView(isTurningToNext);
        if (targetView == null) {
            // 矫正时不应该出现findAdsorbentView为null的情况
            ShareUtils.logReaderLevel(Log.INFO, TAG, "adsorbent view is null");
            return false;
        }

        // Must come after findAdsorbentView: the error flag it just set still picks the branch
        // below.
        resetAdsorb();

        if (isTurningToNext) {
            if (needAdsorb) {
                // Error page, forward: the scroll starts from the page bottom.
                int startY = targetView.getBottom();
                adsorbentView = targetView;

                // view top 位于负一屏上方
                if (targetView.getTop() < pager.getTop() &&
                        targetView.getBottom() >= getBottomThreshold()) {
                    // With the pager 0 to 2000, a page from -500 to 1900 passes (1900 is at least
                    // 1800) and moves by -(2000 - 1900) = -100.
                    int bottomDy = Math.abs(pager.getBottom() - targetView.getBottom());

                    ShareUtils.logReaderLevel(Log.INFO, TAG, "吸底1 error status, startY: %d, dy: %d",
                            startY, bottomDy);

                    this.scroller.startScroll(0, startY, 0, -bottomDy, scrollParams.duration);
                } else {
                    // Otherwise the distance equals the page bottom, so a bottom of 1000 moves by
                    // 1000.
                    int topDy = targetView.getBottom();
                    ShareUtils.logReaderLevel(Log.INFO, TAG, "吸顶1 error status, startY: %d, dy: %d",
                            startY, topDy);

                    this.scroller.startScroll(0, startY, 0, topDy, scrollParams.duration);
                }
                // Consumed so the next call without an error page takes the normal branch.
                needAdsorb = false;
            } else {
                // Normal forward: the scroll starts from the page top.
                int startY = targetView.getTop();
                adsorbentView = targetView;

                if (targetView.getTop() <= getBottomThreshold()) {
                    // With the pager 0 to 2000, a top of 600 is at or above the 1800 threshold, so
                    // the distance is 600.
                    int topDy = Math.abs(targetView.getTop());
                    if (targetView.getHeight() < pager.getHeight() && targetView.getTop() < pager.getTop()) {
                        // 当前chapter_end高度没有一屏高，需要把被隐藏的部分移动出来
                        topDy = Math.abs(targetView.getBottom());
                    }
                    ShareUtils.logReaderLevel(Log.INFO, TAG, "吸顶1, startY: %d, dy: %d",
                            startY, topDy);
                    this.scroller.startScroll(0, startY, 0, topDy, scrollParams.duration);
                } else {
                    // A top of 1900 lies past the threshold, so the distance is 1900 - 2000 =
                    // -100.
                    int bottomDy = targetView.getTop() - pager.getBottom();
                    ShareUtils.logReaderLevel(Log.INFO, TAG, "吸底1, startY: %d, dy: %d",
                            startY, bottomDy);
                    this.scroller.startScroll(0, startY, 0, bottomDy, scrollParams.duration);
                }
            }

        } else {
            if (needAdsorb) {
                // Error page, backward: the scroll starts from the page top.
                int startY = targetView.getTop();
                adsorbentView = targetView;

                if (targetView.getBottom() > pager.getBottom() &&
                        targetView.getTop() <= getTopThreshold()) {
                    // A page from 150 to 2300 passes (150 is at most 200) and moves by 150.
                    int topDy = targetView.getTop();
                    ShareUtils.logReaderLevel(Log.INFO, TAG, "吸顶2 error status, startY: %d, dy: %d",
                            startY, topDy);
                    this.scroller.startScroll(0, startY, 0, topDy, scrollParams.duration);
                } else {
                    // Otherwise the top moves by minus the gap to the pager bottom; a top of 400
                    // gives -1600.
                    int bottomDy = pager.getBottom() - targetView.getTop();

                    ShareUtils.logReaderLevel(Log.INFO, TAG, "吸底2 error status, startY: %d, dy: %d",
                            startY, bottomDy);
                    this.scroller.startScroll(0, startY, 0, -bottomDy, scrollParams.duration);
                }

                needAdsorb = false;
            } else {
                // Normal backward: the scroll starts from the page bottom.
                int startY = targetView.getBottom();
                adsorbentView = targetView;
                if (targetView.getBottom() >= getTopThreshold()) {
                    // A bottom of 1500 (at or past the 200 threshold) gives -(2000 - 1500) = -500.
                    int bottomDy = -Math.abs(pager.getBottom() - targetView.getBottom());
                    // A page shorter than the pager that runs past its bottom instead starts from
                    // its top and moves by minus the absolute top.
                    if (targetView.getHeight() < pager.getHeight() && targetView.getBottom() > pager.getBottom()) {
                        startY = targetView.getTop();
                        bottomDy = -Math.abs(targetView.getTop());
                    }

                    ShareUtils.logReaderLevel(Log.INFO, TAG, "吸底2, startY: %d, dy: %d",
                            startY, bottomDy);
                    this.scroller.startScroll(0, startY, 0, bottomDy, scrollParams.duration);
                } else {
                    // A bottom of 100 lies above the threshold, so it moves by 100.
                    int topDy = Math.abs(targetView.getBottom());
                    ShareUtils.logReaderLevel(Log.INFO, TAG, "吸顶2, startY: %d, dy: %d",
                            startY, topDy);
                    this.scroller.startScroll(0, startY, 0, topDy, scrollParams.duration);
                }
            }
        }

        return true;
    }

    public void onInterceptDown(MotionEvent event) {
        // Recorded on every down, whatever the turn mode.
        downY = event.getY();
        isTouchDown = true;
        // In vertical mode, hasBlock is reset on a new touch, but it is kept while a block is in
        // progress.
        if (isVerticalMode()) {
            if (!isBlocking) {
                hasBlock = false;
            }
            logDebug("down is blocking:%b, has block:%b", isBlocking, hasBlock);
        }
    }

    public void onTouchUp(MotionEvent event) {
        if (!isVerticalMode()) {
            return;
        }

        // Re-setting hasBlock while still blocking carries the block into the next down, where
        // onInterceptDown will not clear it.
        if (isBlocking) {
            hasBlock = true;
        }
        logDebug("up isBlocking: %b, hasBlock: %b", isBlocking, hasBlock);
    }
}
