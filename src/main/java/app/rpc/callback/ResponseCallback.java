package app.rpc.callback;

/**
 * A service method's callback parameter; T is the type the reply body is read into.
 */
public interface ResponseCallback<T> {
}
