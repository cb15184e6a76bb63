package app.rpc.interceptor;

/**
 * Registered for all calls or for the calls of one service type.
 */
public interface RequestInterceptor {
}
