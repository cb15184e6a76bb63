package app.novel.base.assets;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Adds the app's installed split APKs to an AssetManager, so that a context reads the assets and
 * resources of splits installed after it was created.
 */
public class ContextAssetsInjector {
    public static final ContextAssetsInjector instance = new ContextAssetsInjector();

    protected ContextAssetsInjector() {
    }

    public void inject(Context context, AssetManager assets) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.splitSourceDirs == null || assets == null) {
            return;
        }
        try {
            Method addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
            addAssetPath.setAccessible(true);
            for (String path : info.splitSourceDirs) {
                addAssetPath.invoke(assets, path);
            }
        } catch (Exception e) {
            Log.w("AssetsInjector", "inject split assets failed: " + e);
        }
    }
}
