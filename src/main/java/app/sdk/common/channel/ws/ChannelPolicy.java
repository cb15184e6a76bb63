package app.sdk.common.channel.ws;

/**
 * Decides when a channel may be open, and tells its listener when that changes.
 */
public interface ChannelPolicy {
    void start();

    void setListener(Listener listener);

    boolean isEnable();

    /**
     * Told when the channel may open or must close.
     */
    interface Listener {
        void onPolicyChanged(boolean enable);
    }
}
