// Stands in for the Facebook SDK's Graph API request (com.facebook), which no registry serves here;
// written from its callers: only its two callback types are used. No Graph request is sent here.
package com.facebook;

import org.json.JSONObject;

import app.sdk.core.FacebookResponse;
import app.sdk.core.n0;

public class GraphRequest {
    /** Told of a finished request. */
    public interface Callback {
        void onCompleted(FacebookResponse response);
    }

    /** Told of a finished request with its JSON object. */
    public interface d {
        void a(JSONObject object, n0 response);
    }
}
