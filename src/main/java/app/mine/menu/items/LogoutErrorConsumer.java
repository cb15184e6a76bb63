package app.mine.menu.items;

import app.image.LogUtils2;
import app.image.ToastUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

/**
 * Runs when the logout request fails: logs the error and shows the logout-failed toast. The user
 * stays signed in.
 */
public final class LogoutErrorConsumer implements Consumer<Throwable> {
    public static final LogoutErrorConsumer INSTANCE = new LogoutErrorConsumer();

    @Override
    public final void accept(Throwable throwable) {
        LogUtils2.errorLogThrowable("LogoutPopupListener", "logout failed", throwable);
        ToastUtils.showResToast(R.string.settings_logout_failed);
    }
}
