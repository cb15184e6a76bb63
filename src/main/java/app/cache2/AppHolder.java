package app.cache2;

import android.app.Application;

/**
 * The one per-process holder of the application for the Horae start-up; started marks that the
 * engine start ran.
 */
public final class AppHolder {
    public static volatile AppHolder instance;

    public final Application application;
    public volatile boolean started;

    public AppHolder(Application application) {
        this.application = application;
    }
}
