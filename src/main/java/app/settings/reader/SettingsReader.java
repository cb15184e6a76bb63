package app.settings.reader;

import java.util.Collection;

/**
 * A settings source that answers which parts are switched on: the main, boot, worker and cache
 * flags, and the names of the features that are enabled.
 */
public interface SettingsReader {
    boolean isMainEnabled();

    boolean isBootEnabled();

    boolean isWorkerEnabled();

    boolean isCacheEnabled();

    Collection<String> enabledFeatures();
}
