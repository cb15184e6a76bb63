package app.sdk.common.channel.ws;

/**
 * The state of a long-lived channel to the server: whether it is connected, and since when.
 */
public class ChannelStatus {

    public volatile boolean connected;

    public volatile long connectedSince;
}
