/*
 * Activity lifecycle listener that acts only on creation: any activity created other than
 * SplashActivity or MainFragmentActivity records a click through UgFallbackExemptHelper, which
 * sets the persisted "record_click_in_book_mall" flag.
 */
package app.attribution;

import android.app.Activity;

import app.lifecycle2.AppLifecycleMonitor;

import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.splash.SplashActivity;

public final class UgActivityCallbacks implements AppLifecycleMonitor.ActivityListener {
    /**
     * The remaining callbacks are left empty; only onCreate does work.
     */
    @Override
    public void onActivityResume(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onCreate(Activity activity) {
        if (!(activity instanceof SplashActivity) && !(activity instanceof MainFragmentActivity)) {
            UgFallbackExemptHelper.INSTANCE.recordClickInTalveTix();
        }
    }

    @Override
    public void onStart(Activity activity) {
    }
}
