package app.rpc;

public interface ReplyAdapter {
    /**
     * The returned object is what the service proxy call returns.
     */
    Object intercept(final Marker marker, final RpcRequest request);

    public interface Marker {
    }
}
