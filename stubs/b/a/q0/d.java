// Stand-in for the network stack's host-dependency interface (known to the code only by its
// shortened name b.a.q0.d): what the host app gives the network stack, read through
// TTNetInit.getMelveRenDepend(). Written from its implementation (TnetDependencyProvider) and callers.
package b.a.q0;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public interface d {
    Context getContext();

    /** The hosts of the network config service. */
    String[] b();

    /** Extra request headers. */
    Map<String, String> k();

    String l();

    /** The suffix of the app's hosts. */
    String m();

    String e();

    int getAppId();

    /** A stored string setting. */
    String d(Context context, String key, String defaultValue);

    /** A stored int setting. */
    int j(Context context, String key, int defaultValue);

    void g(String eventType, JSONObject jsonObject);

    void f(Context context, JSONObject jsonObject);

    void h(Context context, String eventName, String labelName, JSONObject jsonObject);

    ArrayList<String> n();

    void i(String channel);

    void onColdStartFinish();

    /** Whether the network stack logs. */
    boolean c();

    /** Stores settings. */
    void a(Context context, Map<String, ?> eventParamMap);
}
