package app.events.sdk.core.send.api;

/**
 * Sends one event on to its receivers.
 */
public interface EventSender {
    void send(Object event);
}
