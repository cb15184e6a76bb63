// Stands in for the hybrid monitor kit's page navigation monitor; written from its callers: its page parameters, and a blank report that is logged and dropped.
package app.hybrid.kit.lynx.view.navigation;

import android.util.Log;

import app.hybrid.kit.lynx.session.MonitorSession;

public class QuestionnaireFragment {
    public final Params params = new Params();
    public final ContainerContext containerContext = new ContainerContext();
    public String bid;

    public String getBid() {
        return bid;
    }

    public void reportBlank(MonitorSession session) {
        Log.d("HybridMonitor", "blank report " + params.url);
    }

    public static final class Params {
        public String channel;
        public String url;
    }

    public static final class ContainerContext {
        public Object debugListener;
    }
}
