/*
 * Receives the outcome of the play address request that PlayStartTask starts. On failure it drops
 * the manager's last result, reports a load not served from cache, and broadcasts a failed
 * response and error status. On success it discards answers for content the manager no longer
 * plays. Otherwise it records the address, reports the start, notifies listeners and hands the
 * engine info to the manager's player.
 */
package app.play.manager;

import app.audio.playinfo.cache.PlayPreloadUtils;
import player.sdk.config.PlayerSettings;
import app.play.address.PlayAddress;
import app.play.address.PlayAddressResponse;
import app.play.address.PlayRequest;
import app.play.address.PlayResultListener;
import player.intercept.PlayEventListener;
import player.intercept.PlayHandler;
import player.intercept.PlayerListenerDispatcher;
import player.param.PlayEngineInfo;
import player.param.PlayList;
import player.util.PlayEngineInfoFactory;

public class PlayStartCallback implements PlayResultListener {

    public final PlayStartTask startTask;
    public final PlayRequest request;

    public PlayStartCallback(PlayStartTask startTask, PlayRequest request) {
        this.startTask = startTask;
        this.request = request;
    }

    @Override
    public void onFail(int what, final String msg) {
        PlayManager.logger.log(4, "fail: code = %d，msg = %s", what, msg);

        PlayManager manager = this.startTask.manager;

        // Cleared so that no earlier address outlives a failed load.
        manager.playResult = null;

        PlayHandler playHandler = PlayerSettings.getPlayHandler(startTask.param.playList, "unKnow");
        String playKey = playHandler.buildPlayKey(request);
        // Counted as not served from cache, with zero fetch time.
        PlayPreloadUtils.reportCacheEvent(playKey, false, true, 0L, request.playList.getSize());
        // Engine info is built without an address and still bound to the handler.
        PlayEngineInfo playEngineInfo = PlayEngineInfoFactory.create(startTask.param, null);
        playHandler.bindCallback(playEngineInfo);

        PlayAddressResponse playResponse = new PlayAddressResponse(false, playHandler.getPlayType(startTask.param), null, manager.playList, manager.currentItemId, manager.toneId, 0, what, false);
        PlayerListenerDispatcher.dispatchPlayAddress(playResponse);
        // The player argument is null because the failure came from the address request; the
        // 101/301 pair matches playerListener.onError.
        PlayerListenerDispatcher.dispatchError(null, what, msg);
        PlayerListenerDispatcher.dispatchStatusChanged(null, 101);
        PlayerListenerDispatcher.dispatchBitrateChanged(null, 301);
    }

    @Override
    public void onSuccess(PlayAddress playAddress, PlayRequest request) {
        PlayList list = request.playList;
        String listId = list.getTitle();
        String itemId = request.itemId;
        int toneId = request.playTone;

        // Ignored when there is no address or when the list title or item id is empty.
        if (playAddress != null && !listId.equals("") && !itemId.equals("")) {
            boolean fromCache = playAddress.fromCache;

            // The list is compared by reference, so an equal list passed as a new object also
            // counts as stale. Example: a request for item x is in flight when y is chosen;
            // currentItemId is then y, so the answer for x is dropped.
            PlayManager manager = this.startTask.manager;

            // 此时需要判断一下是不是正确的结果
            if (manager.playList != list || !itemId.equals(manager.currentItemId) || manager.toneId != toneId) {
                PlayManager.logger.log(4, "play: 不是当前要播放的内容，扔掉 playAddress = %s，isFromCache = %b", playAddress.toString(), fromCache);
                return;
            }

            PlayManager.logger.log(4, "play: playAddress = %s，isFromCache = %b", playAddress.toString(), fromCache);

            PlayHandler playHandler = PlayerSettings.getPlayHandler(startTask.param.playList, "unKnow");
            String playKey = playHandler.buildPlayKey(request);
            if (fromCache) {
                // Cache hits report the time elapsed since the address was requested.
                long fetchTime = System.currentTimeMillis() - playAddress.requestTime;
                PlayPreloadUtils.reportCacheEvent(playKey, true, true, fetchTime, request.playList.getSize());
            } else {
                PlayPreloadUtils.reportCacheEvent(playKey, false, true, 0, request.playList.getSize());
            }

            // Stored before reportPlayStart and before listeners are notified.
            manager.playResult = new PlayAddressResponse(true, playHandler.getPlayType(startTask.param), playAddress, list, manager.currentItemId, toneId, 0, 0, fromCache);

            // 汇报播放开始
            manager.reportPlayStart(false);

            PlayEngineInfo playEngineInfo = PlayEngineInfoFactory.create(startTask.param, playAddress);
            PlayManager.logger.log(6, "final real play playList = %s，playItem = %s", list.getTitle(), itemId);
            playHandler.bindCallback(playEngineInfo);
            PlayerListenerDispatcher.dispatchPlayAddress(manager.playResult);
            synchronized (PlayerListenerDispatcher.listeners) {
                for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    if (listener != null) {
                        listener.onPlayParamChanged(playEngineInfo);
                    }
                }
            }
            PlayerSettings.appConfig.playEvent.onEvent("PlayStrategy_start_play", null);
            // Playback starts only after listeners have received the new engine info.
            manager.player.play(playEngineInfo);
        }
    }
}
