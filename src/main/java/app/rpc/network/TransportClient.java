package app.rpc.network;

import net.rentarex.Request2;
import net.rentarex.ResponseInfo;

/**
 * Sends the rpc calls' HTTP requests. The body of a request is the single unnamed part of its
 * params; named parts make a multipart body and fields a form body.
 */
public interface TransportClient {
    ResponseInfo execute(Request2 request) throws Exception;

    /**
     * Sends in the background and tells listener how the call ended; id names the call.
     */
    void enqueue(Request2 request, ResponseListener listener, int id);

    void cancel(int id);
}
