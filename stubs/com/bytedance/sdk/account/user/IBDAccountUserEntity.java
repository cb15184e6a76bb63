// Stand-in for com.bytedance.sdk.account.user.IBDAccountUserEntity (the account SDK's signed-in user), written from its callers.
package com.bytedance.sdk.account.user;

import org.json.JSONObject;

public class IBDAccountUserEntity {
    public long userId;
    public String email;
    private JSONObject rawJson;

    public JSONObject getRawJson() {
        return rawJson;
    }

    /** Fills the user from a response's data. */
    public static void extract(IBDAccountUserEntity user, JSONObject result, JSONObject data) {
        if (user == null || data == null) {
            return;
        }
        user.rawJson = data;
        user.userId = data.optLong("user_id", user.userId);
        user.email = data.optString("email", user.email);
    }
}
