// Stand-in for the websocket channel SDK's connect event (known to the code only by its shortened
// name b.a.o.i.q.b_2): the channel id and its new state. It is the SDK's ConnectEvent, so listeners
// written against lib.bytedance.ws.channel.event.ConnectEvent get it too.
package b.a.o.i.q;

import lib.bytedance.ws.channel.event.ConnectEvent;

public class b_2 extends ConnectEvent {
    /** The state the channel went into. */
    public final c b_4;
    /** The channel id. */
    public final int c;

    public b_2(int channelId, c state) {
        super(channelId, state == b.a.o.i.q.c.CONNECTED);
        this.c = channelId;
        this.b_4 = state;
    }

    @Override
    public String toString() {
        return "ConnectEvent(channelId=" + c + ", state=" + b_4 + ')';
    }
}
