/*
 * Activity base that wraps its base context with LocaleUtils before attaching and then applies the
 * AppUtils locale fix, and that lets AppUtils attach assets on each getAssets and getResources
 * call before returning the framework's objects.
 */
package com.fenrivel.baselib.base;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import app.locale.LocaleUtils;
import app.util2.AppUtils;

public class BaseSplitActivity extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.wrapContext(newBase));
        AppUtils.fixAppLocale(this);
    }

    @Override
    public AssetManager getAssets() {
        AppUtils.attachAssets(this, super.getAssets());
        return super.getAssets();
    }

    @Override
    public Resources getResources() {
        AppUtils.attachAssetsDefault(this, null, 1);
        return super.getResources();
    }

    public BaseSplitActivity() {
        super();
    }
}
