// Stands in for the TikTok login kit's request (com.tiktok.open.sdk.auth), which no registry
// serves: what the app asks TikTok to authorize. It is valid when the client key, scope, redirect
// uri and code verifier are all given.
package com.tiktok.open.sdk.auth;

import android.text.TextUtils;

public class AuthRequest {
    /** The type of an authorization request in the login kit's hand-over bundle. */
    public static final int TYPE_AUTH = 1;

    public final String clientKey;
    public final String scope;
    public final String redirectUri;
    public final String codeVerifier;
    public final String state;
    public final String language;

    public AuthRequest(String clientKey, String scope, String redirectUri, String codeVerifier, String state, String language) {
        this.clientKey = clientKey;
        this.scope = scope;
        this.redirectUri = redirectUri;
        this.codeVerifier = codeVerifier;
        this.state = state;
        this.language = language;
    }

    public int getType() {
        return TYPE_AUTH;
    }

    public boolean validate() {
        return !TextUtils.isEmpty(clientKey) && !TextUtils.isEmpty(scope) && !TextUtils.isEmpty(redirectUri)
                && !TextUtils.isEmpty(codeVerifier);
    }
}
