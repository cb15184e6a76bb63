/*
 * Runs the cold-start continuation that ShowSplashAdAction hands to SplashAdLauncher: it resolves
 * any pending link and navigates first, then starts business initialization tagged "cold_start".
 */
package app.splash;

import app.startup.BusinessInitHelper;

import com.fenrivel.novel.pages.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdStartAction extends Lambda<Unit> implements Function0<Unit> {

    public final SplashActivity activity;

    public ColdStartAction(SplashActivity activity) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        this.activity.consumeLinkAndNavigate(true);
        BusinessInitHelper.INSTANCE.initBusiness("cold_start");
        return Unit.INSTANCE;
    }
}
