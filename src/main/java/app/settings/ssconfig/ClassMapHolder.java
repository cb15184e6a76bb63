/*
 * Keeps a reference to the class map it is given, as a FixSuccessCallback that declares no methods
 * of its own.
 */
package app.settings.ssconfig;

import app.safemode.FixSuccessCallback;

import java.util.Map;

public final class ClassMapHolder implements FixSuccessCallback {
    public final Map<String, Class<Object>> classMap;

    public ClassMapHolder(Map<String, Class<Object>> classMap) {
        this.classMap = classMap;
    }
}
