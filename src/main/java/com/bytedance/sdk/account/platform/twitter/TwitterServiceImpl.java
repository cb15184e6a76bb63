/*
 * Bridges a platform sign-in flow into the account framework. authorize passes the activity and a
 * callback to a new j client, then returns a handler that wraps that same client. The host
 * activity must forward its onActivityResult calls to that handler. For request code 140, the
 * handler looks up the pending entry in the client's a_4.a, builds an h/s result from the intent
 * extras or an n failure, and calls that entry's callback. The callback reports each outcome to
 * AuthorizeMonitorUtil and then to the AuthorizeCallback, packing success data into a Bundle.
 */
package com.bytedance.sdk.account.platform.twitter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import b.r.e.a.a.c;
import b.r.e.a.a.d;
import b.r.e.a.a.h;
import b.r.e.a.a.k;
import b.r.e.a.a.n;
import b.r.e.a.a.r;
import b.r.e.a.a.s;
import b.r.e.a.a.t.j;

import com.bytedance.sdk.account.platform.api.ITwitterService;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;
import com.bytedance.sdk.account.platform.base.AuthorizeMonitorUtil;
import com.twitter.sdk.android.core.TwitterAuthToken;

import java.util.Objects;

public class TwitterServiceImpl implements ITwitterService {
    private static final String PLATFORM = "twitter";

    @Override
    public ITwitterService.CallbackHandler authorize(Activity activity, final AuthorizeCallback authorizeCallback) {
        j authClient = new j();
        authClient.a(activity, new c<s>() {
            @Override
            public void failure(r exception) {
                // A failure is recorded with status 0 and the exception message, and the same
                // message is then wrapped for the caller.
                AuthorizeMonitorUtil.onPlatformAuthEvent("twitter", 0, null, exception.getMessage(), false, null);
                authorizeCallback.onError(new AuthorizeErrorResponse(exception.getMessage()));
            }

            @Override
            public void success(h<s> result) {
                // Token and secret come from result.a.a(), while the user id and name come from
                // result.a itself.
                String token = result.a.a().token;
                long userId = result.a.b();
                String userName = result.a.c();
                String secret = result.a.a().secret;
                Bundle bundle = new Bundle();
                // These four keys are what the caller's onSuccess receives.
                bundle.putString("auth_token", token);
                bundle.putLong("id", userId);
                bundle.putString("user_name", userName);
                bundle.putString("secret", secret);
                // A success is recorded with status 1 before the caller is told.
                AuthorizeMonitorUtil.onPlatformAuthEvent("twitter", 1, null, null, false, null);
                authorizeCallback.onSuccess(bundle);
            }
        });
        // The handler keeps the same client, so its onActivityResult reaches the state set up by
        // the a call above.
        return new TwitterHandler(authClient);
    }

    public static class TwitterHandler implements ITwitterService.CallbackHandler {
        public j authClient;

        private TwitterHandler(j authClient) {
            this.authClient = authClient;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            // Throws NullPointerException when the client's c field is null, before the request
            // code is even checked.
            Objects.requireNonNull(this.authClient.c);
            // Any other request code is ignored, so the host may forward every result here.
            if (requestCode == 140) {
                j authClient = this.authClient;
                d logger = k.d();
                String message = "onActivityResult called with " + requestCode + " " + resultCode;
                // Levels 3 and 6 passed to the k.d() check match Android's Log.DEBUG and
                // Log.ERROR.
                if (logger.a(3)) {
                    Log.d("Twitter", message, null);
                }
                Object pending = authClient.a_4.a.get();
                boolean handled = false;
                // With no pending entry the result is dropped after an error log, and no callback
                // runs.
                if (pending == null) {
                    if (k.d().a(6)) {
                        Log.e("Twitter", "Authorize not in progress", null);
                    }
                } else {
                    b.r.e.a.a.t.a handler = authClient.a_4.a.get();
                    if (handler != null) {
                        // Only the handler that started this request may consume the result
                        if (handler.a == requestCode) {
                            c callback = handler.c;
                            if (callback != null) {
                                // -1 is Activity.RESULT_OK; a missing user_id extra becomes 0.
                                if (resultCode == -1) {
                                    String token = intent.getStringExtra("tk");
                                    String secret = intent.getStringExtra("ts");
                                    String screenName = intent.getStringExtra("screen_name");
                                    long userId = intent.getLongExtra("user_id", 0L);
                                    callback.success(new h<>(new s(new TwitterAuthToken(token, secret), userId,
                                            screenName), null));
                                } else if (intent != null && intent.hasExtra("auth_error")) {
                                    callback.failure((n) intent.getSerializableExtra("auth_error"));
                                } else {
                                    callback.failure(new n("Authorize failed."));
                                }
                            }
                            // Marked handled even when the callback is null, so the pending entry
                            // is still cleared.
                            handled = true;
                        }
                        if (handled) {
                            // Clearing the entry makes a repeated delivery of the same result hit
                            // the "not in progress" path.
                            authClient.a_4.a.set(null);
                        }
                    }
                }
            }
        }
    }
}
