package app.melveren.adapter;

/**
 * The effective connection type of the network changed.
 */
public class ConnectionTypeEvent extends NetworkEvent {

    public final int effectiveConnectionType;

    public ConnectionTypeEvent(Object source, String tag, int effectiveConnectionType) {
        super(source, tag);
        this.effectiveConnectionType = effectiveConnectionType;
    }
}
