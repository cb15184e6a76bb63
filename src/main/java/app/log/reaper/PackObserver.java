package app.log.reaper;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what went into each pack (terminate, launch, item_impression records) while it is
 * enabled, for a debug view of what the app logs.
 */
public class PackObserver {

    private static final PackObserver INSTANCE = new PackObserver();

    public volatile boolean enabled;

    public final List<Object[]> records = new ArrayList<>();

    public static PackObserver getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public synchronized void onData(String type, JSONArray data) {
        if (enabled) {
            records.add(new Object[]{type, data});
        }
    }
}
