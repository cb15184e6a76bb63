package app.rpc.interceptor;

/**
 * Registered for all calls or for the calls of one service type; each sees the HTTP request before
 * it is sent and returns the one to send.
 */
public interface RequestInterceptor extends net.rentarex.RequestInterceptor {
}
