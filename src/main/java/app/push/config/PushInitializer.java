package app.push.config;

import java.util.Map;

/**
 * Takes the common parameters (device and user ids) the push registration is sent with; replace
 * drops those given before, else the new ones are merged in.
 */
public interface PushInitializer {
    void updateConfig(Map<String, String> params, boolean replace);
}
