/*
 * Startup task that wires the settings library into the app. init registers a
 * SettingsConfigProvider implementation in ServiceProvider.services and a logging update listener
 * in SettingsUpdateRegistry.listeners. The provider's getConfig builds a SettingsConfig with fixed
 * storage, executor, refresh intervals and a preference resolver, while getLazyConfig carries only
 * the app id. Any exception during registration is logged and reported rather than rethrown, so
 * startup continues past this task.
 */
package com.fenrivel.novel.launch.sync;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bytedance.news.common.settings.SettingsConfigProvider;

import lib.core.base.app.AppInfo;
import lib.core.base.init.TaskInitializer;
import lib.core.base.log.Logger2;
import lib.core.novel.settings.SettingsHelper;
import lib.sdk.common.util.DensityUtils;
import lib.sdk.settings.core.config.LazyConfig;
import lib.sdk.settings.core.config.SettingsConfig;
import lib.sdk.settings.core.config.SettingsUpdateListener;
import lib.sdk.settings.core.config.SettingsUpdateRegistry;
import lib.sdk.settings.core.config.storage.ConfigStorage;
import lib.sdk.settings.core.config.update.ContextResolver;
import lib.sdk.settings.core.service.registry.ServiceProvider;

import java.util.concurrent.Executors;

public class SettingsInitializer extends TaskInitializer {

    @Override
    public void init(Application application) {
        try {

            // The listener only logs the current thread name and the received data; it changes no
            // state.
            SettingsUpdateListener mSettingUpdateListener = data -> {
                Logger2.info("n", "onSettingsUpdate thread=%s, data=%s", Thread.currentThread().getName(), data);
            };
            ServiceProvider.services.put(SettingsConfigProvider.class, new SettingsConfigProviderImp(application));

            // Keyed by the listener instance, so putting the same listener again would replace its
            // entry rather than add a second one.
            SettingsUpdateRegistry.listeners.put(mSettingUpdateListener, false);
        } catch (Exception e) {
            //setting拉起有异常，但此处不影响后续使用
            Logger2.error("n", "settings 更新有异常，但不影响后续使用，error = %s", Log.getStackTraceString(e));
            // The exception is reported as well as logged, and init then returns normally so the
            // launch sequence is not interrupted.
            DensityUtils.reportException(e);
        }
    }

    @Override
    public boolean isEnabled() {
        // Returns true unconditionally, so this task is enabled in every case.
        return true;
    }

    /**
     * Keeps the Application passed at registration and builds configuration objects from it on
     * demand; nothing is cached, so each getConfig call creates fresh objects.
     */
    public static class SettingsConfigProviderImp implements SettingsConfigProvider {
        public final Application application;

        public SettingsConfigProviderImp(Application application) {
            this.application = application;
        }

        @Override
        public SettingsConfig getConfig() {
            Context context = this.application;
            SettingsHelper settingsHelper = new SettingsHelper(this.application);
            // Both intervals are fixed at -1, so the ternaries below always take the defaults:
            // 3600000 ms (one hour) for updates and 120000 ms (two minutes) for retries.
            long updateIntervalMs = -1;
            long retryIntervalMs = -1;
            // Picks the preference store by the third argument: 0 selects
            // DensityUtils.getPreferences, any other value selects the multi-process variant, both
            // looked up by the given name.
            ContextResolver contextResolver = (context1, str, defaultValue) -> {

                if (defaultValue == 0) {
                    return DensityUtils.getPreferences(context1, str);
                }
                return DensityUtils.getMultiProcessPreferences(context1, str);
            };

            // Fails fast when the provider was built with a null Application.
            if (context == null) throw new IllegalArgumentException("context不能为空");
            SettingsConfig.Builder builder = new SettingsConfig.Builder();
            builder.storage = new ConfigStorage();
            // A new cached thread pool is created on every getConfig call.
            builder.executor = Executors.newCachedThreadPool();
            builder.updateIntervalMs = updateIntervalMs < 0 ? 3600000L : updateIntervalMs;
            builder.retryIntervalMs = retryIntervalMs < 0 ? 120000L : retryIntervalMs;
            builder.contextResolver = contextResolver;

            builder.fallback = null;
            builder.cacheEnabled = true;
            builder.syncEnabled = true;
            builder.debugEnabled = false;
            builder.listener = null;

            // The context comes from a field typed as Application, so a non-null value always
            // takes the first branch.
            return context instanceof Application ? new SettingsConfig(context, settingsHelper, builder) : new SettingsConfig(context.getApplicationContext(), settingsHelper,
                    builder);
        }

        @Override
        public LazyConfig getLazyConfig() {
            // The numeric app id from AppInfo is turned into its decimal string, the only field
            // set on the lazy config builder.
            String appId = String.valueOf(AppInfo.get(application).appId);
            LazyConfig.Builder builder = new LazyConfig.Builder();
            builder.appId = appId;
            return new LazyConfig(builder);
        }
    }
}
