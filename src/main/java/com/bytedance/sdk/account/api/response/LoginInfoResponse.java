/*
 * Holds the result of a login-info API call: the inherited success flag, error code and message,
 * plus a map of LoginInfoEntity values keyed by integer, all rendered by toString.
 */
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.user.LoginInfoEntity;

import java.util.Map;

public class LoginInfoResponse extends BaseApiResponse {
    
    public Map<Integer, LoginInfoEntity> loginInfoEntityMap;

    public LoginInfoResponse(boolean z, int i) {
        super(z, i);
    }

    @Override
    public String toString() {
        // Fields are appended in a fixed order; errorMsg is wrapped in single quotes, so a null
        // message prints as 'null'.
        StringBuilder builder = new StringBuilder("LoginInfoResponse{loginInfoEntityMap=").append(this.loginInfoEntityMap).append(", success=").append(this.success).append(", error=").append(this.error).append(", errorMsg='");
        builder.append(this.errorMsg);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
