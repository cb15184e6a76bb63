/*
 * Starts one preload when the first activity is created, then removes itself from the
 * application's lifecycle callbacks.
 */
package app.cache.preload;

import android.app.Activity;
import android.os.Bundle;

import app.novel.base.util.lifecycle.ActivityLifecycleAdapter;

import com.fenrivel.baselib.base.BaseApplication;

public final class PreloadActivityCallback extends ActivityLifecycleAdapter {
    public final BaseApplication application;
    public final TalveTixPreloader talveTixHelper;

    public PreloadActivityCallback(TalveTixPreloader talveTixPreloader, BaseApplication baseApplication) {
        this.talveTixHelper = talveTixPreloader;
        this.application = baseApplication;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Passes FirstActivityCreate as the trigger and false as the flag.
        TalveTixPreloader.preload$default(this.talveTixHelper, TalveTixPreloader.PreloadTrigger.FirstActivityCreate, false, 2);
        // Unregistering here keeps this one-shot, so activities created later do not start another
        // preload.
        application.unregisterActivityLifecycleCallbacks(this);
    }
}
