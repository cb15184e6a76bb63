/*
 * A no-argument callback that turns off the "post_age_date" flag in the user session's
 * preferences.
 */
package app.account;

import app.user.api.UserSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearPostAgeDateAction extends Lambda implements Function0 {
  public final AccountManager2 userSession;

  public ClearPostAgeDateAction(AccountManager2 userSession) {
    super(0);
    this.userSession = userSession;
  }

  @Override
  public Object invoke() {
      UserSession userModelModifyApi = this.userSession.userModelModifyApi;
      // If the session field was never set, this throws an uninitialized-property exception naming
      // "userModelModifyApi", so the next throw is never reached.
      if (userModelModifyApi == null) {
          Intrinsics.throwUninitializedPropertyAccessException("userModelModifyApi");
          throw null;
      }
      // apply() writes the change in the background and does not report failure.
      userModelModifyApi.getPreferences().edit().putBoolean("post_age_date", false).apply();
      return Unit.INSTANCE;
  }
}
