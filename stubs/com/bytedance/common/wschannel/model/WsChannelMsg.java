// Stand-in for com.bytedance.common.wschannel.model.WsChannelMsg (the websocket channel SDK's message), written from its callers.
package com.bytedance.common.wschannel.model;

public class WsChannelMsg {
    public int channelId;
    public long logId;
    public int serviceId;
    public int method;
    public byte[] payload;

    @Override
    public String toString() {
        return "WsChannelMsg{channelId=" + channelId + ", logId=" + logId + ", serviceId=" + serviceId
                + ", method=" + method + ", payload=" + (payload == null ? 0 : payload.length) + " bytes}";
    }
}
