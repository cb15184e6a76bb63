/*
 * A Runnable that hands its stored AccessTokenRefreshCallback to the stored DownloadCallback's
 * refreshAccessToken, so the call can run later on whatever executes it.
 */
package app.sdk.core;

import com.facebook.AccessToken;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the token refresh on the given manager with the given callback.
 */
public final class RefreshRunnable implements Runnable {

    public final DownloadCallback manager;
    public final AccessToken.AccessTokenRefreshCallback callback;

    public RefreshRunnable(DownloadCallback manager, AccessToken.AccessTokenRefreshCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DownloadCallback manager = this.manager;
        AccessToken.AccessTokenRefreshCallback callback = this.callback;
        // Throws if manager is null. The callback is passed on without a check.
        Intrinsics.checkNotNullParameter(manager, "this$0");
        manager.refreshAccessToken(callback);
    }
}
