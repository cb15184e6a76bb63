/*
 * Options takes a snapshot of the builder's map when constructed, so set calls made after that do
 * not reach it.
 */
package app.novel.base.builder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Collects named options; Options is the fixed set built from it. */
public class OptionsBuilder {
    final Map<String, Object> values = new HashMap<>();

    public OptionsBuilder set(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public static class Options {
        private final Map<String, Object> values;

        public Options(OptionsBuilder builder) {
            // Copied, then wrapped read-only; a missing key and a key set to null both read back
            // as null.
            values = Collections.unmodifiableMap(new HashMap<>(builder.values));
        }

        public Object get(String key) {
            return values.get(key);
        }
    }
}
