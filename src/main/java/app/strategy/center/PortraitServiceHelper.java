/*
 * Wraps portrait-service reads and writes as static hooks. Every getter returns null, as its
 * @Nullable mark allows, and every setter leaves the service unchanged, so callers must handle a
 * null result.
 */
package app.strategy.center;

import androidx.annotation.Nullable;

import com.ss.ttvideoengine.strategrycenter.IPortraitService;

import org.json.JSONObject;

public final class PortraitServiceHelper {
    @Nullable
    public static JSONObject getPortraitConfig(IPortraitService service) {
        return null;
    }

    @Nullable
    public static JSONObject getPortraitJson(
            IPortraitService service,
            String name) {
        return null;
    }

    @Nullable
    public static String getPortraitString(
            IPortraitService service,
            String name) {
        return null;
    }

    /**
     * Discards the key and value, so a later getPortraitString still returns null.
     */
    public static void setPortraitValue(
            IPortraitService service,
            String key,
            String value) {
    }

    @Nullable
    public static JSONObject getPortraitState(IPortraitService service) {
        return null;
    }

    public static void setPortraitJson(IPortraitService service, JSONObject data) {
    }
}
