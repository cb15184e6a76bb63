/*
 * Starts a Facebook login for read or publish permissions and adapts its outcome to an
 * AuthorizeCallback. Each login call builds a fresh CallbackRegistry holding a result callback
 * under the login request code, logs out any current token, checks the permission list against the
 * requested mode, and starts the login. The returned handler forwards activity results into that
 * registry. The callback turns a token into a Bundle, and a cancel or error into an
 * AuthorizeErrorResponse, reporting each outcome to AuthorizeMonitorUtil first.
 */
package com.bytedance.sdk.account.platform.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.sdk.core.ActivityResultListener;
import app.sdk.core.Callback2;
import app.sdk.core.SdkException;
import app.sdk.core.k1.CallbackRegistry;
import app.sdk.core.l1.LoginConfiguration;
import app.sdk.core.l1.PickerOptions;
import app.sdk.core.l1.RelatedNovelRequest;

import com.bytedance.sdk.account.platform.api.IFacebookService;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;
import com.bytedance.sdk.account.platform.base.AuthorizeMonitorUtil;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import java.util.Collection;

public class FaceBookServiceImpl implements IFacebookService {

    /**
     * Platform name passed with every monitor event.
     */
    private static final String PLATFORM = "facebook";

    @Override
    public CallbackHandler loginWithReadPermissions(Activity activity,
            Collection<String> permissions, AuthorizeCallback authorizeCallback) {
        return login(activity, permissions, authorizeCallback, false);
    }

    @Override
    public CallbackHandler loginWithPublishPermissions(Activity activity,
            Collection<String> permissions, AuthorizeCallback authorizeCallback) {
        return login(activity, permissions, authorizeCallback, true);
    }

    /**
     * Both public entry points share this method, and publishPermissions picks which validation
     * runs. A new registry per call means each returned handler reaches only this call's callback.
     */
    private CallbackHandler login(Activity activity, Collection<String> permissions,
            AuthorizeCallback callback, boolean publishPermissions) {
        CallbackRegistry callbackRegistry = new CallbackRegistry();

        LoginManager loginManager = LoginManager.getInstance();
        Callback2<RelatedNovelRequest> loginCallback = new Callback2<RelatedNovelRequest>() {
            @Override
            public void onSuccess(final RelatedNovelRequest result) {
                final AccessToken accessToken = result.accessToken;
                String token = accessToken.getToken();
                String userId = accessToken.getUserId();
                // getTime gives the expiry as epoch milliseconds, so expires_in holds an absolute
                // timestamp in milliseconds.
                long expires = accessToken.getExpires().getTime();
                Bundle bundle = new Bundle();
                bundle.putString("access_token", token);
                bundle.putString("user_id", userId);
                bundle.putLong("expires_in", expires);

                // Success is reported as status 1 with no error, and the monitor event is sent
                // before the caller's callback runs.
                AuthorizeMonitorUtil.onPlatformAuthEvent(PLATFORM, 1,
                        null, null, false, null);
                callback.onSuccess(bundle);
            }

            @Override
            public void onCancel() {
                // Cancellation is reported as status 0 with the cancel flag true, and the error
                // response is built with its true argument.
                AuthorizeErrorResponse response = new AuthorizeErrorResponse(true);
                AuthorizeMonitorUtil.onPlatformAuthEvent(PLATFORM, 0,
                        null, null, true, null);
                callback.onError(response);
            }

            @Override
            public void onError(final SdkException e) {
                AuthorizeErrorResponse response =
                        new AuthorizeErrorResponse(e.getMessage());
                AuthorizeMonitorUtil.onPlatformAuthEvent(PLATFORM, 0,
                        null, e.getMessage(), false, null);
                callback.onError(response);
            }
        };
        // The callback is keyed by the login request code, and the returned handler passes results
        // into this same registry.
        callbackRegistry.registerCallback(
                CallbackRegistry.RequestCodes.Login.toRequestCode(),
                new PickerOptions(loginManager, loginCallback));

        final AccessToken currentAccessToken = AccessToken.getCurrentAccessToken();
        // Any existing session is logged out before validation, so even a request rejected below
        // ends the current login.
        if (currentAccessToken != null) {
            LoginManager.getInstance().logOut();
        }

        if (publishPermissions) {
            LoginManager publishLoginManager = LoginManager.getInstance();
            // A null collection skips validation and goes straight to login.
            if (permissions != null) {
                // Every requested permission has to be a publish or manage permission
                for (String permission : permissions) {
                    // For example, "publish_actions" and "manage_pages" pass by prefix, "email"
                    // passes only if b_4 contains it, and a null entry never passes and so throws
                    // here.
                    boolean isPublishPermission = permission != null
                            && (permission.startsWith("publish")
                            || permission.startsWith("manage")
                            || LoginManager.b_4.contains(permission));
                    if (!isPublishPermission) {
                        throw new SdkException("Cannot pass a read permission (" + permission
                                + ") to a request for publish authorization");
                    }
                }
            }
            LoginConfiguration loginConfiguration = new LoginConfiguration(permissions, null, 2);
            publishLoginManager.e(activity, loginConfiguration);
        } else {
            LoginManager readLoginManager = LoginManager.getInstance();
            if (permissions != null) {
                // No requested permission may be a publish or manage permission
                for (String permission : permissions) {
                    // This is the same test as above with the outcome inverted: "email" is
                    // accepted, "publish_actions" throws, and null entries are allowed.
                    boolean isPublishPermission = permission != null
                            && (permission.startsWith("publish")
                            || permission.startsWith("manage")
                            || LoginManager.b_4.contains(permission));
                    if (isPublishPermission) {
                        throw new SdkException("Cannot pass a publish or manage permission (" + permission
                                + ") to a request for read authorization");
                    }
                }
            }
            readLoginManager.e(activity, new LoginConfiguration(permissions, null, 2));
        }

        return new FacebookCallbackHandlerImpl(callbackRegistry);
    }

    /**
     * The constructor is private, so only login creates one of these handlers, wrapping that
     * call's registry.
     */
    public static class FacebookCallbackHandlerImpl implements CallbackHandler {

        private ActivityResultListener callbackManager;

        private FacebookCallbackHandlerImpl(ActivityResultListener callbackManager) {
            this.callbackManager = callbackManager;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Activity results must be passed here for the login callback's success, cancel or
            // error path to be reached through the registry.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
