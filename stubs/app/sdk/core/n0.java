// Stands in for the Facebook SDK's Graph API response under the shortened name one caller imports
// (app.account.FacebookGenderCallback); the same thing as FacebookResponse.
package app.sdk.core;

import org.json.JSONObject;

public class n0 extends FacebookResponse {
    public n0(JSONObject graphObject) {
        super(graphObject);
    }
}
