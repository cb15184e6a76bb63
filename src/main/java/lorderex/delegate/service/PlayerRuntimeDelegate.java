/*
 * Gives the app one entry point to the player runtime. Startup checks, initialization with the
 * Application, a tag setter and a small key-to-long store all pass straight to the located
 * runtime, and nothing is kept here.
 */
package lorderex.delegate.service;

import android.app.Application;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

import app.player.api.PlayerRuntime;

/**
 * Singleton forwarding to the PlayerRuntime located in the LordeRexApi docker once, at class
 * initialization.
 */
public final class PlayerRuntimeDelegate implements PlayerRuntime {
    public static final PlayerRuntimeDelegate INSTANCE = new PlayerRuntimeDelegate();
    public static final PlayerRuntimeDelegate instance = INSTANCE;
    /**
     * An instance field, so each new PlayerRuntimeDelegate runs its own docker lookup; the public
     * default constructor allows instances beyond INSTANCE.
     */
    public final PlayerRuntime delegate = LordeRexApi.Companion.get().getDocker().locate(PlayerRuntime.class);

    @Override // app.player.api.PlayerRuntime
    public boolean isFirstRun() {
        return delegate.isFirstRun();
    }

    @Override // app.player.api.PlayerRuntime
    public void initialize(Application application) {
        delegate.initialize(application);
    }

    @Override // app.player.api.PlayerRuntime
    public void setSourceTag(String sourceTag) {
        delegate.setSourceTag(sourceTag);
    }

    @Override // app.player.api.PlayerRuntime
    public long getLong(String videoId) {
        return delegate.getLong(videoId);
    }

    @Override // app.player.api.PlayerRuntime
    public void onRelease() {
        delegate.onRelease();
    }

    @Override // app.player.api.PlayerRuntime
    public void putLong(String key, long value) {
        // No value is cached here; a later getLong sees only what the runtime keeps, and remove
        // likewise acts only there.
        delegate.putLong(key, value);
    }

    @Override
    public void remove(String key) {
        delegate.remove(key);
    }

    @Override
    public boolean useOsPlayer() {
        return delegate.useOsPlayer();
    }
}
