/*
 * Declares four callbacks for receiving a Subscription, values, completion and errors.
 */
package app.flow;

import org.reactivestreams.Subscription;

public interface Subscriber2<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(T value);

    void onSubscribe(Subscription subscription);
}
