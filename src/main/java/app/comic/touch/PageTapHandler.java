/*
 * Classifies a tap on the comic RecyclerView by where it falls and forwards ClickArgs to the
 * view's TouchListener. The ordinal of the page turn mode picks the layout: ordinals 1 and 2 split
 * the width into thirds, 0 and 3 split the original height into a quarter, a half and a quarter,
 * and any other ordinal is ignored. Side zones call onLongPress or onDoubleTap depending on
 * TURN_LEFT, the middle zone always calls onSingleTap, and without a listener nothing is called.
 */
package app.comic.touch;

import android.view.MotionEvent;

import app.comic.event.ClickArgs;
import app.comic.event.PageTurnMode;
import app.comic.listener.TouchListener;

import com.belnevio.comic.lib.recycler.ComicRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageTapHandler extends Lambda implements Function1 {
    public final ComicRecyclerView recyclerView;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The typed overload does the work, and the Function1 contract returns Unit.
        invoke((MotionEvent) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "it");
        ClickArgs args = new ClickArgs(this.recyclerView, event);
        PageTurnMode pageTurnMode = ComicRecyclerView.getComicClient(this.recyclerView).comicConfig.getPageTurnMode();
        int i = pageTurnMode.ordinal();
        if (i != 0) {
            if (i == 1 || i == 2) {
                // Horizontal modes: the view is split into left, middle and right thirds.
                float width = ((float) this.recyclerView.getMeasuredWidth()) / 3.0f;
                ComicRecyclerView comicRecyclerView = this.recyclerView;
                // Raw screen coordinates minus the visible rectangle's left edge give x relative
                // to the visible area; with a width of 900 each third is 300, so rawX 650 falls in
                // the middle zone.
                comicRecyclerView.getGlobalVisibleRect(comicRecyclerView.visibleRect);
                float rawX = event.getRawX() - ((float) this.recyclerView.visibleRect.left);
                if (rawX < width) {
                    TouchListener eventListener = this.recyclerView.getEventListener();
                    // While isItemScale is set, the side zones call nothing; the middle zone still
                    // reaches onSingleTap.
                    if (eventListener != null && !this.recyclerView.isItemScale) {
                        // TURN_LEFT maps the left third to onLongPress and the right third to
                        // onDoubleTap; the other horizontal mode swaps them.
                        if (pageTurnMode == PageTurnMode.TURN_LEFT) {
                            eventListener.onLongPress(args);
                        } else {
                            eventListener.onDoubleTap(args);
                        }
                    }
                } else if (rawX < width * 2.0f) {
                    TouchListener eventListener2 = this.recyclerView.getEventListener();
                    if (eventListener2 != null) {
                        eventListener2.onSingleTap(args);
                    }
                } else {
                    TouchListener eventListener3 = this.recyclerView.getEventListener();
                    if (eventListener3 != null && !this.recyclerView.isItemScale) {
                        if (pageTurnMode == PageTurnMode.TURN_LEFT) {
                            eventListener3.onDoubleTap(args);
                        } else {
                            eventListener3.onLongPress(args);
                        }
                    }
                }
                return;
            } else if (i != 3) {
                return;
            }
        }
        // Vertical modes: top quarter, middle half and bottom quarter.
        float originalHeight = ((float) this.recyclerView.getOriginalHeight()) / 4.0f;
        ComicRecyclerView comicRecyclerView2 = this.recyclerView;
        comicRecyclerView2.getGlobalVisibleRect(comicRecyclerView2.visibleRect);
        float rawY = event.getRawY() - ((float) this.recyclerView.visibleRect.top);
        if (rawY < originalHeight) {
            TouchListener eventListener4 = this.recyclerView.getEventListener();
            if (eventListener4 != null) {
                eventListener4.onLongPress(args);
            }
        } else if (rawY < originalHeight * 3.0f) {
            TouchListener eventListener5 = this.recyclerView.getEventListener();
            if (eventListener5 != null) {
                eventListener5.onSingleTap(args);
            }
        } else {
            TouchListener eventListener6 = this.recyclerView.getEventListener();
            if (eventListener6 != null) {
                eventListener6.onDoubleTap(args);
            }
        }
    }

    public PageTapHandler(ComicRecyclerView comicRecyclerView) {
        super(1);
        this.recyclerView = comicRecyclerView;
    }
}
