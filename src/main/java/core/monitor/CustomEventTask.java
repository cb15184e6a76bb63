/*
 * Runnable that wraps an event name and its parameters in a CustomEvent and dispatches it through
 * the EventDispatcher instance.
 */
package core.monitor;

import core.monitor.data.dispatch.EventDispatcher;
import core.monitor.data.event.CustomEvent;

import org.json.JSONObject;

public final class CustomEventTask implements Runnable {
    public final String eventName;
    public final JSONObject eventParameters;

    public CustomEventTask(String eventType, JSONObject parameters) {
        this.eventName = eventType;
        this.eventParameters = parameters;
    }

    @Override
    public void run() {
        // The dispatcher is looked up when run executes, not when the task is built.
        EventDispatcher.getInstance().dispatch(new CustomEvent(eventName, eventParameters));
    }
}
