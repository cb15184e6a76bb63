// Stands in for the Facebook SDK's Graph API response (here under app.sdk.core), which no registry
// serves here; written from its callers: the JSON object the response carries.
package app.sdk.core;

import org.json.JSONObject;

public class FacebookResponse {
    public final JSONObject graphObject;

    public FacebookResponse(JSONObject graphObject) {
        this.graphObject = graphObject;
    }
}
