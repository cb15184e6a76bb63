/*
 * Fans one value out to a list of listeners, either inline on the caller's thread or by posting
 * each delivery to the main looper. A dispatcher built with a filter never posts and gates Rect
 * values by height, while one built with the flag never filters. dispatch works on a snapshot of
 * the list, so listeners added or removed during a delivery only count for later dispatches.
 */
package app.reader.dispatch;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import app.reader.api.Destroyable;
import app.reader.loading.ContentRectFilter;

import java.util.Vector;

public class ObserverDispatcher<DATA> implements Destroyable {
    /**
     * Non-null only from the first constructor, and then it must be a ContentRectFilter and the
     * dispatched data a Rect, or the casts in dispatch throw.
     */
    public final Filter<DATA> filter;
    public final Vector<Listener<DATA>> listeners;
    /**
     * Main-looper handler when built with true, otherwise null, which means deliver inline.
     */
    public final Handler handler;

    public ObserverDispatcher(Filter<DATA> filter) {
        this.listeners = new Vector<>();
        this.handler = null;
        this.filter = filter;
    }

    public ObserverDispatcher(boolean isUiThread) {
        Handler uiHandler;
        if (isUiThread) {
            uiHandler = new Handler(Looper.getMainLooper());
        } else {
            uiHandler = null;
        }
        this.listeners = new Vector<>();
        this.handler = uiHandler;
        this.filter = null;
    }

    public synchronized void dispatch(final DATA data) {
        Filter<DATA> filter = this.filter;
        if (filter != null) {
            ContentRectFilter rectFilter = (ContentRectFilter) filter;
            Rect rect = (Rect) data;
            // Only a rect whose height differs from the provider's content rect gets through.
            if (rect == null || rect.height() == rectFilter.provider.contentRect.height()) {
                return;
            }
        }
        // Copying first lets callbacks change the Vector without disturbing this loop, and an
        // empty list ends here, as after onDestroy.
        Listener<DATA>[] listeners = this.listeners.toArray(new Listener[0]);
        if (listeners.length == 0) {
            return;
        }
        Handler handler = this.handler;
        for (final Listener<DATA> listener : listeners) {
            if (handler == null) {
                listener.onEvent(data);
            } else {
                // Each listener gets its own post, so delivery happens after dispatch has returned
                // and released its lock.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onEvent(data);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        listeners.clear();
    }
}
