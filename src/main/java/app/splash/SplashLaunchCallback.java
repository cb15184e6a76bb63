/*
 * Continues startup after the category preference dialog closes. When RegionManager reports
 * isIdRegion and the IUg service's UG info is not enabled, it shows the splash background and runs
 * a progress animator sized by the IUgMaxDelayV340Config delay. It also refreshes UG info and
 * preloads. In every other case it consumes any pending link, navigates, and reports whether the
 * AB config was ready. State passes to the activity through its public fields: view, progressBar,
 * splashAnimator, isWaitingForUgInfo and loadStartTime.
 */
package app.splash;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import analytics.event.Params;
import app.anchor.AnchorLinkHolder;
import app.anchor.AnchorManager;
import app.anim.CubicBezierInterpolator;
import app.talvetix.discover.TalveTixLoadTracker;
import app.config.model.DelayConfig;
import app.launch.LaunchState;
import app.monitor.util.MonitorUtils;
import app.player.callback.AppUtils;
import app.region.RegionManager;
import app.report2.ReportManager;
import app.settings.ssconfig.SsConfigManager;
import app.ui.category.prefer.CategoryItem2;
import app.ui.category.prefer.CategoryPreferDialog;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.splash.SplashActivity;
import com.fenrivel.novel.ssconfig.settings.IUgMaxDelayV340Config;

import ebooks.reader.mytopia.R;

import java.util.List;

/**
 * 分类偏好弹窗回调
 * 用户选择完成或跳过后，继续启动流程
 */
public final class SplashLaunchCallback implements CategoryPreferDialog.Listener {

    public final SplashActivity activity;

    public SplashLaunchCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(String clickContent, List<CategoryItem2> selectedCategories) {
        if (RegionManager.getInstance().isIdRegion()) {
            boolean ugEnabled = ServiceLocator.get(IUg.class).getUgInfo().isEnabled();
            if (!ugEnabled) {
                startLoadUgInfo();
                // Returning here skips both the navigation and the cold_boot_libra_ready report,
                // and startLoadUgInfo takes over.
                return;
            }
        }
        activity.consumeLinkAndNavigate(true);
        Boolean ready = SsConfigManager.isAbReady;
        Params params = new Params();
        params.put("scene", "load_talvetix");
        // Reads isAbReady once, after navigation has been triggered, so the report reflects
        // readiness at that moment.
        params.put("status", ready);
        ReportManager.reportEvent("cold_boot_libra_ready", params);
    }

    private void startLoadUgInfo() {
        Uri link = AnchorLinkHolder.getLink();
        String url = link == null ? null : link.toString();
        // A held anchor link that MonitorUtils finds non-empty and that AnchorManager says was
        // recently shown cuts the load short. Navigation goes ahead with false, and no animator,
        // UG refresh or preload starts.
        if (!MonitorUtils.isEmptyString(url) && AnchorManager.getInstance().wasRecentlyShown()) {
            activity.consumeLinkAndNavigate(false);
            return;
        }
        // Zero means unset, so the cold-boot start time and the loading flag are set only on the
        // first pass.
        if (LaunchState.getColdBootLoadStartTime() == 0) {
            LaunchState.setColdBootLoadStartTime(SystemClock.elapsedRealtime());
            LaunchState.setColdBootLoading(true);
        }
        // The include_splash_bg container is found and made visible so the progress UI shows while
        // UG info loads.
        this.activity.view = activity.findViewById(R.id.include_splash_bg);
        this.activity.progressBar = activity.findViewById(R.id.progress_bar);
        ImageView splashBg = activity.findViewById(R.id.iv_splash_bg);
        if (this.activity.view != null) {
            this.activity.view.setVisibility(View.VISIBLE);
        }
        // Uses the same animator setup as SplashAnimatorListener, but frames go to
        // SplashBarProgressListener and the end goes through SplashEndListener.
        this.activity.splashAnimator = ValueAnimator.ofFloat(0f, 1f);
        if (this.activity.splashAnimator != null) {
            DelayConfig delayConfig = SsConfigManager.getSettings(IUgMaxDelayV340Config.class);
            // With no server setting, a default DelayConfig supplies the duration.
            if (delayConfig == null) {
                delayConfig = new DelayConfig();
            }

            this.activity.splashAnimator.setDuration(delayConfig.getDelay());
        }
        if (this.activity.splashAnimator != null) {
            this.activity.splashAnimator.setInterpolator(new CubicBezierInterpolator(0.13, 0.88, 0.64, 1.03));
        }
        if (this.activity.splashAnimator != null) {
            this.activity.splashAnimator.addUpdateListener(new SplashBarProgressListener(activity));
        }
        if (this.activity.splashAnimator != null) {
            this.activity.splashAnimator.addListener(new SplashEndListener(activity));
        }

        if (this.activity.splashAnimator != null) {
            this.activity.splashAnimator.start();
        }
        // Stamps wall-clock time after start(), in the same way as SplashAnimatorListener.
        this.activity.isWaitingForUgInfo = true;
        this.activity.loadStartTime = System.currentTimeMillis();
        Params params = new Params();
        // Sends null for if_video_show, where SplashAnimatorListener sends 0.
        params.put("if_video_show", null);
        ReportManager.reportEvent("splash_start", params);
        // The refresh and preload start only after the animator is running, so progress is already
        // moving while data loads.
        AppUtils.refreshData(
                ServiceLocator.get(IUg.class).getUgInfo(), false, 1, null);
        TalveTixLoadTracker.getInstance();
        this.activity.preloadTalvetix();
    }

}
