/*
 * Runs the base injection on the given context, then repeats it on an activity's application
 * context, so resources resolved through either one see the splits.
 */
package app.novel.base.assets;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;

/** ContextAssetsInjector for an activity: its own assets and its application's both get the splits. */
public class ActivityAssetsInjector extends ContextAssetsInjector {
    public static final ActivityAssetsInjector instance = new ActivityAssetsInjector();

    protected ActivityAssetsInjector() {
    }

    @Override
    public void inject(Context context, AssetManager assets) {
        super.inject(context, assets);
        if (context instanceof Activity) {
            Context app = ((Activity) context).getApplicationContext();
            // Skipped when the application shares the same AssetManager, which would otherwise get
            // each split path added twice.
            if (app != null && app.getAssets() != assets) {
                super.inject(app, app.getAssets());
            }
        }
    }
}
