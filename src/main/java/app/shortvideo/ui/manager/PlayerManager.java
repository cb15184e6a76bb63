/*
 * Owns a page's video players, and every player shares one SurfaceHolderFactory. The constructor
 * initializes the player runtime with the application, then creates three players; playerB is the
 * one returned as the current player. unbindCurPlayer adds a listener to the current player,
 * clears that player's event listener and replaces playerB with a new player, after which the old
 * player is no longer referenced here.
 */
package app.shortvideo.ui.manager;

import android.app.Application;
import android.content.Context;

import lorderex.delegate.service.PlayerRuntimeDelegate;
import app.lorderex.service.ShortVideoServices;
import app.util.TagLogger;
import app.video.player.listener.ShortVideoPlayer;
import app.video.player.listener.VideoPlayer;
import app.video.player.listener.VideoStatusListener;
import app.video.player.surface.SurfaceHolderFactory;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerManager {
    public final Context appContext;
    public final TagLogger logger;
    public final SurfaceHolderFactory callbackHub;
    public VideoPlayer playerA;
    public VideoPlayer playerB;
    public VideoPlayer playerC;

    public PlayerManager(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.appContext = mContext;
        Application application = ShortVideoServices.getApplication();
        Intrinsics.checkNotNullParameter(application, "application");

        PlayerRuntimeDelegate companion = PlayerRuntimeDelegate.instance;
        // When the runtime instance is missing, throw null ends construction with a
        // NullPointerException.
        if (companion == null) {
            throw null;
        }

        Intrinsics.checkNotNullParameter(application, "application");
        // The runtime is initialized before any ShortVideoPlayer below is created.
        companion.delegate.initialize(application);
        this.logger = new TagLogger("PlayerHandler", 3);
        this.callbackHub = new SurfaceHolderFactory();
        this.playerA = new ShortVideoPlayer(mContext, this.callbackHub);
        this.playerB = new ShortVideoPlayer(mContext, this.callbackHub);
        this.playerC = new ShortVideoPlayer(mContext, this.callbackHub);
    }

    /**
     * The player of the current page.
     */
    public VideoPlayer getInstance() {
        // getInstance and getPlayer both return playerB, so after unbindCurPlayer they return the
        // replacement.
        return playerB;
    }

    public VideoPlayer getPlayer() {
        return playerB;
    }

    /**
     * Binding goes through unbindCurPlayer, so each bind attaches the listener to the current
     * player and then swaps in a new one.
     */
    public void bindPlayerListener(VideoStatusListener listener) {
        unbindCurPlayer(listener);
    }

    // Replaces the current player with a fresh instance.
    public void unbindCurPlayer(VideoStatusListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        VideoPlayer player = this.playerB;
        // The listener goes onto the outgoing player, not onto the one created below.
        player.addCallback(listener);

        player.setEventListener(null);
        logger.log(4, "unbindCurPlayer curPlayer:" + this.playerB + " playing:" + this.playerB.isPlaying());
        // The replacement shares the same SurfaceHolderFactory as the other players.
        this.playerB = new ShortVideoPlayer(this.appContext, this.callbackHub);
        logger.log(4, "unbindCurPlayer newCurPlayer:" + this.playerB);
    }
}
