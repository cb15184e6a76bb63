// Stand-in for the websocket channel SDK's message listener (known to the code only by its shortened
// name b.a.o.i.m.c), written from its implementation, WsChannelDispatcher.
package b.a.o.i.m;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.json.JSONObject;

public interface c {
    /** A channel's connection state changed. */
    void a(b.a.o.i.q.b_2 connectEvent, JSONObject extra);

    /** A message came in on a channel. */
    void b(WsChannelMsg msg);
}
