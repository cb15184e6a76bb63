/*
 * An activity that is both the launch point and the return point of one authorization round trip.
 * startAuth starts it with an is_auth flag and the redirect URI, and onCreate then opens the
 * authorization page through Tiktok.openAuthorizePage. When the result comes back, as a new intent
 * or as a fresh launch, handleAuthResponse turns the intent extras or the redirect URI's query
 * parameters into a b_2 and hands it to Tiktok.authorizeResponse. onResume treats a return without
 * the flag as a cancel, and onSaveInstanceState keeps the redirect URI across recreation.
 */
package com.bytedance.sdk.account.platform.tiktok;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import b.p.a.a.a.a;
import b.p.a.a.a.b_2;

import com.bytedance.sdk.account.platform.api.ITiktokService;
import com.bytedance.sdk.account.platform.base.AuthorizeFramework;

public class BaseTiktokEntryActivity extends Activity {

    /**
     * Set only by startAuth; its presence tells onCreate to open the page instead of reading a
     * result.
     */
    private static final String KEY_IS_AUTH = "is_auth";

    private static final String KEY_REDIRECT_URI = "redirect_uri";

    /**
     * Stays null unless onCreate finds a registered Tiktok service, and onNewIntent ignores
     * results while it is null.
     */
    private a api = null;

    /**
     * Prefix that a returning URI must start with to be read as a result; handleAuthResponse fails
     * at once while it is empty.
     */
    private String redirectUri = "";

    /**
     * Reports with no extras and always closes the activity, so each failure path ends the round
     * trip.
     */
    private void callbackFailAndFinish(int errorCode, String errorMsg) {
        Tiktok.authorizeFail(errorCode, errorMsg, null);
        finish();
    }

    private void handleAuthResponse(Intent intent) {
        // Without a redirect URI no returned URI could be matched, so this fails before looking at
        // the intent.
        if (intent == null || TextUtils.isEmpty(redirectUri)) {
            callbackFailAndFinish(-1, "intent is null or redirectUri is empty");
            return;
        }
        Uri data = intent.getData();
        b_2 response = null;
        Bundle extras = intent.getExtras();
        // getInt yields 0 for a missing key, so paramsType is null only when there are no extras
        // at all, and only the value 2 selects the extras branch.
        Integer paramsType = extras == null ? null : Integer.valueOf(extras.getInt("_bytedance_params_type"));
        if (paramsType != null && paramsType.intValue() == 2) {
            // Result handed back by the TikTok app in the intent extras
            String authCode = extras.getString("_bytedance_params_authcode", "");
            String state = extras.getString("_bytedance_params_state");
            String grantedPermissions = extras.getString("_bytedance_params_granted_permission", "");
            int errorCode = extras.getInt("_bytedance_params_error_code");
            String errorMsg = extras.getString("_bytedance_params_error_msg");
            Bundle bundle = extras.getBundle("_bytedance_params_extra");
            String authError = extras.getString("_bytedance_params_auth_error");
            String authErrorDescription = extras.getString("_bytedance_params_auth_error_description");
            response = new b_2(authCode, state, grantedPermissions, errorCode, errorMsg, bundle, authError, authErrorDescription);
        } else if (data != null && data.toString().startsWith(redirectUri)) {
            // Result handed back as query parameters of the redirect URI
            String code = data.getQueryParameter("code");
            if (code == null) {
                String errCode = data.getQueryParameter("errCode");
                String error = data.getQueryParameter("error");
                String errorDescription = data.getQueryParameter("error_description");
                // -2 is used when no errCode parameter exists; Tiktok.authorizeFail marks -2 as a
                // cancel. For example errCode "10004" gives 10004 and "abc" gives -1.
                int errorCode = -2;
                if (errCode != null) {
                    try {
                        errorCode = Integer.parseInt(errCode);
                    } catch (Exception ignored) {
                        errorCode = -1;
                    }
                }
                // The error parameter fills both the message slot and the auth error slot of the
                // response.
                response = new b_2("", null, "", errorCode, data.getQueryParameter("error"), null, error, errorDescription);
            } else {
                String state = data.getQueryParameter("state");
                String scopes = data.getQueryParameter("scopes");
                // Zero in the error-code slot is what Tiktok.authorizeResponse takes as success; a
                // missing scopes parameter becomes "".
                response = new b_2(code, state, scopes == null ? "" : scopes, 0, null, null, null, null);
            }
        }
        // If neither branch matched, response is still null and authorizeResponse reports
        // "response null".
        Tiktok.authorizeResponse(response);
        finish();
    }

    /**
     * The component is built from the caller's package and entryClassName, so that class must be a
     * declared activity there.
     */
    public static void startAuth(Activity activity, String entryClassName, String redirectUri) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(activity, entryClassName));
        intent.putExtra(KEY_IS_AUTH, true);
        intent.putExtra(KEY_REDIRECT_URI, redirectUri);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Looks up the service registered by TikTokServiceIniter.init; when none is registered the
        // activity fails with "no init".
        if (((TikTokServiceImpl) AuthorizeFramework.getService(ITiktokService.class)) != null) {
            this.api = new a(this);
        }
        if (this.api == null) {
            callbackFailAndFinish(-1, "no init");
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            callbackFailAndFinish(-1, "intent is null");
        } else if (intent.getBooleanExtra(KEY_IS_AUTH, false)) {
            this.redirectUri = intent.getStringExtra(KEY_REDIRECT_URI);
            // A false return, whether from missing state or from api.a, ends the flow as a
            // failure.
            if (!Tiktok.openAuthorizePage(this, this.api)) {
                callbackFailAndFinish(-1, "start authorize error");
            }
        } else {
            // A launch without the flag is a returning result; after recreation the redirect URI
            // is read back from the saved state.
            if (TextUtils.isEmpty(this.redirectUri) && bundle != null) {
                this.redirectUri = bundle.getString(KEY_REDIRECT_URI);
            }
            handleAuthResponse(intent);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means the next onResume sees an intent without is_auth.
        setIntent(intent);
        if (this.api != null) {
            handleAuthResponse(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (intent == null || !intent.getBooleanExtra(KEY_IS_AUTH, false)) {
            callbackFailAndFinish(-2, "user cancel authorize");
            return;
        }
        intent.removeExtra(KEY_IS_AUTH);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString(KEY_REDIRECT_URI, this.redirectUri);
        super.onSaveInstanceState(bundle);
    }
}
