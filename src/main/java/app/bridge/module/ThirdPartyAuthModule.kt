/*
 * Runs a native login with Facebook, Google, Twitter or TikTok when the web page asks and returns
 * the result through the asynchronous bridge callback. thirdAuth picks the platform service from
 * AuthorizeFramework and starts its authorize flow with an AuthCallbackAdapter. For Facebook,
 * Google and Twitter it also stores the returned callback object on the LoginManager2 instance.
 * The adapter turns the platform outcome into a JSON payload. Errors are also sent as success
 * results carrying the platform error code, so the page must read code rather than the result
 * status.
 */
package app.bridge.module

import android.os.Bundle
import app.account.LoginManager2
import com.bytedance.sdk.account.platform.api.IFacebookService
import com.bytedance.sdk.account.platform.api.IGoogleService
import com.bytedance.sdk.account.platform.api.ITiktokService
import com.bytedance.sdk.account.platform.api.ITwitterService
import com.bytedance.sdk.account.platform.base.AuthorizeCallback
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse
import com.bytedance.sdk.account.platform.base.AuthorizeFramework
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import org.json.JSONObject

object ThirdPartyAuthModule {

    /**
     * Remembers the requested platform so onSuccess can choose which bundle keys to read and under
     * which names to put them in the payload.
     */
    class AuthCallbackAdapter(
        private val platform: String?,
        val bridgeContext: IBridgeContext
    ) : AuthorizeCallback {

        override fun onError(msg: AuthorizeErrorResponse) {
            val data = JSONObject()
            // A failure still uses createSuccessResult. Here code holds the platform's error code,
            // while onSuccess sets code to 0.
            data.put("code", msg.platformErrorCode)
            bridgeContext.callback(
                BridgeResult.createSuccessResult(
                    data,
                    "success"
                )
            )
        }

        override fun onSuccess(bundle: Bundle?) {
            val data = JSONObject()
            // A code of 0 marks success; the tiktok branch overwrites it with the auth code
            // string.
            data.put("code", 0)
            // Any other platform leaves only code 0 in the payload. thirdAuth starts no flow for
            // such platforms, so this case does not arise from the bridge call.
            when (platform) {
                "facebook" -> {
                    data.put("access_token", bundle?.getString("access_token"))
                    data.put("platform", platform)
                    data.put("platform_app_id", "1427")
                }

                "google" -> {
                    // Google's idToken is sent under access_token_secret, not access_token.
                    data.put("access_token_secret", bundle?.getString("idToken"))
                    data.put("platform", platform)
                    data.put("platform_app_id", "1425")
                }

                "twitter" -> {
                    // Twitter supplies both a token and a secret, which are sent as access_token
                    // and access_token_secret.
                    val secret = bundle?.getString("secret")
                    data.put("access_token", bundle?.getString("auth_token"))
                    data.put("access_token_secret", secret)
                    data.put("platform", platform)
                    data.put("platform_app_id", "1426")
                }

                "tiktok" -> {
                    // For tiktok, code carries the auth_code string instead of a number.
                    data.put("code", bundle?.getString("auth_code"))
                    data.put("platform", platform)
                    data.put("platform_app_id", "undefine")
                }
            }

            bridgeContext.callback(
                BridgeResult.createSuccessResult(
                    data,
                    "success"
                )
            )
        }
    }

    @BridgeMethod("thirdPartyAuth", sync = "ASYNC", privilege = "protected")
    fun thirdAuth(
        @BridgeContext context: IBridgeContext,
        @BridgeParam("__all_params__") params: JSONObject
    ) {
        // optString turns a missing platform into an empty string, which falls through to the else
        // branch.
        val platform = params.optString("platform")
        val authCallbackAdapter =
            AuthCallbackAdapter(platform = platform, bridgeContext = context)
        // The adapter is built first, but no flow starts without an activity; that case fails at
        // once with no activity.
        val activity = context.activity ?: run {
            context.callback(BridgeResult.createErrorResult("no activity"))
            return
        }
        when (platform) {
            "facebook" -> {
                val manager = LoginManager2.getInstance()
                val facebookService = AuthorizeFramework.getService(IFacebookService::class.java)
                // The returned callback object is stored on the shared LoginManager2 instance, so
                // it outlives this call.
                manager.facebookCallback = facebookService.loginWithReadPermissions(
                    activity, listOf("public_profile"),
                    authCallbackAdapter
                )
            }

            "google" -> {
                val manager = LoginManager2.getInstance()
                val googleService = AuthorizeFramework.getService(IGoogleService::class.java)
                // Sign-out runs before authorize, and the request code passed to authorize is 0.
                if (googleService.isGooglePlayServiceAvailable()) {
                    googleService.googleSignOut(activity);
                    manager.googleCallback = googleService.authorize(
                        activity,
                        0,
                        authCallbackAdapter
                    );
                }
            }

            "twitter" -> {
                val manager = LoginManager2.getInstance()
                val twitterService = AuthorizeFramework.getService(ITwitterService::class.java)
                manager.twitterCallback = twitterService.authorize(activity, authCallbackAdapter)
            }

            "tiktok" -> {
                val manager = LoginManager2.getInstance()
                val tiktokService = AuthorizeFramework.getService(ITiktokService::class.java)
                // Unlike the other platforms, the TikTok flow's return value is not stored. Its
                // request object comes from LoginManager2.buildTiktokRequest.
                tiktokService.authorize(
                    activity,
                    manager.buildTiktokRequest(),
                    authCallbackAdapter
                );
            }

            else -> {
                // Any other platform value, including an empty one, is rejected.
                context.callback(BridgeResult.createErrorResult("no valid platform"))
            }
        }
    }
}
