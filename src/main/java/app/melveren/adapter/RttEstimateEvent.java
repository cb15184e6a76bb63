/*
 * Carries one round of network estimates to the listeners that post() reaches: two round-trip
 * times and the downstream throughput.
 */
package app.melveren.adapter;

/**
 * New round-trip and throughput estimates of the network.
 */
public class RttEstimateEvent extends NetworkEvent {

    public final int httpRttMs;
    public final int transportRttMs;
    public final int downstreamThroughputKbps;

    public RttEstimateEvent(Object source, String tag, int httpRttMs, int transportRttMs, int downstreamThroughputKbps) {
        // NetworkEvent keeps the source and tag; post() hands this object to each registered
        // listener.
        super(source, tag);
        this.httpRttMs = httpRttMs;
        this.transportRttMs = transportRttMs;
        this.downstreamThroughputKbps = downstreamThroughputKbps;
    }
}
