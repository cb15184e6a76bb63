/*
 * Wraps one listener and one event as a Runnable so delivery can be posted to a Handler; running
 * it calls onEvent with that event.
 */
package app.comic.callback;

public class EventDispatchTask implements Runnable {
    public final EventListener listener;
    public final Object event;

    public EventDispatchTask(EventBus eventBus, EventListener listener2, Object obj) {
        this.listener = listener2;
        this.event = obj;
    }

    @Override
    public void run() {
        this.listener.onEvent(this.event);
    }
}
