// Stand-in for com.bytedance.sdk.account.api.IBDAccountPlatformAPI (the account SDK's third-party sign-in API), written from its callers.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.api.call.AbsApiCall;

import java.util.Map;

public interface IBDAccountPlatformAPI {
    void ssoWithProfileKeyLogin(String platformAppId, String platform, String profileKey, long expiresIn,
                                Map extra, AbsApiCall callback);

    void ssoWithAccessTokenOnlyLogin(String platformAppId, String platform, String accessToken, long expiresIn,
                                     Map extra, AbsApiCall callback);
}
