/*
 * Fans each listener callback out to a list of EventListeners, calling them in list order and
 * skipping null entries. The list is copy-on-write, so each loop walks a snapshot and listeners
 * can be added or removed while callbacks run without a ConcurrentModificationException.
 */
package core.listener;

import core.CallContext;
import core.Chain;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CompositeListener extends EventListener {
    /**
     * Public and mutable, so callers may add or remove listeners after construction.
     */
    public List<EventListener> listeners;

    public CompositeListener(EventListener... listeners) {
        // Nulls passed in the varargs are kept in the list, which is why each callback checks for
        // null before calling.
        this.listeners = new CopyOnWriteArrayList<>();
        // An empty varargs call leaves the list empty, so every callback then does nothing.
        this.listeners.addAll(Arrays.asList(listeners));
    }

    @Override
    public <T> void onError(Chain<T> chain, CallContext context, Throwable throwable) {
        for (EventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            // A listener that throws ends the loop, so listeners after it miss this event.
            listener.onError(chain, context, throwable);
        }
    }

    @Override
    public <T> void onStart(Chain<T> chain, CallContext context) {
        for (EventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onStart(chain, context);
        }
    }

    @Override
    public <T> void onRetryError(Chain<T> chain, CallContext context, Throwable throwable) {
        for (EventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onRetryError(chain, context, throwable);
        }
    }

    @Override
    public <T> void onRetry(Chain<T> chain, CallContext context) {
        for (EventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onRetry(chain, context);
        }
    }

    @Override
    public <T> void onFinishError(Chain<T> chain, CallContext context, Throwable throwable) {
        for (EventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onFinishError(chain, context, throwable);
        }
    }

    @Override
    public <T> void onFinish(Chain<T> chain, CallContext context) {
        for (EventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onFinish(chain, context);
        }
    }
}
