/*
 * Detects when a ScrollView has stopped scrolling and reports it once through the abstract
 * onScrollFinished. Every scroll change records the offset and restarts a one-second fallback
 * timer. It also posts a check that asks the framework's internal OverScroller whether motion has
 * ended, or compares offsets when there is no scroller. Either path ends in finishScroll.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.OverScroller;
import android.widget.ScrollView;

import app.image.AppLog2;

import java.lang.reflect.Field;
import java.util.Objects;

public abstract class ObservableScrollView extends ScrollView implements ViewTreeObserver.OnScrollChangedListener {

    public boolean isScrolling = false;
    public boolean scrollFinished = false;
    public int lastScrollY;
    public OverScroller scroller;
    public boolean scrollerResolved;
    public Runnable scrollFinishRunnable;

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        lastScrollY = getScrollY();
    }

    // 通过反射获取滚动器，只尝试一次
    private OverScroller getScroller() {
        // A failed reflection also sets this flag, so later calls return the null scroller without
        // trying again.
        if (scrollerResolved) {
            return scroller;
        }

        scrollerResolved = true;
        try {
            Field field = ScrollView.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            Object object = field.get(this);
            if (object instanceof OverScroller) {
                scroller = (OverScroller) object;
            } else {
                scroller = null;
            }
        } catch (Exception exception) {
            return null;
        }

        return scroller;
    }

    @Override
    public void onScrollChanged() {
        lastScrollY = getScrollY();

        // Cancelling the previous runnable means the fallback fires only one second after the last
        // scroll change.
        removeCallbacks(scrollFinishRunnable);
        scrollFinishRunnable = () -> {
            finishScroll(this);
        };
        postDelayed(this.scrollFinishRunnable, 1000);

        // The check runs on a later main-loop pass; without a scroller, the scroll counts as
        // finished only if the offset has not moved since lastScrollY was recorded above.
        post(() -> {
            if (isScrollFinished(this)) {
                finishScroll(this);
            }
        });
    }

    public static final boolean isScrollFinished(ObservableScrollView view) {
        OverScroller currentScroller = view.getScroller();
        boolean finished = currentScroller != null
                ? currentScroller.isFinished()
                : Objects.equals(view.lastScrollY, view.getScrollY());

        AppLog2.infoLogAlt("ObservableScrollView", "getScroller = " + currentScroller + ", isFinish = " + finished);
        return finished;
    }

    public static final void finishScroll(ObservableScrollView view) {
        // The flag makes finishing happen only once: the listener is removed and onScrollFinished
        // runs before isScrolling is cleared.
        if (!view.scrollFinished) {
            AppLog2.infoLogAlt("ObservableScrollView", "scrollFinish: ");
            view.getViewTreeObserver().removeOnScrollChangedListener(view);
            view.scrollFinished = true;
            view.onScrollFinished();
            view.isScrolling = false;
        }
    }

    public abstract void onScrollFinished();
}
