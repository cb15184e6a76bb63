/*
 * Holds the crash module's settings in one shared instance: a debug flag and the crash callbacks
 * grouped by crash type. Callbacks are added under the Callbacks lock and read back as a copy, so
 * a caller can walk a type's list while others register.
 */
package app.sdk.crash;

import com.bytedance.crash.CrashType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The crash module's settings: debug mode, and the callbacks registered for each crash type.
 */
public class NpthConfig {

    public static final NpthConfig instance = new NpthConfig();

    public volatile boolean debugMode;

    public final Callbacks callbacks = new Callbacks();

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * The callbacks by crash type.
     */
    public static class Callbacks {

        private final Map<CrashType, List<CrashCallback>> byType = new EnumMap<>(CrashType.class);

        public synchronized void add(CrashType type, CrashCallback callback) {
            // The list for a type is made with its first callback; the same callback added twice
            // is kept, and listed, twice.
            List<CrashCallback> list = byType.get(type);
            if (list == null) {
                list = new ArrayList<>();
                byType.put(type, list);
            }
            list.add(callback);
        }

        public synchronized List<CrashCallback> forType(CrashType type) {
            List<CrashCallback> list = byType.get(type);
            // A type with no callbacks yields a new empty list, never null.
            return list == null ? new ArrayList<CrashCallback>() : new ArrayList<>(list);
        }
    }
}
