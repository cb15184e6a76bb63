/*
 * Layout manager for the comic RecyclerView that gates scrolling on the view's block and
 * horizontal flags and, when change-chapter mode applies, limits each scroll step at a chapter
 * boundary. Both scroll methods first refresh item visibility and move the blocked holder, then
 * either scroll normally or measure the space left before the boundary page's edge and coerce the
 * delta into it. Every path ends by reporting the unconsumed part of the request to the
 * over-scroll listeners. The windowLocation array is kept between calls and reused as the buffer
 * for view locations.
 */
package com.belnevio.comic.lib.recycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.comic.ComicReader;
import app.comic.event.PageData;
import app.comic.listener.PageListener;
import app.share.util.ShareUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public class ComicLinearLayoutManager extends LinearLayoutManager {
    public final ComicReader comicClient;
    public final ComicRecyclerView recyclerView;
    /**
     * Index 0 holds the x position in the window; if the edge view is null the reading from an
     * earlier call is used as it stands.
     */
    public int[] windowLocation = {0, 0};

    public ComicLinearLayoutManager(Context context, int orientation, boolean reverseLayout, ComicRecyclerView comicRecyclerView, ComicReader comicReader) {
        super(context, orientation, reverseLayout);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(comicRecyclerView, "recyclerView");
        Intrinsics.checkParameterIsNotNull(comicReader, "comicClient");
        this.recyclerView = comicRecyclerView;
        this.comicClient = comicReader;
    }

    @Override
    public boolean canScrollHorizontally() {
        // Horizontal scrolling needs both the view's horizontal flag and no block; vertical
        // scrolling checks only the block.
        if (!this.recyclerView.getCanHorizontallyScroll() || this.recyclerView.getIsBlock()) {
            return false;
        }
        return super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        if (this.recyclerView.getIsBlock()) {
            return false;
        }
        return super.canScrollVertically();
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        // A fixed 300 pixels of extra layout space lets pages just outside the visible area be
        // laid out ahead of time.
        return 300;
    }

    /** Reports the part of the requested scroll that was not consumed to the over-scroll listeners. */
    public final void notifyOverScroll(int consumed, int requested, boolean horizontal) {
        if (!this.recyclerView.getMOverScrollListeners().isEmpty()) {
            // Example: a request of 50 with 30 consumed passes 20; a fully consumed request of 0
            // shortfall calls onLoadingChanged instead of a scroll callback.
            int overScroll = requested - consumed;
            for (PageListener pageListener : this.recyclerView.getMOverScrollListeners()) {
                if (overScroll == 0) {
                    pageListener.onLoadingChanged(horizontal);
                } else if (horizontal) {
                    pageListener.onPageScrolled(overScroll);
                } else {
                    pageListener.onPageSelected(overScroll);
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        View edgeMainView;
        int edgeIndex;
        int neighborIndex;
        this.recyclerView.updateItemVisibility();
        // This runs before any limit is applied, so the blocked holder is moved by the full
        // requested dx.
        ComicRecyclerView.scrollHolderStatic(this.recyclerView, this.recyclerView.getFristBlockView(), dx, false, 4);
        // Plain scrolling is used if any of these holds: a chapter change is running, a smooth
        // scroll is running, chapter changing is off, the layout is not horizontal, there is no
        // horizontal change-chapter view, or neither the next nor the previous view is shown.
        if (this.recyclerView.isChangingChapter() || this.recyclerView.isSmoothScrolling || !this.comicClient.comicConfig.isChangeChapterEnabled() || !this.comicClient.comicConfig.isHorizontal() || this.recyclerView.getChangeChapterHorizontalView() == null || (!this.recyclerView.isShowNext() && !this.recyclerView.isShowPre())) {
            int scrollHorizontallyBy = super.scrollHorizontallyBy(dx, recycler, state);
            notifyOverScroll(scrollHorizontallyBy, dx, true);
            return scrollHorizontallyBy;
        }
        // For a negative dx the edge page is the first index in right-to-left mode with its
        // neighbor one before, and otherwise the last index with its neighbor one after.
        if (dx < 0) {
            if (this.comicClient.comicConfig.isRightToLeft()) {
                edgeIndex = this.recyclerView.getFirstIndex();
            } else {
                edgeIndex = this.recyclerView.getLastIndex();
            }
            if (this.comicClient.comicConfig.isRightToLeft()) {
                neighborIndex = edgeIndex - 1;
            } else {
                neighborIndex = edgeIndex + 1;
            }
            if (this.comicClient.comicConfig.isRightToLeft()) {
                edgeMainView = this.recyclerView.getLastMainView();
            } else {
                edgeMainView = this.recyclerView.getFirstMainView();
            }
            // getOrNull yields null past either end of the list, so a non-null chapter id at the
            // last page differs from a missing neighbor and triggers the limit.
            PageData edgePage = CollectionsKt.getOrNull(this.recyclerView.getComicAdapter().dataList, edgeIndex);
            PageData neighborPage = CollectionsKt.getOrNull(this.recyclerView.getComicAdapter().dataList, neighborIndex);
            if (edgeMainView != null) {
                edgeMainView.getLocationInWindow(this.windowLocation);
            }
            // Limit the scroll at a chapter boundary so the change-chapter view is not passed
            if (!Intrinsics.areEqual(edgePage != null ? edgePage.chapterId : null, neighborPage != null ? neighborPage.chapterId : null)) {
                // An x of 0 gives 0, anything else gives x minus the view width; with x 200 and
                // width 1080, remainSpace is -880, so a dx of -1000 becomes -880 and a dx of -100
                // stays -100.
                int remainSpace = this.windowLocation[0] == 0 ? this.windowLocation[0] : this.windowLocation[0] - this.recyclerView.getWidth();
                StringBuilder message = new StringBuilder("view.translationX=");
                message.append(edgeMainView != null ? Float.valueOf(edgeMainView.getTranslationX()) : null);
                message.append(" remainSpace=");
                message.append(remainSpace);
                ShareUtils.logComicWarn(message.toString());
                // A positive remainSpace, when the edge view lies beyond the right edge, skips the
                // limit and scrolls by the full dx.
                if (remainSpace <= 0) {
                    int newDx = RangesKt.coerceIn(dx, remainSpace, 0);
                    ShareUtils.logComicWarn("newDx=" + newDx);
                    int limitedScroll = super.scrollHorizontallyBy(newDx, recycler, state);
                    // The listeners are told the shortfall against the limited request, not the
                    // original dx.
                    notifyOverScroll(limitedScroll, newDx, true);
                    return limitedScroll;
                }
            }
            int scrollHorizontallyBy = super.scrollHorizontallyBy(dx, recycler, state);
            notifyOverScroll(scrollHorizontallyBy, dx, true);
            return scrollHorizontallyBy;
        }
        // A dx of zero or more takes this branch, mirroring the one above: the last index with the
        // next neighbor in right-to-left mode, otherwise the first index with the previous
        // neighbor.
        if (this.comicClient.comicConfig.isRightToLeft()) {
            edgeIndex = this.recyclerView.getLastIndex();
        } else {
            edgeIndex = this.recyclerView.getFirstIndex();
        }
        if (this.comicClient.comicConfig.isRightToLeft()) {
            neighborIndex = edgeIndex + 1;
        } else {
            neighborIndex = edgeIndex - 1;
        }
        if (this.comicClient.comicConfig.isRightToLeft()) {
            edgeMainView = this.recyclerView.getLastMainView();
        } else {
            edgeMainView = this.recyclerView.getFirstMainView();
        }
        PageData edgePage = CollectionsKt.getOrNull(this.recyclerView.getComicAdapter().dataList, edgeIndex);
        PageData neighborPage = CollectionsKt.getOrNull(this.recyclerView.getComicAdapter().dataList, neighborIndex);
        if (!Intrinsics.areEqual(edgePage != null ? edgePage.chapterId : null, neighborPage != null ? neighborPage.chapterId : null)) {
            // Unlike the negative branch, the location is only read when the two chapter ids
            // differ.
            if (edgeMainView != null) {
                edgeMainView.getLocationInWindow(this.windowLocation);
            }
            // With x at 300, a dx of 500 is cut to 300; a negative x skips the limit and scrolls
            // by the full dx.
            int remainSpace = this.windowLocation[0];
            StringBuilder message = new StringBuilder("view.translationX=");
            message.append(edgeMainView != null ? Float.valueOf(edgeMainView.getTranslationX()) : null);
            message.append(" remainSpace=");
            message.append(remainSpace);
            ShareUtils.logComicWarn(message.toString());
            if (remainSpace >= 0) {
                int newDx = RangesKt.coerceIn(dx, 0, remainSpace);
                ShareUtils.logComicWarn("newDx=" + newDx);
                int limitedScroll = super.scrollHorizontallyBy(newDx, recycler, state);
                notifyOverScroll(limitedScroll, newDx, true);
                return limitedScroll;
            }
        }
        int scrollHorizontallyBy = super.scrollHorizontallyBy(dx, recycler, state);
        notifyOverScroll(scrollHorizontallyBy, dx, true);
        return scrollHorizontallyBy;
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.recyclerView.updateItemVisibility();
        ComicRecyclerView.scrollHolderStatic(this.recyclerView, this.recyclerView.getFristBlockView(), dy, false, 4);
        // The same plain-scroll conditions as the horizontal method apply, except the layout must
        // be vertical and a vertical change-chapter view must exist.
        if (this.recyclerView.isChangingChapter() || this.recyclerView.isSmoothScrolling || !this.comicClient.comicConfig.isChangeChapterEnabled() || this.comicClient.comicConfig.isHorizontal() || this.recyclerView.getChangeChapterVerticalView() == null || (!this.recyclerView.isShowNext() && !this.recyclerView.isShowPre())) {
            int scrollVerticallyBy = super.scrollVerticallyBy(dy, recycler, state);
            notifyOverScroll(scrollVerticallyBy, dy, false);
            return scrollVerticallyBy;
        }
        // Scrolling down compares the last visible page with the one after it; scrolling up or by
        // zero compares the first with the one before it.
        if (dy > 0) {
            PageData lastPage = CollectionsKt.getOrNull(this.recyclerView.getComicAdapter().dataList, this.recyclerView.getLastIndex());
            PageData nextPage = CollectionsKt.getOrNull(this.recyclerView.getComicAdapter().dataList, this.recyclerView.getLastIndex() + 1);
            if (!Intrinsics.areEqual(lastPage != null ? lastPage.chapterId : null, nextPage != null ? nextPage.chapterId : null)) {
                // The space left below is the last main view's bottom minus the bottom position,
                // truncated to int; with 1500 and 1200 it is 300, so a dy of 500 is cut to 300.
                int lastMainViewBottom = (int) (this.recyclerView.getLastMainViewBottom() - this.recyclerView.getBottomPosition());
                StringBuilder remainMessage = new StringBuilder("view remainSpaceY=");
                remainMessage.append(lastMainViewBottom);
                ShareUtils.logComicWarn(remainMessage.toString());
                // A negative space left skips the limit and scrolls by the full dy.
                if (lastMainViewBottom >= 0) {
                    int newDy = RangesKt.coerceIn(dy, 0, lastMainViewBottom);
                    StringBuilder newDyMessage = new StringBuilder("newDy=");
                    newDyMessage.append(newDy);
                    ShareUtils.logComicWarn(newDyMessage.toString());
                    int limitedScroll = super.scrollVerticallyBy(newDy, recycler, state);
                    notifyOverScroll(limitedScroll, newDy, false);
                    return limitedScroll;
                }
            }
            int scrollVerticallyBy = super.scrollVerticallyBy(dy, recycler, state);
            notifyOverScroll(scrollVerticallyBy, dy, false);
            return scrollVerticallyBy;
        }
        PageData firstPage = CollectionsKt.getOrNull(this.recyclerView.getComicAdapter().dataList, this.recyclerView.getFirstIndex());
        PageData previousPage = CollectionsKt.getOrNull(this.recyclerView.getComicAdapter().dataList, this.recyclerView.getFirstIndex() - 1);
        if (!Intrinsics.areEqual(firstPage != null ? firstPage.chapterId : null, previousPage != null ? previousPage.chapterId : null)) {
            // With the first main view's top 200 above the view's top, the value is -200 and a dy
            // of -500 is cut to -200; a positive value skips the limit.
            int firstMainViewTop = (int) (this.recyclerView.getFirstMainViewTop() - this.recyclerView.getTop());
            StringBuilder remainMessage = new StringBuilder("view remainSpaceY=");
            remainMessage.append(firstMainViewTop);
            ShareUtils.logComicWarn(remainMessage.toString());
            if (firstMainViewTop <= 0) {
                int newDy = RangesKt.coerceIn(dy, firstMainViewTop, 0);
                StringBuilder newDyMessage = new StringBuilder("newDy=");
                newDyMessage.append(newDy);
                ShareUtils.logComicWarn(newDyMessage.toString());
                int limitedScroll = super.scrollVerticallyBy(newDy, recycler, state);
                notifyOverScroll(limitedScroll, newDy, false);
                return limitedScroll;
            }
        }
        int scrollVerticallyBy = super.scrollVerticallyBy(dy, recycler, state);
        notifyOverScroll(scrollVerticallyBy, dy, false);
        return scrollVerticallyBy;
    }
}
