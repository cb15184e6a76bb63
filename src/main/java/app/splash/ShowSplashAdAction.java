/*
 * Starts the splash ad step. It records when ad loading began and notifies LaunchTracker of app
 * start. It then builds a SplashAdLauncher around ColdStartAction and runs it only after checking
 * the user privilege service. The launch either happens at once or is deferred to a privilege-init
 * callback.
 */
package app.splash;

import android.os.SystemClock;

import app.image.LogUtils2;
import app.launch.LaunchState;
import app.gecko.resource.ResourceUtils;

import com.fenrivel.novel.advert.userprivilegeapi.IUserPrivilegeFacade;
import com.fenrivel.novel.pages.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * 展示启动广告回调
 */
public final class ShowSplashAdAction extends Lambda<Unit> implements Function0<Unit> {

    public final SplashActivity activity;

    public ShowSplashAdAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // A value of zero means unset, so only the first call stamps the time and later
        // invocations keep the original elapsedRealtime reading.
        if (LaunchState.getAdLoadStartTime() == 0) {
            LaunchState.setAdLoadStartTime(SystemClock.elapsedRealtime());
        }
        LaunchTracker.INSTANCE.onAppStart();
        LogUtils2.debugLog("SplashActivity", "tryShowSplashAd");
        SplashAdLauncher launcher = new SplashAdLauncher(new ColdStartAction(activity), this.activity);
        // 检查免广告权益
        checkHasSplashAdPrivilege(launcher);
        return Unit.INSTANCE;
    }

    private void checkHasSplashAdPrivilege(SplashAdLauncher launcher) {
        LogUtils2.debugLog("SplashActivity", "checkHasSplashAdPrivilege");
        // With no privilege service registered, the launcher runs right away with false. Otherwise
        // the launch waits on a PrivilegeCallback, which is registered as the privilege init
        // listener together with the launcher and the service.
        if (ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class)) == null) {
            launcher.invoke(false);
            return;
        }
        IUserPrivilegeFacade service = ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IUserPrivilegeFacade.class));
        if (service != null) {
            service.registerPrivilegeInitListener(
                    new PrivilegeCallback(launcher, service));
        }
    }
}
