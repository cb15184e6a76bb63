package app.sdk.network.rpc;

/**
 * Takes part in the SDK's rpc requests; the host names its interceptor together with the model
 * class it serves.
 */
public interface RequestInterceptor {
}
