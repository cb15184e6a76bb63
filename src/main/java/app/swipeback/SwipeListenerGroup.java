/*
 * Forwards each swipe callback to every listener in the set. Because the set is a HashSet, adding
 * the same listener twice has no effect and the call order is unspecified.
 */
package app.swipeback;

import android.view.View;

import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout;

import java.util.HashSet;
import java.util.Set;

public class SwipeListenerGroup implements SwipeBackLayout.SwipeListener {
    public final Set<SwipeBackLayout.SwipeListener> listeners = new HashSet();

    @Override
    public void onSwipeStarted(SwipeBackLayout swipeBackLayout, View view) {
        // Iterating over an array copy lets a listener add or remove listeners during dispatch
        // without a ConcurrentModificationException. Those changes apply from the next event.
        for (SwipeBackLayout.SwipeListener listener : this.listeners.toArray(new SwipeBackLayout.SwipeListener[0])) {
            listener.onSwipeStarted(swipeBackLayout, view);
        }
    }

    @Override
    public void onScrollStateChanged(SwipeBackLayout swipeBackLayout, View view, int state) {
        for (SwipeBackLayout.SwipeListener listener : this.listeners.toArray(new SwipeBackLayout.SwipeListener[0])) {
            listener.onScrollStateChanged(swipeBackLayout, view, state);
        }
    }

    @Override
    public void onScrollPercentChanged(SwipeBackLayout swipeBackLayout, View view, float percent) {
        for (SwipeBackLayout.SwipeListener listener : this.listeners.toArray(new SwipeBackLayout.SwipeListener[0])) {
            listener.onScrollPercentChanged(swipeBackLayout, view, percent);
        }
    }
}
