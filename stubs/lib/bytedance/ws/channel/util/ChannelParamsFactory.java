// Stand-in for lib.bytedance.ws.channel.util.ChannelParamsFactory, which builds the parameters a
// websocket channel is started with from the app and the SDK options, written from its callers.
package lib.bytedance.ws.channel.util;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ChannelParamsFactory {

    private ChannelParamsFactory() {
    }

    public static Map<String, String> create(Context context, Map<String, String> options) {
        Map<String, String> params = new LinkedHashMap<>();
        if (options != null) {
            params.putAll(options);
        }
        if (context != null) {
            params.put("package", context.getPackageName());
        }
        return params;
    }
}
