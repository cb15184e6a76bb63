/*
 * Decides, once told whether the user holds ad privilege, whether the splash activity shows a
 * splash ad or moves straight on through onContinue. A low-score cold boot can close the launch ad
 * outright. Otherwise, a user without privilege for whom the delegator wants an ad gets a
 * dev_should_show_ad report and then either an ad loaded into splash_ad_container or, on a hot
 * start without a valid cache, an immediate continue. Every other path calls onContinue directly,
 * and the ad path hands it to a SplashAdCallback instead.
 */
package app.splash;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import app.config.model.FeatureToggleConfig3;
import app.config.model.OptEnableConfig;
import app.image.LogUtils2;
import app.launch.LaunchState;
import app.report2.ReportManager;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import analytics.event.Params;

import com.fenrivel.novel.advert.splashad.api.SplashAdDelegator;
import com.fenrivel.novel.pages.splash.SplashActivity;

import ebooks.reader.mytopia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashAdLauncher extends Lambda implements Function1 {
    public final Function0<Unit> onContinue;
    public final SplashActivity activity;

    @Override
    public Object invoke(Object o) {
        // The argument is the privilege result as a Boolean; unboxing a null would throw.
        boolean hasPrivilege = (Boolean) o;
        if (!hasPrivilege) {
            // Only users without privilege enter the ad A/B test, and they do so before the
            // should-show query below.
            SplashAdDelegator.INSTANCE.enterAbTest();
        }
        boolean coldBoot = SplashAdDelegator.INSTANCE.isColdBoot();
        LogUtils2.debugLog("SplashActivity", "tryShowSplashAd,checkHasSplashAdPrivilege");
        boolean shouldShowSplashAd = SplashAdDelegator.INSTANCE.shouldShowSplashAd();
        LogUtils2.infoLog("SplashActivity", "splash ad: privilege: " + hasPrivilege + ", should show splash ad: " + shouldShowSplashAd);
        // The score shortcut is considered only on cold boot.
        if (coldBoot && AppUtilsKt.isScoreBelow(7.0f)) {
            FeatureToggleConfig3.Companion companion = FeatureToggleConfig3.Companion;
            FeatureToggleConfig3 fail;
            // When the bridge config value has optEnable off, the DEFAULT toggle is used and the
            // score-based key is never read. Only when it is on is that key read, with new
            // FeatureToggleConfig3(false, 1) as its default.
            if (!((OptEnableConfig) AppUtils.getBridgeValue(false, 1, "ab_reversal_2023", "getABValue(CONFIG_KEY, getDefault())")).getOptEnable()) {
                fail = FeatureToggleConfig3.DEFAULT;
            } else {
                FeatureToggleConfig3 toggleConfig = SsConfigManager.getValue("launch_ad_close_in_score_low_7_v438", new FeatureToggleConfig3(false, 1));
                Intrinsics.checkNotNullExpressionValue(toggleConfig, "getABValue(CONFIG_KEY, getDefault())");
                FeatureToggleConfig3 config3 = toggleConfig;
                fail = config3;
            }
            // An enabled toggle marks the launch ad closed and continues at once, skipping every
            // ad report below, even for privileged users.
            if (fail.getEnabled()) {
                LaunchState.isCloseLaunchAd = true;
                this.onContinue.invoke();
                return Unit.INSTANCE;
            }
        }
        if (!hasPrivilege && shouldShowSplashAd) {
            Boolean valueOf = Boolean.valueOf(coldBoot);
            Integer adShowMaxTimes = SplashAdDelegator.INSTANCE.getAdShowMaxTimes();
            Intrinsics.checkNotNullParameter("screen_ads", "adType");
            Intrinsics.checkNotNullParameter("404", "position");
            Params dim = AppUtils.newTwoPairEntry("ad_type", "screen_ads", "position", "404");
            dim.put("book_id", (Object) null);
            dim.put("group_id", (Object) null);
            dim.put("group_order", (Object) null);
            // Boxed from a primitive, so never null: launch_mode is always set, to cold_start on
            // cold boot and hot_start otherwise.
            if (valueOf != null) {
                String str = "cold_start";
                if (!valueOf.booleanValue()) {
                    str = "hot_start";
                }
                dim.put("launch_mode", str);
            }
            if (adShowMaxTimes != null) {
                dim.put("max_show_times", adShowMaxTimes);
            }
            ReportManager.reportEvent("dev_should_show_ad", dim);
            // A hot start loads an ad only from a valid cache; a cold boot always goes on to load.
            if (!coldBoot && !SplashAdDelegator.INSTANCE.hasValidCache()) {
                this.onContinue.invoke();
            } else {
                // 0 means not yet recorded, so the first ad load keeps its time and later
                // invocations leave it alone.
                if (LaunchState.adInitTime == 0) {
                    LaunchState.adInitTime = SystemClock.elapsedRealtime();
                    LaunchState.isAdLaunch = true;
                }
                SplashActivity splashActivity = this.activity;
                View findViewById = splashActivity.findViewById(R.id.splash_ad_container);
                Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.splash_ad_container)");
                // onContinue is not called here; the SplashAdCallback carries it, so moving on
                // depends on the ad flow using that callback.
                SplashAdDelegator.INSTANCE.initAndLoadSplashAd(splashActivity, (ViewGroup) findViewById, coldBoot, new SplashAdCallback(coldBoot, this.onContinue));
            }
        } else {
            // A user without privilege for whom no ad should show continues without a report; only
            // privileged users send ad_no_request_result with reason privilege.
            if (hasPrivilege) {
                Boolean valueOf2 = Boolean.valueOf(coldBoot);
                Intrinsics.checkNotNullParameter("screen_ads", "adType");
                Intrinsics.checkNotNullParameter("404", "position");
                Intrinsics.checkNotNullParameter("privilege", "errorReason");
                Params dim2 = AppUtils.newTwoPairEntry("ad_type", "screen_ads", "position", "404");
                dim2.put("error_reason", "privilege");
                if (valueOf2 != null) {
                    String str2 = "cold_start";
                    if (!valueOf2.booleanValue()) {
                        str2 = "hot_start";
                    }
                    dim2.put("launch_mode", str2);
                }
                ReportManager.reportEvent("ad_no_request_result", dim2);
            }
            this.onContinue.invoke();
        }
        return Unit.INSTANCE;
    }

    public SplashAdLauncher(Function0<Unit> function0, SplashActivity splashActivity) {
        super(1);
        this.onContinue = function0;
        this.activity = splashActivity;
    }
}
