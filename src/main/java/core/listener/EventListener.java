/*
 * Base class of lifecycle callbacks for a Chain call; every method is an empty default, so
 * subclasses override only the events they need.
 */
package core.listener;

import core.CallContext;
import core.Chain;

public abstract class EventListener {

    public <T> void onError(Chain<T> chain, CallContext context, Throwable throwable) {
    }

    public <T> void onStart(Chain<T> chain, CallContext context) {
    }

    public <T> void onRetryError(Chain<T> chain, CallContext context, Throwable throwable) {
    }

    public <T> void onRetry(Chain<T> chain, CallContext context) {
    }

    public <T> void onFinishError(Chain<T> chain, CallContext context, Throwable throwable) {
    }

    public <T> void onFinish(Chain<T> chain, CallContext context) {
    }
}
