// Stand-in for the Pia web runtime SDK's source of the host app's settings, written from its
// implementers.
package app.runtime.core;

import java.lang.reflect.Type;

public interface SettingsProvider {
    <T> T getSetting(String key, Type type, T defaultValue);
}
