// Stand-in for the websocket channel SDK's holder of its shared settings provider (one per
// process, kept in SharedPreferences by WsChannelMultiProcessSharedProvider), written from its callers.
package bundled.sdk.platform.ws;

import android.content.Context;

import com.bytedance.common.wschannel.WsChannelMultiProcessSharedProvider;

public final class SharedProviderHelper {
    private static volatile SharedProviderHelper instance;

    public final WsChannelMultiProcessSharedProvider provider;

    private SharedProviderHelper(Context context) {
        this.provider = new WsChannelMultiProcessSharedProvider(context);
    }

    public static SharedProviderHelper getProvider(Context context) {
        if (instance == null) {
            synchronized (SharedProviderHelper.class) {
                if (instance == null) {
                    instance = new SharedProviderHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
