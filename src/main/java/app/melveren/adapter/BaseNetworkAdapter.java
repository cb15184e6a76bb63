package app.melveren.adapter;

/**
 * What the network engine asks of the app (its ids, version and channel) and tells it (network
 * quality and multi-network state changes).
 */
public abstract class BaseNetworkAdapter {

    public abstract void onRTTOrThroughputEstimatesComputed(int httpRttMs, int transportRttMs, int downstreamThroughputKbps);

    public abstract void onEffectiveConnectionTypeChanged(int effectiveConnectionType);

    public abstract boolean loggerDebug();

    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getUserId();

    public abstract String getDeviceId();

    public abstract String getChannel();

    public abstract String getVersionCode();

    public abstract String getVersionName();

    public abstract String getBypassBOEJSON();

    public abstract void onMultiNetworkStateChanged(int previousState, int currentState);
}
