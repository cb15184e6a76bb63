/*
 * Hooks asset lookups, resource lookups and locale changes for the application. getAssets and
 * getResources pass the base context and an AssetManager to AppUtilsKt.injectAssets on every call,
 * then return the superclass's result. onConfigurationChanged lets the superclass handle the
 * change first, then, in the main process, copies the new locale into the LocaleManager instance.
 */
package e.books.reading.apps;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.player.callback.AppUtilsKt;
import app.locale.LocaleManager;
import app.locale.LocaleManager2;

import com.fenrivel.baselib.base.BaseApplication;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbsSplitApplication extends BaseApplication {
    @Override
    public AssetManager getAssets() {
        Context baseContext = getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
        AssetManager super_assets = super.getAssets();
        Intrinsics.checkNotNullExpressionValue(super_assets, "super.getAssets()");
        // Injection gets the AssetManager fetched before the call, and the returned one is fetched
        // again afterwards, so the result is whatever the superclass reports once injection has
        // run.
        AppUtilsKt.injectAssets(baseContext, super_assets);
        AssetManager super_assets2 = super.getAssets();
        Intrinsics.checkNotNullExpressionValue(super_assets2, "super.getAssets()");
        return super_assets2;
    }

    @Override
    public Resources getResources() {
        Context baseContext = getBaseContext();
        Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");
        // Unlike getAssets, this injects the base context's own AssetManager, on every call,
        // before the superclass resolves resources.
        AppUtilsKt.injectAssets(baseContext, baseContext.getAssets());
        Resources super_res = super.getResources();
        Intrinsics.checkNotNullExpressionValue(super_res, "super.getResources()");
        return super_res;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        // Only the main process keeps the app locale in sync with the system configuration
        if (AppUtilsKt.isMainProcessByPid(this)) {
            LocaleManager companion = LocaleManager2.Companion.getInstance();
            Locale locale = configuration.locale;
            Intrinsics.checkNotNullExpressionValue(locale, "newConfig.locale");
            companion.setCurrentLocale(locale);
        }
    }
}
