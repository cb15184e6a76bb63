package app.net;

import app.net.model.ValueGroup;

/**
 * Client experiments. disable() reads an experiment whose client-side assignment is off: it enrolls
 * the device in none of the groups and answers the default value.
 */
public final class SdkExpMgrApi {
    private SdkExpMgrApi() {
    }

    public static <T> T disable(String key, Class<T> type, T defaultValue, boolean sticky, boolean report,
            boolean cache, ValueGroup<T> group) {
        return defaultValue;
    }
}
