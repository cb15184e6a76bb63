package network.request;

/**
 * A request whose common parameters are being built.
 */
public class NetRequest {

    public final String url;

    public NetRequest(String url) {
        this.url = url;
    }
}
