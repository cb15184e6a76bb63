/*
 * Gives lazy, thread-safe access to one WebUrlConfigHolder. Each call reads the web URL config
 * from the settings manager and falls back to a default WebUrlConfig when the setting has no
 * model.
 */
package app.webview.bridge;

import app.config4.WebUrlConfig;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.ssconfig.settings.IWebUrlConfig;

import lib.infra.common.settings.manager.SettingsManager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class WebUrlConfigHolder  {
    public static final Lazy<WebUrlConfigHolder> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<WebUrlConfigHolder>() {
        @Override
        public WebUrlConfigHolder invoke() {
            return new WebUrlConfigHolder();
        }
    });
    /**
     * Initialized in static order after lazyInstance, so the lazy value is created when the class
     * loads rather than on first use.
     */
    public static final WebUrlConfigHolder instance = getInstance();
    /** instance, under the name the consent screen's links read it by. */
    public static final WebUrlConfigHolder INSTANCE = instance;

    public static final WebUrlConfigHolder getInstance() {
        return lazyInstance.getValue();
    }

    /** getWebUrlConfigModel2 under the name the mine menu reads it by. */
    public final WebUrlConfig getWebUrlConfig() {
        return getWebUrlConfigModel2();
    }

    public final WebUrlConfig getWebUrlConfigModel2() {
        IWebUrlConfig iWebUrlConfig = SettingsManager.obtain(IWebUrlConfig.class);
        WebUrlConfig webUrlConfigModel = iWebUrlConfig.getWebUrlConfigModel();
        // Callers never get null: a missing model yields a new default WebUrlConfig on each call,
        // not a shared one.
        return webUrlConfigModel == null ? new WebUrlConfig() : webUrlConfigModel;
    }
}
