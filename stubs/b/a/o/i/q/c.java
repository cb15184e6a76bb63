// Stand-in for the websocket channel SDK's connection state (known to the code only by its shortened
// name b.a.o.i.q.c), written from its caller, WsChannelDispatcher.
package b.a.o.i.q;

public enum c {
    CONNECTING(0),
    CONNECT_FAILED(1),
    CONNECT_CLOSED(2),
    CONNECTED(3);

    private final int typeValue;

    c(int typeValue) {
        this.typeValue = typeValue;
    }

    public int getTypeValue() {
        return typeValue;
    }
}
