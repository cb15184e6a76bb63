package app.preload.session;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The address cache keys that preload tasks of the current play request hold. A new play request
 * resets them; guarded by this class's lock.
 */
public final class PreloadSessions {
    public static final PreloadSessions instance = new PreloadSessions();
    public static final Set<String> cacheKeys = new LinkedHashSet<>();

    private PreloadSessions() {
    }

    public void reset() {
        synchronized (PreloadSessions.class) {
            cacheKeys.clear();
        }
    }
}
