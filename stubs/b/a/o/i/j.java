// Stand-in for the websocket channel SDK's entry (known to the code only by its shortened name
// b.a.o.i.j), written from its caller, WsChannelManager. The maker's websocket service does not run
// here: registering a channel and sending a message are logged, no channel connects and nothing is sent.
package b.a.o.i;

import android.content.Context;
import android.util.Log;

import com.bytedance.common.wschannel.model.WsChannelMsg;

public final class j {
    private static final String TAG = "WsChannelSdk";

    /** The context the SDK was set up with. */
    public static volatile Context d;
    /** The state of the channel service; null until it is asked to start. */
    public static volatile c i;
    /** Sends messages through the channel service. */
    public static final Sender b_4 = new Sender();

    private j() {
    }

    /** Checks that the SDK may be used; here it always may. */
    public static void a() {
    }

    /** Starts the channel service. */
    public static void d() {
        if (i == null) {
            i = new c();
        }
        Log.i(TAG, "websocket channel service not available, not started");
    }

    /** Registers a channel; none connects here. */
    public static void e(a channelInfo) {
        Log.i(TAG, "websocket channel not available, not registered: " + channelInfo);
    }

    /** The channel service's state. */
    public static final class c {
        /** Whether the service is running. */
        public boolean a;
    }

    public static final class Sender {
        public void f(Context context, WsChannelMsg msg) {
            Log.i(TAG, "websocket channel not available, message dropped: " + msg);
        }
    }
}
