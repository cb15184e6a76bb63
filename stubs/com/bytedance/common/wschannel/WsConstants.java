// Stand-in for com.bytedance.common.wschannel.WsConstants (the websocket channel SDK's connection states; no channel connects here), written from its callers.
package com.bytedance.common.wschannel;

public class WsConstants {
    /** Whether the channel is connected: the maker's websocket service does not run here. */
    public static boolean isWsChannelConnected(int channelId) {
        return false;
    }
}
