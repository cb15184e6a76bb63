/*
 * Rx consumer that discards its argument and shows the activity's first age dialog, so whatever
 * stream it handles ends at that dialog.
 */
package app.splash;

import com.fenrivel.novel.pages.splash.SplashActivity;

import io.reactivex.functions.Consumer;

public final class SplashErrorConsumer<T> implements Consumer<T> {

    public final SplashActivity activity;

    public SplashErrorConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(T throwable) throws Exception {
        activity.showFirstAgeDialog();
    }
}
