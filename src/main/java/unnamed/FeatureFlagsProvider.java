/*
 * Builds a map from feature name to Boolean read from a SettingsReader: kind 0 reports four
 * component switches, kind 1 checks five named features against the reader's enabled set, and any
 * other kind throws NullPointerException.
 */
package unnamed;

import app.settings.reader.SettingsReader;
import java.util.LinkedHashMap;
import java.util.Map;
import app.settings.ssconfig.AppUtilsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeatureFlagsProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;

    public final Object config;

    public FeatureFlagsProvider(int i, Object config) {
        super(0);
        this.kind = i;
        this.config = config;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            // Fixed order main, boot, worker, cache; each value is read from the reader on every
            // invoke, not kept between calls.
            case 0 -> kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("main", ((SettingsReader) config).isMainEnabled()), new Pair<>("boot", ((SettingsReader) config).isBootEnabled()), new Pair<>("worker", ((SettingsReader) config).isWorkerEnabled()), new Pair<>("cache", ((SettingsReader) config).isCacheEnabled())});
            case 1 -> {
                Iterable<String> flags = kotlin.collections.CollectionsKt.listOf(new String[]{"prefetch", "nsr", "snapshot", "cache", "streaming"});
                // Sizes the map from the flag count through the AppUtilsKt helpers, with 10 passed
                // as their default; any capacity below 16 is raised to 16.
                int capacity = AppUtilsKt.hashMapCapacity(AppUtilsKt.collectionSizeOrDefault(flags, 10));
                Map<Object, Boolean> result = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Object current : flags) {
                    String flag = (String) current;
                    // LinkedHashMap keeps the list order in the result, and enabledFeatures is
                    // called once for each of the five flags.
                    result.put(flag, ((SettingsReader) config).enabledFeatures().contains(flag));
                }
                yield result;
            }
            default -> throw null;
        };
    }
}
