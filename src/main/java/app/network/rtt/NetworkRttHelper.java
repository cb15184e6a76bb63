/*
 * Both RTT level queries return -1 for any listener, null included, because the listener is never
 * read.
 */
package app.network.rtt;

import com.ss.ttvideoengine.info.networkRTTLevelListener;

public final class NetworkRttHelper {
    public static int getRttLevel(networkRTTLevelListener listener) {
        return -1;
    }

    public static int getRttSmoothLevel(networkRTTLevelListener listener) {
        return -1;
    }
}
