package app.account;

import app.image.ToastUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

/**
 * Error handler for the cancel-closure call. The throwable is logged and the login failed toast
 * shown.
 */
public final class LoginErrorConsumer<T> implements Consumer {
    public static final LoginErrorConsumer INSTANCE = new LoginErrorConsumer();

    @Override
    public void accept(Object value) {
        Throwable it = (Throwable) value;
        AccountManager2.LOG.log(6, "cancel close account error: %s", it);
        ToastUtils.showResToast(R.string.login_failed_toast);
    }
}
