/*
 * Runnable queued by PlayManager.playWithTryResume that either resumes the current player or
 * starts loading a play address. It carries the change flags computed at request time. When none
 * is set and the manager's player has started with a valid address, it resumes and may update the
 * speed. Otherwise it marks the manager as loading and asks PlayAddressCacheManager for an
 * address, and PlayStartCallback finishes the start.
 */
package app.play.manager;

import app.play.address.PlayAddressCacheManager;
import app.play.address.PlayRequest;
import player.intercept.PlayerListenerDispatcher;
import player.param.PlayParam;
import app.play.manager.player.Player;
import app.player.core.EngineCallback;

public class PlayStartTask implements Runnable {

    public final PlayManager manager;
    public final boolean listChanged;
    public final boolean itemChanged;
    public final boolean toneChanged;
    /**
     * Always false when built by playWithTryResume.
     */
    public final boolean forceRestart;
    public final boolean sourceChanged;
    public final PlayParam param;
    public final boolean speedChanged;


    public PlayStartTask(PlayManager manager, boolean listChanged, boolean itemChanged, boolean toneChanged, boolean forceRestart, boolean sourceChanged, PlayParam param, boolean speedChanged) {
        this.manager = manager;
        this.listChanged = listChanged;
        this.itemChanged = itemChanged;
        this.toneChanged = toneChanged;
        this.forceRestart = forceRestart;
        this.sourceChanged = sourceChanged;
        this.param = param;
        this.speedChanged = speedChanged;
    }

    @Override
    public void run() {
        PlayManager.logger.log(4, "realPlay: playList = %s, playItem= %s, playPosition= %d, playSpeed= %d", manager.playList.getTitle(), manager.currentItemId, manager.playPosition, manager.playSpeed);

        // Fast path: the player has started, its address is valid and no flag is set, so no
        // address is loaded. Only the resume report, resumePlayer and an optional speed update
        // happen.
        if (manager.started && manager.getCurrentPlayAddress() != null && manager.getCurrentPlayAddress().isValid() && !listChanged && !itemChanged && !toneChanged && !forceRestart && !sourceChanged) {
            // Always true when built by playWithTryResume, which returns before creating the task
            // otherwise.
            if (param.needStartPlay) {
                manager.reportPlayStart(true);
                manager.resumePlayer();
            }

            // 更新播放速度
            if (speedChanged) {
                int speed = param.playSpeed;
                Player player = manager.player;
                if (player != null) {
                    manager.playSpeed = speed;
                    player.setPlaySpeed(speed);
                }
            }
            return;
        }

        // Cleared first, so another task running before status 103 arrives cannot take the fast
        // path.
        manager.started = false;
        // Status 102 with bitrate code 302 is announced before the request is made.
        PlayerListenerDispatcher.dispatchStatusChanged(null, 102);
        PlayerListenerDispatcher.dispatchBitrateChanged(null, 302);
        // Start time recorded in EngineCallback before the address is requested.
        EngineCallback.startTime = System.currentTimeMillis();

        // Built from the manager's current state rather than from param, so a task delayed by a
        // tip queue asks for whatever the manager holds when it runs.
        PlayRequest request = new PlayRequest(manager.playList, manager.currentItemId, manager.playSource, manager.toneId, 0, false);

        String key = manager.playStrategy.buildPlayKey(request);

        // The callback checks the answer against the manager's state again before playing.
        PlayAddressCacheManager.INSTANCE.requestPlayAddress(key, request, new PlayStartCallback(this, request));
    }
}
