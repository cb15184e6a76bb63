package core.monitor.data.event;

import org.json.JSONObject;

/**
 * An event the app logs by name with its parameters.
 */
public final class CustomEvent {
    public final String name;
    public final JSONObject params;

    public CustomEvent(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }
}
