/*
 * Listens to the activity lifecycle and acts only on the first resume, where it registers a
 * BackgroundLogger for foreground and background changes.
 */
package app.splash;

import android.app.Activity;

import app.lifecycle2.AppLifecycleMonitor;

public final class AppLaunchCallbacks implements AppLifecycleMonitor.ActivityListener {

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResume(Activity activity) {
        // The static flag in LaunchTracker stops later resumes from adding a second
        // BackgroundLogger, which would report each switch twice.
        if (!LaunchTracker.hasLoggedLaunch) {
            AppLifecycleMonitor.InstanceHolder.instance.addStateListener(new BackgroundLogger());
            LaunchTracker.hasLoggedLaunch = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
