// Stands in for the Facebook SDK's login token (com.facebook): a sign-in service, so no one is
// signed in and there is no current token.
package com.facebook;

import java.util.Date;

public final class AccessToken {
    /** Told when a token refresh ends. */
    public interface AccessTokenRefreshCallback {
    }

    private final String token;
    private final String userId;
    private final Date expires;

    public AccessToken(String token, String userId, Date expires) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Date getExpires() {
        return expires;
    }
}
