/*
 * Holds the settings SDK's configuration. The options are set on a Builder and copied into the
 * final fields when the config is constructed. The application and the info hook are passed to the
 * constructor directly, not through the builder.
 */
package app.core.settings.sdk.config;

import android.app.Application;

import java.util.concurrent.ExecutorService;

import app.core.settings.sdk.config.cache.SettingsCache;

/**
 * The settings SDK's configuration: the app, its settings-info hook, the cache, the executor, how
 * often settings are fetched and retried, and the update listener.
 */
public class AccountCallHelper {
    public final Application application;
    public final b.a.b0.a.b.f.a infoInvoker;
    public final SettingsCache cache;
    public final ExecutorService executor;
    public final long updateInterval;
    public final long retryInterval;
    public final b.a.b0.a.b.f.d listener;
    public final boolean disableDefaultParams;
    public final boolean loadLazily;

    /**
     * Every option is copied from the builder here, so reassigning a builder field afterwards does
     * not change this config.
     */
    public AccountCallHelper(Application application, b.a.b0.a.b.f.a infoInvoker, Builder builder, Object marker) {
        this.application = application;
        this.infoInvoker = infoInvoker;
        this.cache = builder.cache;
        this.executor = builder.executor;
        this.updateInterval = builder.updateInterval;
        this.retryInterval = builder.retryInterval;
        this.listener = builder.listener;
        this.disableDefaultParams = builder.disableDefaultParams;
        this.loadLazily = builder.loadLazily;
    }

    public static class Builder {
        public SettingsCache cache;
        public ExecutorService executor;
        public long updateInterval;
        public long retryInterval;
        public b.a.b0.a.b.f.d listener;
        public boolean disableDefaultParams;
        public boolean loadLazily;

        /**
         * Until they are set, the fields keep Java defaults: null for cache, executor and
         * listener, 0 for both intervals, and false for both flags.
         */
        public Builder(Object marker) {
        }
    }
}
