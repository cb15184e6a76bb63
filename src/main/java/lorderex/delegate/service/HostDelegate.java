package lorderex.delegate.service;

import android.app.Activity;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

import lorderex.docker.AccountCallHelper;
import lorderex.docker.api.config.HostSettings;

/**
 * Singleton forwarding to the AccountCallHelper found in the LordeRexApi docker. The lookup
 * runs once at class initialization, and a null result makes every call throw
 * NullPointerException.
 */
public final class HostDelegate implements AccountCallHelper {
    public static final HostDelegate INSTANCE = new HostDelegate();
    public final AccountCallHelper delegate = LordeRexApi.Companion.get().getDocker().locate(AccountCallHelper.class);

    @Override // lorderex.docker.AccountCallHelper
    public HostSettings getSettings() {
        return this.delegate.getSettings();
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
