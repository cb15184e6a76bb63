/*
 * Error handler for the shelf sync after login. It logs the throwable at priority 6 with an
 * "onLoginSuccess error" prefix, then reports it to the account error reporter under "sync_shelf".
 */
package app.account;

import app.monitor.account.ErrorAccountReporter;
import app.util2.AppUtils;

import org.json.JSONException;

import io.reactivex.functions.Consumer;

public final class LoginSyncErrorConsumer<T> implements Consumer {
  public static final LoginSyncErrorConsumer INSTANCE = new LoginSyncErrorConsumer();

  @Override
  public void accept(Object value) throws JSONException {
    Throwable it = (Throwable) value;
    AccountManager2.LOG.log(
        6,
        AppUtils.buildErrorMessage(
            it,
            AppUtils.newStringBuilder("onLoginSuccess error: ")));
    ErrorAccountReporter instance = ErrorAccountReporter.instance;
    // Logging comes first, so the message is written even if the report throws.
    ErrorAccountReporter.reportWithDefaults(instance, it, "sync_shelf", null, null, 12);
  }
}
