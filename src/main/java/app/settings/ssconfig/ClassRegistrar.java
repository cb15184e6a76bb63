/*
 * A single-method contract whose init receives a map from string keys to classes.
 */
package app.settings.ssconfig;

import androidx.annotation.NonNull;

import java.util.Map;

public interface ClassRegistrar {
    void init(@NonNull Map<String, Class> classMap);
}
