/*
 * Writes token data from a finished Graph request into the RefreshResult given at construction.
 * Because the object is held by reference, whoever created it sees the filled fields.
 */
package app.sdk.core;

import com.facebook.GraphRequest;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the refresh result from the Graph response.
 */
public final class TokenRefreshCallback implements GraphRequest.Callback {
    public final DownloadCallback.RefreshResult refreshResult;

    public TokenRefreshCallback(DownloadCallback.RefreshResult refreshResult) {
        this.refreshResult = refreshResult;
    }

    @Override
    public final void onCompleted(FacebookResponse response) {
        DownloadCallback.RefreshResult result = this.refreshResult;
        // Both the stored result and the incoming response must be non-null, or these checks
        // throw.
        Intrinsics.checkNotNullParameter(result, "$refreshResult");
        Intrinsics.checkNotNullParameter(response, "response");
        JSONObject data = response.graphObject;
        // A response without a JSON body leaves every field of the result unchanged.
        if (data != null) {
            // Missing keys yield the org.json opt defaults of empty text or 0. The exception is
            // graph_domain, which becomes null when absent.
            result.accessToken = data.optString("access_token");
            result.expiresAt = data.optInt("expires_at");
            result.expiresIn = data.optInt("expires_in");
            result.dataAccessExpirationTime = data.optLong("data_access_expiration_time");
            result.graphDomain = data.optString("graph_domain", null);
        }
    }
}
