/*
 * Builds the settings SDK configuration for an Android application. SettingsConfigProviderImp is
 * created with the Application. Its getConfig returns an AccountCallHelper wired to a new cache, a
 * cached thread pool, the shared no-op listener and fixed refresh and retry intervals. Its
 * getLazyConfig returns a LazyConfig stamped with the app's update version code.
 * SettingsInitializer itself only stores the SettingsUpdateCallback passed to its constructor.
 */
package com.fenrivel.novel.ssconfig;

import android.app.Application;

import app.core.settings.sdk.config.AccountCallHelper;
import app.core.settings.sdk.config.LazyConfig;
import app.core.settings.sdk.config.cache.SettingsCache;
import app.lifecycle2.AppInfo;
import app.settings.ssconfig.SettingInfoInvoker;
import app.settings.ssconfig.SettingsNoOpListener;
import app.settings.ssconfig.SettingsUpdateCallback;

import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils;
import com.ss.android.ugc.bytex.thread_rename.base.DefaultThreadFactory;

import java.util.concurrent.ExecutorService;

public class SettingsInitializer  {
    public SettingsUpdateCallback settingsProvider;

    public SettingsInitializer(SettingsUpdateCallback settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static class SettingsConfigProviderImp implements SettingsConfigProvider {

        //静态内部类
        //Application作为参数传入
        private final Application application;

        @Override
        public AccountCallHelper getConfig() {
            // Each call builds a new invoker, cache, thread pool and AccountCallHelper, and
            // nothing is reused between calls.
            Application application = this.application;
            SettingInfoInvoker infoInvoker = new SettingInfoInvoker(this.application);
            SettingsNoOpListener listener = SettingsNoOpListener.INSTANCE;
            // A null application makes the method throw IllegalArgumentException before any cache
            // or executor is created.
            if (application == null) {
                throw new IllegalArgumentException("context\u4e0d\u80fd\u4e3a\u7a7a");
            }
            SettingsCache cache = new SettingsCache();
            ExecutorService executor = PThreadExecutorsUtils.newCachedThreadPool(new DefaultThreadFactory("SettingsConfig$Builder"));
            // Fields are assigned directly on the builder, so any builder field not set here keeps
            // the value the builder's own constructor gives it.
            AccountCallHelper.Builder builder = new AccountCallHelper.Builder(null);
            builder.cache = cache;
            builder.executor = executor;
            // one hour
            builder.updateInterval = 3600000L;
            // two minutes
            builder.retryInterval = 120000L;
            builder.listener = listener;
            builder.disableDefaultParams = true;
            builder.loadLazily = true;
            return new AccountCallHelper(application, infoInvoker, builder, null);
        }

        @Override
        public LazyConfig getLazyConfig() {
            // The numeric version code becomes text, so 4480 becomes "4480". It is the only field
            // set on the lazy builder.
            String version = String.valueOf(AppInfo.getInstance(application).updateVersionCode);
            LazyConfig.Builder builder = new LazyConfig.Builder(null);
            builder.version = version;
            return new LazyConfig(builder, null);
        }

        /**
         * Private, so callers outside this class must use the two-argument constructor below.
         */
        private SettingsConfigProviderImp(Application application){
            this.application = application;
        }

        /**
         * The constructor the init task calls from outside this class; the marker is unused.
         */
        public SettingsConfigProviderImp(Application application, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // Delegates so both constructors set the final application field in one place.
            this(application);
        }
    }


}
