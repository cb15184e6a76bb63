/*
 * Holds static, process-wide state for one authorization at a time. startAuthorizeFlow stores the
 * request and callback and launches the entry activity, and openAuthorizePage creates a code
 * verifier, builds the AuthRequest and opens the page. The returned b_2 goes through
 * authorizeResponse, which checks the state and builds the success bundle, or through
 * authorizeFail. The didCallback flag lets only one of onSuccess and onError fire per flow, and
 * onDestroy clears everything.
 */
package com.bytedance.sdk.account.platform.tiktok;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import b.p.a.a.a.a;
import b.p.a.a.a.b_2;

import com.bytedance.sdk.account.platform.api.ITiktokService;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;
import com.bytedance.sdk.account.platform.base.AuthorizeFramework;
import com.bytedance.sdk.account.platform.base.AuthorizeMonitorUtil;
import com.bytedance.sdk.account.platform.base.Request;
import com.tiktok.open.sdk.auth.AuthRequest;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class Tiktok {

    public static final String PLATFORM = "tiktok";

    /**
     * Starts true, so results that arrive before startAuthorizeFlow are ignored;
     * startAuthorizeFlow arms it with false and the first report sets it back.
     */
    private static boolean didCallback = true;

    /**
     * Held softly, so if the callback has been garbage collected the result is dropped while the
     * flow is still marked as done.
     */
    private static SoftReference<AuthorizeCallback> sAuthorizeCallBack = null;

    /**
     * Created fresh in each openAuthorizePage call and returned to the caller in the success
     * bundle.
     */
    private static String sCodeVerifier = null;

    private static Request sRequest = null;

    public final static String ERROR_RESPONSE_NULL = "response null";

    public final static String ERROR_INVALID_RESPONSE = "invalid_response";

    public final static String TTOP_VERSION = "v2";

    /**
     * Default scope-to-fields table, used for any granted scope the request's own scopeToFields
     * does not contain.
     */
    public final static Map<String, String> sScopeToFields = new HashMap<>();

    static {
        sScopeToFields.put("user.info.basic", "open_id,union_id,avatar_url,avatar_large_url,avatar_url_100,display_name");
        sScopeToFields.put("user.info.stats", "follower_count,likes_count,video_count,following_count");
        sScopeToFields.put("user.info.profile", "profile_web_link,profile_deep_link,bio_description,is_verified");
        sScopeToFields.put("user.account.type", "is_private_account,is_business_account,is_government_account,business_account_type");
        sScopeToFields.put("user.info.username", "username");
        sScopeToFields.put("user.info.email", "email");
        sScopeToFields.put("user.info.phone", "phone");
        sScopeToFields.put("music.profile.manage", "is_music_profile_enabled");
    }

    public static void authorizeFail(int errorCode, String errorMsg, Bundle extras) {
        if (!didCallback) {
            didCallback = true;

            if (sAuthorizeCallBack != null && sAuthorizeCallBack.get() != null) {
                AuthorizeErrorResponse response = new AuthorizeErrorResponse(errorCode, errorMsg);
                // -2 is the cancel code used by the entry activity and by a missing errCode
                // parameter.
                if (errorCode == -2) {
                    response.isCancel = true;
                }

                JSONObject logExtera = new JSONObject();
                if (extras != null) {
                    response.extras = extras;
                    try {
                        // A failure while copying extras into the log JSON is caught, so the error
                        // still reaches the callback.
                        for (String key: extras.keySet()) {
                            logExtera.put(key,extras.get(key));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AuthorizeMonitorUtil.onPlatformAuthEvent(PLATFORM, 0, response.platformErrorCode,  response.platformErrorMsg, response.isCancel, logExtera);

                sAuthorizeCallBack.get().onError(response);
            }
            // Cleared even when the callback was already gone, ending this flow.
            sAuthorizeCallBack = null;
        }
    }

    public static void authorizeResponse(b_2 response) {
        if (response != null) {
            if (response.d == 0) {
                String authCode = response.a_4;
                String state = response.b_4;
                String grantedPermissions = response.c;
                // The state check applies only when the request set a non-empty state; for
                // example, a request state "s1" and a returned "s2" fail with invalid_response.
                if (sRequest != null && !TextUtils.isEmpty(sRequest.state)
                        && !TextUtils.equals(sRequest.state, state)) {
                    authorizeFail(Integer.MAX_VALUE, ERROR_INVALID_RESPONSE, response.f);
                    return;
                }
                try {
                    // An empty auth code falls through to the invalid_response report below.
                    if (!TextUtils.isEmpty(authCode)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("auth_code", authCode);
                        bundle.putString("state", state);
                        if (!TextUtils.isEmpty(grantedPermissions)) {
                            bundle.putString("granted_permission", grantedPermissions);
                            // For example "user.info.basic,user.info.username" appends the basic
                            // field list and "username" with comma separators; scopes with no
                            // mapping add nothing.
                            String[] scopes = grantedPermissions.split(",");
                            if (scopes != null && scopes.length > 0) {
                                StringBuilder fields = new StringBuilder();
                                for (String scope : scopes) {
                                    String field = sRequest.scopeToFields != null && sRequest.scopeToFields.containsKey(scope)
                                            ? sRequest.scopeToFields.get(scope) :sScopeToFields.get(scope);
                                    if (!TextUtils.isEmpty(field)) {
                                        fields.append(field);
                                        fields.append(',');
                                    }
                                }
                                if (fields.length() > 0) {
                                    // Drops the separator left after the last field.
                                    fields.deleteCharAt(fields.length() - 1);
                                }
                                bundle.putString("granted_fields", fields.toString());
                            }
                        }
                        bundle.putBundle("extras", response.f);
                        bundle.putString("ttop_version", TTOP_VERSION);
                        bundle.putString("code_verifier", sCodeVerifier);
                        if (sRequest != null && sRequest.redirectUri != null) {
                            bundle.putString("redirect_url", sRequest.redirectUri.toString());
                        }
                        // If a result was already reported for this flow, this success is not
                        // delivered.
                        if (!didCallback) {
                            didCallback = true;
                            if (sAuthorizeCallBack != null && sAuthorizeCallBack.get() != null) {
                                AuthorizeMonitorUtil.onPlatformAuthEvent(PLATFORM, 1 ,null, null, false, null);
                                sAuthorizeCallBack.get().onSuccess(bundle);
                            }
                            sAuthorizeCallBack = null;
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                authorizeFail(Integer.MAX_VALUE, ERROR_INVALID_RESPONSE, response.f);
            } else {
                // A nonzero d is passed through as the error code together with e and the extras
                // in f.
                authorizeFail(response.d, response.e, response.f);
            }
        } else {
            authorizeFail(Integer.MAX_VALUE, ERROR_RESPONSE_NULL, null);
        }
    }

    private static AuthRequest buildRequest(Request request, String codeVerifier) {
        // Takes the client key from the registered service, and a null redirect URI is sent as "".
        return new AuthRequest(
                ((TikTokServiceImpl) AuthorizeFramework.getService(ITiktokService.class)).getClientKey(), getScopes(request.scopes,request.optionalScopes0,request.optionalScopes1),
                            request.redirectUri == null ? "" : request.redirectUri.toString(),
                            codeVerifier, request.state, request.language);
    }

    /**
     * Returns null when the main scopes are null or empty, whatever the optional sets hold;
     * otherwise it joins main, then optional0, then optional1 with commas, skipping empty entries.
     * For example main {"a.b"} and optional0 {"", "c.d"} give "a.b,c.d", and sets holding only
     * empty strings give "".
     */
    private static String getScopes(Set<String> mainScopes, Set<String> originalScopes0, Set<String> originalScopes1) {
        if (mainScopes != null && !mainScopes.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String scope : mainScopes) {
                if (!TextUtils.isEmpty(scope)) {
                    builder.append(scope);
                    builder.append(",");
                }
            }
            if (originalScopes0 != null && !originalScopes0.isEmpty()) {
                for (String scope : originalScopes0) {
                    if (!TextUtils.isEmpty(scope)) {
                        builder.append(scope);
                        builder.append(",");
                    }
                }
            }
            if (originalScopes1 != null && !originalScopes1.isEmpty()) {
                for (String scope : originalScopes1) {
                    if (!TextUtils.isEmpty(scope)) {
                        builder.append(scope);
                        builder.append(",");
                    }
                }
            }
            return builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
        return null;
    }

    public static void onDestroy() {
        // After this, responses and failures are ignored until startAuthorizeFlow runs again.
        didCallback = true;
        sAuthorizeCallBack = null;
        sRequest = null;
        sCodeVerifier = null;
    }

    public static boolean openAuthorizePage(Activity activity, a api) {
        // Needs sRequest from startAuthorizeFlow, so calling it first is required; otherwise this
        // returns false.
        if (!(activity == null || api == null || sRequest == null )) {
            try {
                sCodeVerifier = b.p.a.a.a.c.a.b();
                AuthRequest request = buildRequest(sRequest, sCodeVerifier);
                a.a_2 allow_auth = a.a_2.TikTokApp;
                // authType 1 or 2 selects ChromeTab; every other value keeps TikTokApp.
                if (sRequest.authType == 1 || sRequest.authType == 2) {
                    allow_auth = a.a_2.ChromeTab;
                }
                // Exceptions from the verifier, the request build or api.a are caught, and the
                // method then returns false.
                return api.a(request,allow_auth);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static boolean startAuthorizeFlow(Activity activity, Request request, AuthorizeCallback authorizeCallback) {
        if (activity == null || request == null) {
            return false;
        }
        // Arming the flag and replacing the request and callback drops whatever an earlier flow
        // had stored.
        didCallback = false;
        sRequest = request;
        sAuthorizeCallBack = new SoftReference<>(authorizeCallback);
        try {
            String entry = sRequest.callerLocalEntry;
            // With no caller entry set, the default is the app's package name plus
            // ".tiktokapi.TiktokEntryActivity".
            if (TextUtils.isEmpty(entry)) {
                entry = activity.getPackageName() + ".tiktokapi.TiktokEntryActivity";
            }
            BaseTiktokEntryActivity.startAuth(activity, entry, sRequest.redirectUri == null ? "" : sRequest.redirectUri.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
