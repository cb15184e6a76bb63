/*
 * Contract for publishing events to listeners registered by type; subscribe, post, dispatch and
 * onNext only forward to register or publish, so an implementation supplies just the three
 * abstract methods.
 */
package app.comic.event.registry;

import androidx.annotation.NonNull;

import app.comic.callback.EventListener;

public interface EventRegistry {
    void publish(@NonNull Object obj);

    <T> void register(EventListener<T> eventListener);

    void unregister(EventListener eventListener);

    /** register, under the name the comic page's client setup subscribes by. */
    default <T> void subscribe(EventListener<T> eventListener) {
        register(eventListener);
    }

    default void post(@NonNull Object obj) {
        publish(obj);
    }

    default void dispatch(@NonNull Object obj) {
        publish(obj);
    }

    default void onNext(@NonNull Object obj) {
        publish(obj);
    }
}
