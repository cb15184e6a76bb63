/*
 * RxJava consumer for a failed logout: it ignores the error's contents and shows the localized
 * logout-failed toast through one shared stateless instance.
 */
package app.mine.menu.items;

import app.image.ToastUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class LogoutFailureConsumer<T> implements Consumer {
    public static final LogoutFailureConsumer INSTANCE = new LogoutFailureConsumer<>();

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        ToastUtils.showResToast(R.string.settings_logout_failed);
    }
}
