/*
 * Supplies the public shared preferences stored under one fixed name in the application context;
 * SeriesStorage hands the single INSTANCE to lazyUnsafe, so this lookup runs on first access.
 */
package app.guide.slide;

import android.content.Context;

import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SeriesSpFactory extends Lambda implements Function0 {
    public static final SeriesSpFactory INSTANCE = new SeriesSpFactory();

    public SeriesSpFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        Context context = BaseApplication.getAppContext();
        String name = "fizzo_series";
        return AppUtils.getPublicPrefs(context, name);
    }
}
