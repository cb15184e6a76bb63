package app.splash;

import com.fenrivel.novel.pages.splash.SplashActivity;

import io.reactivex.functions.Consumer;

/**
 * The emitted item is ignored. Any emission shows the first age dialog.
 */
public final class SplashTickConsumer<T> implements Consumer<T> {

    public final SplashActivity activity;

    public SplashTickConsumer(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(T t) throws Exception {
        activity.showFirstAgeDialog();
    }
}
