package e.books.reading.apps;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.player.core.runtime.callback.AppUtils;
import app.locale.LocaleManager;
import app.locale.LocaleManager2;

import com.fenrivel.baselib.base.BaseApplication;

import java.util.Locale;

import z.x.c.k;

public abstract class AbsSplitApplication extends BaseApplication {
    @Override
    public AssetManager getAssets() {
        Context baseContext = getBaseContext();
        // getBaseContext() is read on every call and not cached, so this uses whatever base
        // context is current.
        k.f(baseContext, "baseContext");
        AssetManager super_assets = super.getAssets();
        k.f(super_assets, "super.getAssets()");
        // Assets are attached before super.getAssets() is returned, so callers only see the
        // manager after attachAssets has run.
        AppUtils.attachAssets(baseContext, super_assets);
        // Fetched again after attaching, so the returned manager comes from a call made after
        // attachAssets.
        AssetManager super_assets2 = super.getAssets();
        k.f(super_assets2, "super.getAssets()");
        return super_assets2;
    }

    @Override
    public Resources getResources() {
        Context baseContext = getBaseContext();
        k.f(baseContext, "baseContext");
        // Runs on every getResources() call, before the super call, so resources are read only
        // after attachment.
        AppUtils.attachAssetsDefault(baseContext, null, 1);
        Resources super_res = super.getResources();
        k.f(super_res, "super.getResources()");
        return super_res;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        k.g(configuration, "newConfig");
        // The base class handles the new configuration before the app locale is updated.
        super.onConfigurationChanged(configuration);
        // Only the main process keeps the app locale in sync with the system configuration
        if (AppUtils.isMainProcessByPid(this)) {
            LocaleManager companion = LocaleManager2.Companion.getInstance();
            Locale locale = configuration.locale;
            k.f(locale, "newConfig.locale");
            companion.setCurrentLocale(locale);
        }
    }
}
