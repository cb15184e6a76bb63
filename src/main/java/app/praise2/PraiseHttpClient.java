/*
 * Sends the praise SDK's POST requests through the app's network helper and returns the response
 * body as a string.
 */
package app.praise2;

import app.image.LogUtils2;
import app.network2.NetworkRequests;
import app.util2.AppUtils;

import praise.sdk.HttpClient;

import java.util.Map;

import kotlin.jvm.internal.TypeIntrinsics;

public final class PraiseHttpClient implements HttpClient {

    @Override
    public String executePost(int maxRetryTime, String url, Map<String, String> headers) throws Exception {
        LogUtils2.infoLogAlt("PraiseDialog", AppUtils.concatTwo("executePost:", url));
        // maxRetryTime is not used. Only the URL is logged, and the headers are passed on as a
        // mutable map. Any request failure is thrown to the caller.
        return NetworkRequests.requestString(url, "post", null, null, TypeIntrinsics.asMutableMap(headers),true);
    }
}
