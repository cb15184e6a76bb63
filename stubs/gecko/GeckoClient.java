// Stand-in for the resource updater SDK's (geckox) client, under the shortened package its callers
// import; written from them. No update server is reached here: a check finds nothing new on the
// server and says so to the listener.
package gecko;

import com.bytedance.geckox.OptionCheckUpdateParams;

import gecko.listener.GeckoUpdateListener;

import java.util.Collections;
import java.util.Map;

public class GeckoClient {
    public final GeckoConfig config;

    private GeckoClient(GeckoConfig config) {
        this.config = config;
    }

    public static GeckoClient create(GeckoConfig config) {
        return new GeckoClient(config);
    }

    /** Checks the channels of each access key (group: the server's channel group). */
    public void checkUpdate(String group, Map<String, ?> targets, OptionCheckUpdateParams params) {
        Object listener = params != null ? params.getListener() : null;
        if (listener instanceof GeckoUpdateListener) {
            ((GeckoUpdateListener) listener).onCheckServerVersionSuccess(Collections.emptyMap(), Collections.emptyMap());
        }
    }
}
