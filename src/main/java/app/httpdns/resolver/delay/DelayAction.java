package app.httpdns.resolver.delay;

import android.net.Uri;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One delay rule: requests to its hosts wait delayTime ms, when their tags match tagMap (each tag
 * key with the values that delay).
 */
public class DelayAction {
    public static final String TAG = "DelayAction";

    public int priority;
    public boolean enabled = true;
    public int delayTime;
    public final Set<String> hosts = new HashSet<>();
    public final Map<String, Set<String>> tagMap = new HashMap<>();

    public boolean isEnabled() {
        return enabled && delayTime > 0;
    }

    public boolean matches(Uri uri) {
        return hosts.contains(uri.getHost());
    }

    public int getDelayTime() {
        return delayTime;
    }
}
