package app.sdk.npth.file;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Feature switches of the crash reporter: a value set locally overrides the one from the server
 * config (1 on, 2 off, 0 unset).
 */
public final class SwitchConfig {
    private static final ConcurrentHashMap<String, SwitchValue> values = new ConcurrentHashMap<>();

    private SwitchConfig() {
    }

    public static SwitchValue get(String name) {
        SwitchValue value = values.get(name);
        if (value == null) {
            value = new SwitchValue();
            SwitchValue old = values.putIfAbsent(name, value);
            if (old != null) {
                value = old;
            }
        }
        return value;
    }

    public static class SwitchValue {
        public volatile int overrideValue;
        public volatile int configValue;
    }
}
