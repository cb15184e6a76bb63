package lorderex.delegate.service;

import android.app.Activity;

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

    @Override // lorderex.docker.AccountCallHelper
    public void onRelease() {
        this.delegate.onRelease();
    }
}
