/*
 * Holds the SharedPreferences named sso_pass_sp, which are loaded once when the class is
 * initialized.
 */
package app.sso;

import android.content.SharedPreferences;

import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

public final class SsoPrefs {
  public static final SsoPrefs instance = null;

  public static final SharedPreferences prefs;

  static {
    SharedPreferences preferences = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(),
        "sso_pass_sp");
    // A null result throws here and fails class initialization, so prefs is never null afterward.
    Intrinsics.checkNotNullExpressionValue(preferences, "getPrivate(\n        Base\u2026        SSO_PASS_SP\n    )");
    prefs = preferences;
  }
}
