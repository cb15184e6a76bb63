/*
 * No-op adapter for the baselib swipe listener. Its three overridable callbacks do nothing, and
 * the layout's own callback names are routed to them, so subclasses override only the callbacks
 * they need.
 */
package app.shortvideo.swipeback;

import android.view.View;

import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout;

public class SwipeListenerBase implements SwipeBackLayout.SwipeListener {

    public void onEdgeTouch(SwipeBackLayout swipeBackLayout, int edgeFlag) {
    }

    public void onStateChanged(SwipeBackLayout swipeBackLayout, View view, int state) {
    }

    public void onSwipeProgress(SwipeBackLayout swipeBackLayout, View view, float percent) {
    }

    // The layout reports under these names; each reaches the callback above.

    @Override
    public void onSwipeStarted(SwipeBackLayout swipeBackLayout, View view) {
        // The start event carries no edge, so 0 is always passed as the edge flag.
        onEdgeTouch(swipeBackLayout, 0);
    }

    @Override
    public void onScrollStateChanged(SwipeBackLayout swipeBackLayout, View view, int state) {
        onStateChanged(swipeBackLayout, view, state);
    }

    @Override
    public void onScrollPercentChanged(SwipeBackLayout swipeBackLayout, View view, float percent) {
        onSwipeProgress(swipeBackLayout, view, percent);
    }
}
