// Stand-in for bundled.sdk.platform.ws.WsChannelHelper, which starts the websocket channel SDK for
// the host app with its message listener, written from its one caller, WsChannelInitializer. The
// maker's websocket service does not run here: the start is logged, no channel connects and the
// progress callback is not called.
package bundled.sdk.platform.ws;

import android.app.Application;
import android.util.Log;

import bundled.sdk.platform.ws.listener.ProgressCallback;

public final class WsChannelHelper {
    public static final WsChannelHelper instance = new WsChannelHelper();

    private WsChannelHelper() {
    }

    public static void start(Application application, Object messageListener, boolean privacyAgreed, boolean enabled,
                             ProgressCallback progressCallback) {
        Log.i("WsChannelHelper", "websocket channel not available, agreed=" + privacyAgreed + ", enabled=" + enabled);
    }
}
