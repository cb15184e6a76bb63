package app.rpc.network;

import net.rentarex.RequestCallback;
import net.rentarex.ResponseInfo;

/**
 * Told once how a transport call ended: with the response, or with the error.
 */
public interface ResponseListener extends RequestCallback {
    void onError(Throwable error);

    void onResponse(ResponseInfo info);
}
