/*
 * Carries, as onFinish, the function that SplashAdLauncher passes in to move past the splash
 * screen.
 */
package app.splash;

import app.ad.model.AdModelExtra;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashAdCallback implements AdModelExtra {
    public final Function0<Unit> onFinish;

    public SplashAdCallback(boolean pendingShow, Function0<Unit> function0) {
        this.onFinish = function0;
    }
}
