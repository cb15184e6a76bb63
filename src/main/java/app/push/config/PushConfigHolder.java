package app.push.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The push configuration of this process: provider keeps the common parameters handed to it.
 */
public final class PushConfigHolder implements PushInitializer {
    public static volatile Object provider = new PushConfigHolder();

    public final Map<String, String> params = new HashMap<>();

    @Override
    public synchronized void updateConfig(Map<String, String> newParams, boolean replace) {
        if (replace) {
            params.clear();
        }
        if (newParams != null) {
            params.putAll(newParams);
        }
    }
}
