/*
 * Fans each swipe event out to every listener in its set, so several listeners can share one
 * layout. Because the set is a HashSet, duplicates are dropped and listeners are called in no
 * fixed order.
 */
package app.shortvideo.swipeback;

import android.view.View;

import com.belnevio.read.component.shortvideo.impl.base.swipeback.SwipeBackLayout;

import java.util.HashSet;
import java.util.Set;

public class SwipeListenerGroup implements SwipeBackLayout.SwipeListener {
    public final Set<SwipeBackLayout.SwipeListener> listeners = new HashSet<>();

    @Override
    public void onSwipeProgress(SwipeBackLayout swipeBackLayout, View view, float f) {
        // Iterates over an array copy, so a listener that adds or removes listeners during
        // dispatch cannot break the loop.
        for (SwipeBackLayout.SwipeListener swipeListener : this.listeners.toArray(new SwipeBackLayout.SwipeListener[0])) {
            swipeListener.onSwipeProgress(swipeBackLayout, view, f);
        }
    }

    @Override
    public void onEdgeTouch(SwipeBackLayout swipeBackLayout, int i) {
        for (SwipeBackLayout.SwipeListener swipeListener : this.listeners.toArray(new SwipeBackLayout.SwipeListener[0])) {
            swipeListener.onEdgeTouch(swipeBackLayout, i);
        }
    }

    @Override
    public void onStateChanged(SwipeBackLayout swipeBackLayout, View view, int i) {
        for (SwipeBackLayout.SwipeListener swipeListener : this.listeners.toArray(new SwipeBackLayout.SwipeListener[0])) {
            swipeListener.onStateChanged(swipeBackLayout, view, i);
        }
    }
}
