/*
 * AppBarLayout that remembers its last requested state in expandFraction. Through MyBehavior it
 * snaps to that state when a touch lifts. setExpanded writes the fraction, and the behavior reads
 * it on ACTION_UP and calls setExpanded again.
 */
package com.fenrivel.novel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.util2.AppUtils;

import com.google.android.material.appbar.AppBarLayout;

public final class FixAppBarLayout extends AppBarLayout {

    /**
     * -1 until setExpanded(boolean) runs; a touch up before that collapses the bar, since -1 is
     * below 0.5.
     */
    public float expandFraction = -1.0F;
    public int lastCollapseStatus = -1;
    public int collapseStatus;
    public PagingListener offsetListener;

    public FixAppBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppUtils.checkContextAndMap(context, "context");
    }

    public final int getCollapseStatus() {
        return this.collapseStatus;
    }

    public FixAppBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixAppBarLayout(Context context) {
        this(context, null, 0);
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        // Set after super, so it reflects the state just requested. Only this overload updates it,
        // so it holds 1 or 0.
        this.expandFraction = expanded ? 1.0F : 0.0F;
    }

    public static final class MyBehavior extends Behavior {
        /**
         * On touch up, expands or collapses the bar according to its expandFraction.
         */
        @Override
        public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
            // Snapping is done in addition to the default handling, and
            // super still decides interception. For example, 0.5 expands and 0.49 collapses.
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                FixAppBarLayout layout = child instanceof FixAppBarLayout ? (FixAppBarLayout) child : null;
                if (layout != null) {
                    // Goes through the overridden setExpanded, so expandFraction keeps the snapped
                    // value.
                    layout.setExpanded(layout.expandFraction >= 0.5F);
                }
            }

            return super.onInterceptTouchEvent(parent, child, ev);
        }
    }

    /**
     * Hooks with empty bodies that take the current and maximum offset; a subclass overrides the
     * ones it needs.
     */
    public static class PagingListener {
        public void onOffsetStart(int currentOffset, int maxOffset) {
        }

        public void onOffsetEnd(int currentOffset, int maxOffset) {
        }
    }
}
