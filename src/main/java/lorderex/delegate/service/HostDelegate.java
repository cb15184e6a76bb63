package lorderex.delegate.service;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

import lorderex.docker.ActivityService;
import app.player.api.config.RenderConfig;

/**
 * Singleton forwarding to the AccountCallHelper found in the LordeRexApi docker. The lookup
 * runs once at class initialization, and a null result makes every call throw
 * NullPointerException.
 */
public final class HostDelegate implements ActivityService {
    public static final HostDelegate INSTANCE = new HostDelegate();
    public static final HostDelegate instance = INSTANCE;
    public final ActivityService delegate = LordeRexApi.Companion.get().getDocker().locate(ActivityService.class);

    @Override // lorderex.docker.AccountCallHelper
    public RenderConfig getPlaybackPolicy() {
        return this.delegate.getPlaybackPolicy();
    }

    @Override // lorderex.docker.AccountCallHelper
    public Activity getCurrentActivity() {
        return this.delegate.getCurrentActivity();
    }

    @Override // lorderex.docker.AccountCallHelper
    public boolean isDebugMode() {
        return this.delegate.isDebugMode();
    }

    /** Screen measures for app.util.ScreenUtils. */
    public ScreenSettings getSettings() {
        return ScreenSettings.INSTANCE;
    }

    public static final class ScreenSettings {
        static final ScreenSettings INSTANCE = new ScreenSettings();

        /** designDp scaled from a referenceDp-wide design to this screen's width in dp. */
        public float computeScale(float designDp, float referenceDp) {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            return designDp * (metrics.widthPixels / metrics.density) / referenceDp;
        }

        /** Large and x-large screens count as tablets. */
        public boolean isTablet(Context context) {
            int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        }
    }

    @Override // lorderex.docker.AccountCallHelper
    public void onRelease() {
        this.delegate.onRelease();
    }
}
