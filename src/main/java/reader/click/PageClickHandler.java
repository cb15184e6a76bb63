/*
 * Turns a tap on the pager into a previous, middle or next action by where it lands, then lets an
 * optional callback consume it before the default handling. In turn modes 4 and 5 the split runs
 * along the height in quarters; in every other mode it runs along the width in thirds. Next and
 * previous taps ask the controller for a turn decision and either dispatch a block event or
 * dispatch a user-turn event and turn the pager; middle taps only check that a turn config exists.
 */
package reader.click;

import android.graphics.PointF;

import reader.ReaderClient;
import app.reader.api.PageSizeListener;
import app.reader.scroll.PageTouchState;
import app.reader.scroll.TouchEventHandler;
import app.share.util.ShareUtils;
import app.util.TurnDecision;
import reader.args.BlockArgs;
import reader.args.TurnPageByUserArgs;

import com.belnevio.reader.lib.pager.FramePager;

import java.util.Objects;

public class PageClickHandler implements PageSizeListener {
    /**
     * Null when built with the no-argument constructor, in which case no tap is consumed before
     * the default handling.
     */
    public final TouchEventHandler clickCallback;
    public final float edgeRatio;

    public PageClickHandler() {
        this.clickCallback = null;
        // One third as a float, the width share of each side zone.
        this.edgeRatio = 0.33333334f;
    }

    public PageClickHandler(TouchEventHandler callback) {
        this.clickCallback = callback;
        this.edgeRatio = 0.33333334f;
    }

    @Override
    public void onPageSize(PageTouchState clickArgs) {
        PointF point = clickArgs.downPoint;
        int pageWidth = clickArgs.framePager.getMeasuredWidth();
        int height = clickArgs.framePager.getMeasuredHeight();
        int pageTurnMode = clickArgs.framePager.getPageTurnMode();
        if (pageTurnMode == 4 || pageTurnMode == 5) {
            float quarterHeight = height / 4.0f;
            float y = point.y;
            // Height 2000 gives quarters of 500: y 300 goes back, y 1000 is a middle tap, y 1800
            // goes forward; a tap exactly at 500 or 1500 matches no branch and is ignored.
            if (quarterHeight < y && y < quarterHeight * 3.0f) {
                onMiddleClick(clickArgs);
            } else if (y < quarterHeight) {
                onPreviousClick(clickArgs);
            } else if (y > quarterHeight * 3) {
                onNextClick(clickArgs);
            }
        } else {
            // Width 1080 gives side zones of 360: x 200 goes back, x from 360 up to below 720 is
            // middle, and x 720 or more goes forward.
            float edgeWidth = getEdgeRatio() * pageWidth;
            float x = point.x;
            if (x < edgeWidth) {
                onPreviousClick(clickArgs);
            } else if (x < pageWidth - edgeWidth) {
                onMiddleClick(clickArgs);
            } else {
                onNextClick(clickArgs);
            }
        }
    }

    public float getEdgeRatio() {
        return this.edgeRatio;
    }

    /**
     * Offers the tap to the callback's onTouchDown; when unconsumed it only requires the client's
     * turn config to be non-null, throwing NullPointerException otherwise, and turns no page.
     */
    public void onMiddleClick(PageTouchState pageTouchState) {
        ShareUtils.logReaderOperation("onMiddleClick");
        TouchEventHandler clickCallback = this.clickCallback;
        boolean consumed = false;
        if (clickCallback != null) {
            consumed = clickCallback.onTouchDown(pageTouchState);
        }
        if (consumed) {
            return;
        }
        FramePager framePager = pageTouchState.framePager;
        Objects.requireNonNull(framePager.getController().getClient().turnConfig);
    }

    /**
     * The callback is asked through onTouchMove; true means it handled the tap and no decision is
     * made.
     */
    public void onNextClick(PageTouchState pageTouchState) {
        ShareUtils.logReaderOperation("onNextClick");
        TouchEventHandler clickCallback = this.clickCallback;
        boolean consumed = false;
        if (clickCallback != null) {
            consumed = clickCallback.onTouchMove(pageTouchState);
        }
        if (consumed) {
            return;
        }
        FramePager pager = pageTouchState.framePager;
        ReaderClient client = pager.getController().getClient();
        // 1 asks about the next page; onPreviousClick passes 2 for the previous one.
        TurnDecision decision = pager.getController().getPageTurnDecision(1);
        Object checkResult = decision.value;
        // The index must be a non-null Number even when no block applies, since it is unboxed
        // before the check.
        int blockType = ((Number) decision.index).intValue();
        // A blockable decision with a value dispatches BlockArgs carrying that value and turns no
        // page.
        if (decision.blockable && checkResult != null) {
            client.eventDispatcher.dispatch(new BlockArgs(blockType, checkResult));
            return;
        }

        Objects.requireNonNull(client.turnConfig);
        // The user-turn event is dispatched before the pager turns.
        client.eventDispatcher.dispatch(new TurnPageByUserArgs(TurnPageByUserArgs.TurnPageType.CLICK_NEXT));
        pageTouchState.framePager.turnNextPage();
    }

    public void onPreviousClick(PageTouchState pageTouchState) {
        ShareUtils.logReaderOperation("onPreviousClick");
        TouchEventHandler clickCallback = this.clickCallback;
        boolean consumed = false;
        if (clickCallback != null) {
            // Previous taps go through the callback's onTouchUp instead.
            consumed = clickCallback.onTouchUp(pageTouchState);
        }

        if (consumed) {
            return;
        }

        FramePager pager = pageTouchState.framePager;
        ReaderClient client = pager.getController().getClient();
        TurnDecision decision = pager.getController().getPageTurnDecision(2);
        Object checkResult = decision.value;
        int blockType = ((Number) decision.index).intValue();
        if (decision.blockable && checkResult != null) {
            client.eventDispatcher.dispatch(new BlockArgs(blockType, checkResult));
            return;
        }

        Objects.requireNonNull(client.turnConfig);
        client.eventDispatcher.dispatch(new TurnPageByUserArgs(TurnPageByUserArgs.TurnPageType.CLICK_PRE));
        pageTouchState.framePager.turnPreviousPage(true);
    }
}
