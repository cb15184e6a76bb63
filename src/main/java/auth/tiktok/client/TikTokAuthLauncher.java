/*
 * Starts a TikTok authorization from an Activity, either by launching the installed app's
 * authorize activity or by opening the web authorize page in a Custom Tab. authorize strips spaces
 * from the scope, rebuilds the request and picks the route from the AuthMethod; the app route
 * looks for an available app check and falls back to the Custom Tab when none is found. Both
 * routes send a code challenge derived from the code verifier instead of the verifier itself. The
 * web route also sends hashes of the calling app's package name and signing certificates, and both
 * routes use the held activity for launching and package lookups.
 */
package auth.tiktok.client;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

import app.util2.AppUtils;

import auth.tiktok.client.pkce.PkceUtils;
import auth.tiktok.core.appcheck.AppCheck;
import auth.tiktok.core.appcheck.PrimaryAppCheck;
import auth.tiktok.core.appcheck.SecondaryAppCheck;

import com.tiktok.open.sdk.auth.AuthRequest;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class TikTokAuthLauncher {
    /**
     * Used as the launch context on both routes. It is also the target of startActivityForResult,
     * so the app route's result comes back to this activity.
     */
    public final Activity activity;

    /**
     * authorize switches on ordinal, so ChromeTab (0) and TikTokApp (1) must keep this order; a
     * newly added constant would reach the NoWhenBranchMatchedException branch.
     */
    public enum AuthMethod {
        ChromeTab,
        TikTokApp
    }

    /**
     * Rejects a null activity up front, so later launches and package lookups can use it without
     * further checks.
     */
    public TikTokAuthLauncher(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * Returns true only when a launch was issued. The TikTokApp route falls back to the Custom Tab
     * when no app check is available. It returns false, with no fallback, if the package name is
     * empty, if the rebuilt request is not valid, or if starting the activity throws.
     */
    public final boolean authorize(AuthRequest authRequest, AuthMethod authMethod)
            throws PackageManager.NameNotFoundException, IOException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(authRequest, "request");
        Intrinsics.checkNotNullParameter(authMethod, "authMethod");
        String requestScope = authRequest.scope;
        boolean launched = false;
        // scopes are sent without spaces
        String scope = StringsKt.replace(requestScope, " ", "", false);
        String clientKey = authRequest.clientKey;
        String redirectUri = authRequest.redirectUri;
        String codeVerifier = authRequest.codeVerifier;
        String state = authRequest.state;
        String language = authRequest.language;
        // These four fields must be non-null or the call throws before anything is launched. state
        // and language may be null and are passed through.
        Intrinsics.checkNotNullParameter(clientKey, "clientKey");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(redirectUri, "redirectUri");
        Intrinsics.checkNotNullParameter(codeVerifier, "codeVerifier");
        // Rebuilds the request with the space-free scope and the other five fields unchanged, so a
        // scope of "a, b" becomes "a,b". Both routes use this copy and never the caller's object.
        AuthRequest sanitizedRequest = new AuthRequest(clientKey, scope, redirectUri, codeVerifier, state, language);
        // Routing uses the enum ordinal: 0 (ChromeTab) skips to the Custom Tab call at the end,
        // and 1 (TikTokApp) takes the app route below.
        int ordinal = authMethod.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            Activity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "context");
            // The checks run in list order with the primary one first, and the loop stops at the
            // first whose isAvailable() is true. The secondary check is consulted only when the
            // primary one is unavailable.
            Iterator it = CollectionsKt.arrayListOf(new AppCheck[]{new PrimaryAppCheck(activity), new SecondaryAppCheck(activity)}).iterator();
            AppCheck appCheck;
            while (true) {
                if (!it.hasNext()) {
                    appCheck = null;
                    break;
                }
                appCheck = (AppCheck) it.next();
                if (appCheck.isAvailable()) {
                    break;
                }
            }
            // With neither check available, this route returns whatever the Custom Tab route
            // returns for the rebuilt request.
            if (appCheck == null) {
                return authorizeWithChromeTab(sanitizedRequest);
            }
            // The package name from the chosen check sets both the target package and the activity
            // class name below.
            String appPackageName = appCheck.getPackageName();
            if (!(appPackageName.length() == 0)) {
                if (sanitizedRequest.validate()) {
                    Intrinsics.checkNotNullParameter("TikTok-Open-Android-SDK-Auth", "sdkName");
                    Intrinsics.checkNotNullParameter("2.2.0", "sdkVersion");
                    // The bundle carries the request type, SDK name and version, client key,
                    // state, scope, language, redirect URI and code challenge; state and language
                    // may be null here.
                    Bundle bundle = new Bundle();
                    bundle.putInt("_bytedance_params_type", sanitizedRequest.getType());
                    bundle.putString("_aweme_params_caller_open_sdk_name", "TikTok-Open-Android-SDK-Auth");
                    bundle.putString("_aweme_params_caller_open_sdk_version", "2.2.0");
                    bundle.putString("_bytedance_params_client_key", sanitizedRequest.clientKey);
                    bundle.putString("_bytedance_params_state", sanitizedRequest.state);
                    bundle.putString("_bytedance_params_scope", sanitizedRequest.scope);
                    bundle.putString("language", sanitizedRequest.language);
                    bundle.putString("_bytedance_params_redirect_uri", sanitizedRequest.redirectUri);
                    // Only the challenge from PkceUtils.generateCodeChallenge goes into the
                    // bundle; the code verifier itself is not sent.
                    bundle.putString("_bytedance_params_code_challenge", PkceUtils.generateCodeChallenge(sanitizedRequest.codeVerifier));
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Intrinsics.checkNotNullParameter(appPackageName, "packageName");
                    Intrinsics.checkNotNullParameter("openauthorize.AwemeAuthorizedActivity", "classPath");
                    // An explicit component targets one activity class in the chosen package. Its
                    // name is built by AppUtils.concatStrCharStr from the package name, a '.' and
                    // the class path.
                    intent.setComponent(new ComponentName(appPackageName, AppUtils.concatStrCharStr(appPackageName, '.', "openauthorize.AwemeAuthorizedActivity")));
                    intent.putExtras(bundle);
                    try {
                        // Request code 0 identifies this launch when the result is delivered back
                        // to the activity's onActivityResult.
                        this.activity.startActivityForResult(intent, 0);
                        launched = true;
                    } catch (Exception unused) {
                    }
                }
            }
            return launched;
        }
        // Ordinal 0 (ChromeTab) goes straight to the web route with the rebuilt request.
        return authorizeWithChromeTab(sanitizedRequest);
    }

    /**
     * Builds the authorize URL and opens it in a Custom Tab. Returns false without launching when
     * the request is not valid; otherwise returns true once launchUrl returns. Exceptions from the package
     * lookups or from launchUrl are not caught here.
     */
    public final boolean authorizeWithChromeTab(AuthRequest authRequest)
            throws PackageManager.NameNotFoundException, IOException, NoSuchAlgorithmException {
        ArrayList certificates;
        // When this method is called directly, the scope is sent as given, because only authorize
        // strips its spaces.
        if (!authRequest.validate()) {
            return false;
        }
        // Builds a Custom Tab with the builder's default settings.
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        Intrinsics.checkNotNullExpressionValue(customTabsIntent, "builder.build()");
        Activity activity = this.activity;
        String packageName = activity.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "activity.packageName");
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(authRequest, "authRequest");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Sets the fixed HTTPS authorize endpoint on the TikTok web host with response_type=code,
        // sdk_name and device_platform=android. appendQueryParameter encodes each value, so raw
        // values are passed in here and below.
        Uri.Builder uriBuilder = new Uri.Builder().scheme("https").authority("www.tiktok.com").path("/v2/auth/authorize").appendQueryParameter("response_type", "code").appendQueryParameter("sdk_name", "tiktok_sdk_auth").appendQueryParameter("device_platform", "android");
        // app_identity is the SHA-256 digest of the package name's UTF-8 bytes, written as 64
        // lowercase hex digits (32 bytes, two digits each).
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        Charset charset = Charsets.UTF_8;
        byte[] bytes = packageName.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        byte[] digestBytes = messageDigest.digest(bytes);
        Intrinsics.checkNotNullExpressionValue(digestBytes, "getInstance(\"SHA-256\")\n                    .digest(packageName.toByteArray())");
        String appIdentity = "";
        for (byte digestByte : digestBytes) {
            // %02x formats a Byte as unsigned two-digit hex, so byte -1 gives ff and byte 10 gives
            // 0a; the string grows by two characters for each byte.
            String hexByte = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(digestByte)}, 1));
            Intrinsics.checkNotNullExpressionValue(hexByte, "format(this, *args)");
            appIdentity = Intrinsics.stringPlus(appIdentity, hexByte);
        }
        Uri.Builder authorizeUriBuilder = uriBuilder.appendQueryParameter("app_identity", appIdentity);
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(packageName, "pkgName");
        // The certificate list comes from the same package name, so it describes the app this code
        // runs in.
        PackageManager packageManager = activity.getPackageManager();
        int i = Build.VERSION.SDK_INT;
        // SigningInfo exists from API 28 onward. Older devices read the signatures array instead,
        // with a different flag passed to getPackageInfo.
        if (i >= 28) {
            SigningInfo signingInfo = packageManager.getPackageInfo(packageName, 134217728).signingInfo;
            // With several signers, the current APK signers are hashed. With one signer, its
            // certificate history is hashed, and that history can hold more than one entry.
            if (signingInfo.hasMultipleSigners()) {
                Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                Intrinsics.checkNotNullExpressionValue(apkContentsSigners, "sig.apkContentsSigners");
                certificates = new ArrayList(apkContentsSigners.length);
                for (Signature signature : apkContentsSigners) {
                    Intrinsics.checkNotNullExpressionValue(signature, "it");
                    MessageDigest signatureDigest = MessageDigest.getInstance("SHA-256");
                    signatureDigest.update(signature.toByteArray());
                    byte[] hash = signatureDigest.digest();
                    Intrinsics.checkNotNullExpressionValue(hash, "digest.digest()");
                    // Each byte is made unsigned with & 0xff, then split into its high and low
                    // four bits, and each half indexes this upper-case table. For example, byte
                    // -85 becomes 171, which gives 'A' then 'B'. Each SHA-256 hash therefore
                    // yields 64 characters.
                    char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
                    char[] hexChars = new char[hash.length * 2];
                    for (int j = 0; j < hash.length; j++) {
                        int value = hash[j] & 0xff;
                        hexChars[j * 2] = hexDigits[value >>> 4];
                        hexChars[j * 2 + 1] = hexDigits[value & 0xf];
                    }
                    certificates.add(new String(hexChars));
                }
            } else {
                // Same hashing and upper-case hex encoding as the branch above, applied to each
                // entry of the certificate history.
                Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
                Intrinsics.checkNotNullExpressionValue(signingCertificateHistory, "sig.signingCertificateHistory");
                certificates = new ArrayList(signingCertificateHistory.length);
                for (Signature signature : signingCertificateHistory) {
                    Intrinsics.checkNotNullExpressionValue(signature, "it");
                    MessageDigest signatureDigest = MessageDigest.getInstance("SHA-256");
                    signatureDigest.update(signature.toByteArray());
                    byte[] hash = signatureDigest.digest();
                    Intrinsics.checkNotNullExpressionValue(hash, "digest.digest()");
                    char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
                    char[] hexChars = new char[hash.length * 2];
                    for (int j = 0; j < hash.length; j++) {
                        int value = hash[j] & 0xff;
                        hexChars[j * 2] = hexDigits[value >>> 4];
                        hexChars[j * 2 + 1] = hexDigits[value & 0xf];
                    }
                    certificates.add(new String(hexChars));
                }
            }
        } else {
            // On devices below API 28, every entry in the signatures array is hashed and
            // hex-encoded the same way as above.
            Signature[] signatures = packageManager.getPackageInfo(packageName, 64).signatures;
            Intrinsics.checkNotNullExpressionValue(signatures, "sig");
            certificates = new ArrayList(signatures.length);
            for (Signature signature : signatures) {
                Intrinsics.checkNotNullExpressionValue(signature, "it");
                MessageDigest signatureDigest = MessageDigest.getInstance("SHA-256");
                signatureDigest.update(signature.toByteArray());
                byte[] hash = signatureDigest.digest();
                Intrinsics.checkNotNullExpressionValue(hash, "digest.digest()");
                char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
                char[] hexChars = new char[hash.length * 2];
                for (int j = 0; j < hash.length; j++) {
                    int value = hash[j] & 0xff;
                    hexChars[j * 2] = hexDigits[value >>> 4];
                    hexChars[j * 2 + 1] = hexDigits[value & 0xf];
                }
                certificates.add(new String(hexChars));
            }
        }
        // Joins the hashes with commas and no prefix or suffix. The limit of -1 means no
        // truncation, so the "..." marker never appears; two certificates give HEX1,HEX2.
        String certificateList = CollectionsKt.joinToString(certificates, ",", "", "", -1, "...", null);
        authorizeUriBuilder.appendQueryParameter("certificate", certificateList);
        // The required values are always appended. state and lang are added only when non-null, so
        // a null state leaves no empty state parameter.
        authorizeUriBuilder.appendQueryParameter("redirect_uri", authRequest.redirectUri);
        authorizeUriBuilder.appendQueryParameter("client_key", authRequest.clientKey);
        String state = authRequest.state;
        if (state != null) {
            authorizeUriBuilder.appendQueryParameter("state", state);
        }
        authorizeUriBuilder.appendQueryParameter("scope", authRequest.scope);
        // Derived the same way as on the app route: only the challenge goes in the URL, never the
        // verifier.
        authorizeUriBuilder.appendQueryParameter("code_challenge", PkceUtils.generateCodeChallenge(authRequest.codeVerifier));
        String language = authRequest.language;
        if (language != null) {
            authorizeUriBuilder.appendQueryParameter("lang", language);
        }
        // The built Uri is converted to text and then parsed back into a Uri before launch.
        String url = authorizeUriBuilder.build().toString();
        Intrinsics.checkNotNullExpressionValue(url, "builder.build().toString()");
        // launchUrl only opens the page, so the true returned next reports the launch and not the
        // outcome of the authorization.
        customTabsIntent.launchUrl(activity, Uri.parse(url));
        return true;
    }
}
