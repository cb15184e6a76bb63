/*
 * Builds a payload from a config, copying pid, bid, env and release only when non-empty and
 * attaching the context object with every value turned into a string. A null config gives an empty
 * object.
 */
package app.json;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadBuilder {
    public static final JSONObject build(final JSONObject config) {
        try {
            JSONObject res = new JSONObject();
            if (config == null) return res;

            String pid = JsonUtils.getString(config, "pid");
            if (pid.length() > 0)
                JsonUtils.putString(res, "pid", pid);

            String bid = JsonUtils.getString(config, "bid");
            if (bid.length() > 0) JsonUtils.putString(res, "bid", bid);

            JSONObject ext = JsonUtils.getJSONObject(config, "context");

            // The context object is changed in place, so the config's own context is converted
            // too. For example, {"uid":42,"vip":true} becomes {"uid":"42","vip":"true"}.
            if (ext != null) {
                Iterator<String> keys = ext.keys();

                while (keys.hasNext()) {
                    final String name = keys.next();
                    final Object s = ext.get(name);

                    if (s != null && !(s instanceof String))
                        JsonUtils.putString(ext, name, s.toString());
                }
                JsonUtils.putValue(res, "context", ext);
            }

            String env = JsonUtils.getString(config, "env");
            if (env.length() > 0) JsonUtils.putString(res, "env", env);

            String release = JsonUtils.getString(config, "release");
            if (release.length() > 0) JsonUtils.putString(res, "release", release);

            return res;
        } catch (JSONException e) {
            // ext.get declares JSONException, and sneakyThrow rethrows it unchecked so build needs
            // no throws clause.
            throw PayloadBuilder.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
