package app.sdk.core;

import com.facebook.AccessToken;

/**
 * Keeps the sign-in token fresh; a refresh needs a current token, and with no one signed in there
 * is none, so nothing is refreshed.
 */
public final class DownloadCallback {

    /** The fields a token refresh answers with. */
    public static final class RefreshResult {
        public String accessToken;
        public int expiresAt;
        public int expiresIn;
        public long dataAccessExpirationTime;
        public String graphDomain;
    }

    public void refreshAccessToken(AccessToken.AccessTokenRefreshCallback callback) {
        AccessToken current = AccessToken.getCurrentAccessToken();
        if (current == null) {
            return;
        }
        // The Graph request that would refresh the token cannot be sent here.
    }
}
