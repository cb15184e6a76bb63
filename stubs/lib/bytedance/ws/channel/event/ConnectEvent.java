// Stand-in for lib.bytedance.ws.channel.event.ConnectEvent, a websocket channel's connection state
// change, written from its callers (which only hand it on and log it).
package lib.bytedance.ws.channel.event;

public class ConnectEvent {
    public final int channelId;
    public final boolean connected;

    public ConnectEvent(int channelId, boolean connected) {
        this.channelId = channelId;
        this.connected = connected;
    }

    @Override
    public String toString() {
        return "ConnectEvent(channelId=" + channelId + ", connected=" + connected + ')';
    }
}
