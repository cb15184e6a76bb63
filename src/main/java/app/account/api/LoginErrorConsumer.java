package app.account.api;

import app.account.AccountManager2;
import app.image.ToastUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

/**
 * Shared, stateless error handler. Anything passed in must be a Throwable or the cast throws.
 */
public final class LoginErrorConsumer<T> implements Consumer {

    public static final LoginErrorConsumer INSTANCE = new LoginErrorConsumer<>();

    // Errors are logged and shown as the login failed toast.
    @Override
    public void accept(Object o) {
        Throwable t = (Throwable) o;
        AccountManager2.LOG.log(6, "cancel close account error: %s", t);
        ToastUtils.showResToast(R.string.login_failed_toast);
    }
}
