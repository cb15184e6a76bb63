/*
 * Drives playback as a process-wide singleton. playWithTryResume compares a new PlayParam with the
 * stored list, item, tone, strategy and source, stops and rebuilds the Player when any of these
 * changed, and reports the switch to listeners. It then either shows interceptor tips or hands a
 * PlayStartTask to the interceptors. The nested playerListener receives the callbacks of each
 * Player created here and relays most of them to PlayerListenerDispatcher.listeners while holding
 * a lock on that list, the same lock addListener takes. When an item completes, the listener asks
 * playStrategy for the next item and feeds it back into playWithTryResume, so playback chains
 * itself. The public fields are the state that PlayStartTask and PlayStartCallback read and write.
 */
package app.play.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import common.collection.ItemList;
import player.util.TaskExecutor;
import app.image.TaggedLogger;
import player.sdk.config.PlayerSettings;
import app.play.address.PlayAddress;
import app.play.address.PlayAddressResponse;
import player.intercept.AutoPlayNextCallback;
import player.intercept.AutoPlayNextInterceptor;
import player.intercept.InterceptorStateListener;
import player.intercept.PlayEventListener;
import player.intercept.PlayHandler;
import player.intercept.PlayInterceptors;
import player.intercept.PlayManagerBase;
import player.intercept.PlayerListenerDispatcher;
import player.intercept.ResumePlayInterceptor;
import player.intercept.StartPlayCallback;
import player.intercept.StartPlayInterceptor;
import player.param.PlayList;
import player.param.PlayParam;
import player.param.PlayerTypeParam;
import app.evlenex.EvleNexLogs;
import app.play.manager.player.Player;
import app.play.manager.player.Player.PlayerListener;
import app.preload.session.PreloadSessions;
import player.core.tip.TipManager;
import player.core.tip.model.PlayTipInfo;
import player.core.tip.model.TipQueue;
import player.util.PermissionRequester;
import player.util.PlayWarmupTask;

import com.ss.ttvideoengine.VideoEngineInfos;

import java.util.Objects;

import org.json.JSONObject;

public class PlayManager implements PlayManagerBase {

    public static final TaggedLogger logger = new TaggedLogger("PlayManager");

    public static PlayManager instance = null;

    /**
     * Lazily creates the single instance with double-checked locking on the class object; callers
     * in this file cast the result back to PlayManager.
     */
    public static PlayManagerBase getInstance() {
        if (instance == null) {
            synchronized (PlayManager.class) {
                if (instance == null) {
                    instance = new PlayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Created in playWithTryResume from the strategy's play type and bound to playerListener; null
     * until a call gets that far, and replaced when list, item, tone, strategy or source change.
     */
    public Player player;

    /**
     * 当前正在播放的内容的 id
     */
    public String currentItemId = "";
    /**
     * Tone of the current item; a difference from PlayParam.playTone rebuilds the player. It is
     * also exposed through getCurrentIndex.
     */
    public int toneId = 0;
    /**
     * Speed as a percentage, default 100; a difference from PlayParam.playSpeed does not rebuild
     * the player but lets PlayStartTask apply the new speed on its fast path.
     */
    public int playSpeed = 100;
    /**
     * Overwritten both by onProgressChanged and by playWithTryResume with the requested start
     * position.
     */
    public long playPosition = 0L;
    public long duration = 0L;
    /**
     * playWithTryResume resets this to "unKnow" on each call, so sourceChanged is true only if the
     * field was set to another value in between.
     */
    public String playSource = "unKnow";

    /**
     * Set true on status 103, and set false by stop and by PlayStartTask before it loads an
     * address; PlayStartTask only resumes in place while it is true.
     */
    public boolean started = false;

    /**
     * Bound to each Player this class creates; most callbacks relay to each non-null listener in
     * PlayerListenerDispatcher.listeners under that list's lock.
     */
    public PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onCompleted() {
            synchronized (PlayerListenerDispatcher.listeners) {
                for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    if (listener != null && TextUtils.equals(((PlayManager) PlayManager.getInstance()).getListId(), ((PlayManager) PlayManager.getInstance()).getListId())) {
                        listener.onPlayCompleted();
                    }
                }
            }
        }

        @Override
        public void onStopped() {
            synchronized (PlayerListenerDispatcher.listeners) {
                for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    if (listener != null && TextUtils.equals(((PlayManager) PlayManager.getInstance()).getListId(), ((PlayManager) PlayManager.getInstance()).getListId())) {
                        listener.onPlayStopped();
                    }
                }
            }
        }

        @Override
        public void onStatusChanged(Player player, int status) {
            PlayerListenerDispatcher.dispatchStatusChanged(player, status);

            // Status 103 is also forwarded as bitrate code 303 and marks the player started, which
            // enables PlayStartTask's fast path on the next request for the same content.
            if (status == 103) {
                PlayerListenerDispatcher.dispatchBitrateChanged(player, 303);
                started = true;
                // Tips are cleared, then each queue in TipManager.tipList is asked to show its
                // next tip. An exception from any queue is printed and ends the loop before the
                // remaining queues are reached.
                TipManager.clearTips();
                try {
                    for (TipQueue queue : TipManager.tipList) {
                        queue.showNext();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (status == 101) {
                // Status 101 pairs with bitrate code 301, the same pair that onError and
                // PlayStartCallback.onFail send.
                PlayerListenerDispatcher.dispatchBitrateChanged(player, 301);
            }
        }

        @Override
        public void onProgressChanged(final Player player, int position, int max) {
            // Progress is stored before relaying, so getStartPosition reflects the latest reported
            // position.
            playPosition = position;
            duration = max;
            // Throws NullPointerException when no strategy is set, and in that case listeners are
            // not told of the progress.
            Objects.requireNonNull(playStrategy);

            synchronized (PlayerListenerDispatcher.listeners) {
                for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    if (listener != null && TextUtils.equals(((PlayManager) PlayManager.getInstance()).getListId(), ((PlayManager) PlayManager.getInstance()).getListId())) {
                        listener.onProgressChanged(player, position, max);
                    }
                }
            }
        }

        @Override
        public void onError(Player player, int what, String message) {
            logger.log(4, "onError: code = %d，msg = %s", what, message);
            // The error is forwarded first, then the 101/301 pair, so listeners see the cause
            // before the status change.
            PlayerListenerDispatcher.dispatchError(player, what, message);
            PlayerListenerDispatcher.dispatchStatusChanged(player, 101);
            PlayerListenerDispatcher.dispatchBitrateChanged(player, 301);
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            synchronized (PlayerListenerDispatcher.listeners) {
                for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    if (listener != null && TextUtils.equals(((PlayManager) PlayManager.getInstance()).getListId(), ((PlayManager) PlayManager.getInstance()).getListId())) {
                        listener.onAudioFocusChange(focusChange);
                    }
                }
            }
        }

        @Override
        public void onVideoEngineInfos(@NonNull VideoEngineInfos videoEngineInfos) {
            synchronized (PlayerListenerDispatcher.listeners) {
                for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    if (listener != null && TextUtils.equals(((PlayManager) PlayManager.getInstance()).getListId(), ((PlayManager) PlayManager.getInstance()).getListId())) {
                        listener.onEngineInfos(videoEngineInfos);
                    }
                }
            }
        }

        @Override
        public void onSpeedChanged(int speed) {
            synchronized (PlayerListenerDispatcher.listeners) {
                for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    if (listener != null && TextUtils.equals(((PlayManager) PlayManager.getInstance()).getListId(), ((PlayManager) PlayManager.getInstance()).getListId())) {
                        listener.onSpeedChanged(speed);
                    }
                }
            }
        }

        @Override
        public void onPrepare() {
            synchronized (PlayerListenerDispatcher.listeners) {
                for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    if (listener != null) {
                        TextUtils.equals(((PlayManager) PlayManager.getInstance()).getListId(), ((PlayManager) PlayManager.getInstance()).getListId());
                    }
                }
            }
        }

        @Override
        public void onReady() {
            synchronized (PlayerListenerDispatcher.listeners) {
                for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    if (listener != null) {
                        TextUtils.equals(((PlayManager) PlayManager.getInstance()).getListId(), ((PlayManager) PlayManager.getInstance()).getListId());
                    }
                }
            }
        }

        @Override
        public void onResumed() {
            synchronized (PlayerListenerDispatcher.listeners) {
                for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    if (listener != null && TextUtils.equals(((PlayManager) PlayManager.getInstance()).getListId(), ((PlayManager) PlayManager.getInstance()).getListId())) {
                        listener.onPlayResumed();
                    }
                }
            }
        }

        @Override
        public void onRetry() {
            synchronized (PlayerListenerDispatcher.listeners) {
                for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    if (listener != null && TextUtils.equals(((PlayManager) PlayManager.getInstance()).getListId(), ((PlayManager) PlayManager.getInstance()).getListId())) {
                        listener.onPlayRetry();
                    }
                }
            }
        }

        @Override
        public void onBitrateChanged(Player player, int bitrate) {
            PlayerListenerDispatcher.dispatchBitrateChanged(player, bitrate);
        }

        @Override
        public void onItemCompletion(Player player) {
            logger.log(4, "onItemCompletion");

            // Listeners learn of the completed item before the next one is resolved.
            synchronized (PlayerListenerDispatcher.listeners) {
                for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    if (listener != null && TextUtils.equals(((PlayManager) PlayManager.getInstance()).getListId(), ((PlayManager) PlayManager.getInstance()).getListId())) {
                        listener.onPlayItemChanged(player);
                    }
                }
            }
            // Without a strategy the next item cannot be resolved, so auto-play stops here.
            if (playStrategy == null) {
                logger.log(4, "playStrategy is null");
                return;
            }
            String nextItem = null;
            if (currentItemId != null) {
                // The strategy maps the list and current item to the next item id; null means
                // nothing follows.
                nextItem = playStrategy.resolveUrl(playList, currentItemId);
            }

            // A copy that is never reassigned, so the lambda below may capture it.
            String finalNextItem = nextItem;

            // With no next item, listeners get onPlayPrepared, yet the code below still builds a
            // PlayParam from the null id and schedules playNext.
            if (finalNextItem == null) {
                synchronized (PlayerListenerDispatcher.listeners) {
                    for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                        if (listener != null && TextUtils.equals(((PlayManager) PlayManager.getInstance()).getListId(), ((PlayManager) PlayManager.getInstance()).getListId())) {
                            listener.onPlayPrepared();
                        }
                    }
                }
            }
            PlayParam nextPlayParam = playStrategy.createPlayParam(playList, nextItem);

            // Deferred so it runs either when a tip queue is dismissed or when the interceptors
            // release it.
            Runnable playNext = () -> playNextItem(finalNextItem, nextPlayParam);
            TipQueue tipQueue = new TipQueue();
            for (InterceptorStateListener stateListener : PlayInterceptors.stateListeners) {
                stateListener.onPrepare();
            }
            ItemList<AutoPlayNextInterceptor> nextInterceptors = PlayInterceptors.autoPlayNextInterceptors;
            PlayInterceptors.logger.log(4, "doNextInterceptors: nextInterceptors size = " + nextInterceptors.size());
            boolean hasTip = false;
            // Each auto-play-next interceptor may add one tip; unlike the start path, tips are not
            // checked against those already in TipManager.tipList.
            if (!TipManager.isDisabled()) {
                for (AutoPlayNextInterceptor interceptor : nextInterceptors) {
                    PlayTipInfo tip = interceptor.getTip();
                    if (tip != null) {
                        tipQueue.add(tip);
                        hasTip = true;
                        PlayInterceptors.logger.log(4, "playAutoPlayNextTip: " + interceptor.getName());
                    }
                }
            }
            // With at least one tip, the next item starts only after the queue is dismissed,
            // through AutoPlayNextCallback; otherwise playNext goes to interceptAutoPlayNext.
            if (hasTip) {
                tipQueue.dismissCallback = new AutoPlayNextCallback(playNext);
                tipQueue.show();
            } else {
                PlayInterceptors.instance.interceptAutoPlayNext(playNext);
            }
        }

        // Shows loading, logs when a list is set, then re-enters playWithTryResume, where a
        // different item id makes itemChanged true, so the old player is stopped and replaced.
        public void playNextItem(String nextItem, PlayParam nextPlayParam) {
            PlayerListenerDispatcher.dispatchLoading(true);

            if (playList != null) {
                logger.log(5, "onItemCompletion listId = " + playList.getTitle() + ","
                        + "currentPlayItem = " + currentItemId + ", nextItem = " + nextItem + ", nextPlayParam  = " + nextPlayParam);
            }

            playWithTryResume(nextPlayParam);
        }
    };

    /**
     * Its title serves as the list id; set from PlayParam.playList and cleared by
     * setCurrentBookId(null).
     */
    public PlayList playList;
    /**
     * Address of the last successful load, written by PlayStartCallback; set to null after a
     * failed load.
     */
    public PlayAddressResponse playResult;
    /**
     * Chosen by PlayerSettings.getPlayHandler for the current list; resolves neighbouring items,
     * play types and cache keys.
     */
    public PlayHandler playStrategy;
    // 最近一次播放使用的参数
    public PlayParam playParams;

    /// 监听器的管理 ///

    public void addListener(PlayEventListener listener) {
        // Takes the lock the relay loops in this file hold, so adding cannot interleave with their
        // iteration.
        synchronized (PlayerListenerDispatcher.listeners) {
            PlayerListenerDispatcher.listeners.add(listener);
        }
    }

    public boolean hasPrevious() {
        // True when the strategy's resolveBackupUrl finds an item for the current id; a list must
        // be set.
        return playList != null
                && playStrategy.resolveBackupUrl(playList, currentItemId) != null;
    }

    public boolean hasNext() {
        // True when the strategy's resolveTitle finds an item for the current id; a list must be
        // set.
        return playList != null
                && playStrategy.resolveTitle(playList, currentItemId) != null;
    }

    /**
     * 返回存储的当前正在播放的 item id
     *
     * @return 为空的话返回空白字符串
     */
    public String getCurrentItemId() {
        return currentItemId == null ? "" : currentItemId;
    }

    /**
     * 通过 PlayList 的 Title 确定列表 id
     *
     * @return 为空的话返回空白字符串
     */
    public String getListId() {
        return playList != null && playList.getTitle() != null ? playList.getTitle() : "";
    }

    public String getCurrentListId() {
        return getListId();
    }

    /* The names the global player resets the playback state under when it exits. */
    public String getCurrentBookId() {
        return getListId();
    }

    /** The book id is the play list's id, so clearing it drops the list. */
    public void setCurrentBookId(String bookId) {
        // Only null has an effect; any other id leaves the list unchanged.
        if (bookId == null) {
            playList = null;
        }
    }

    public String getCurrentChapterId() {
        return currentItemId;
    }

    public void setCurrentChapterId(String chapterId) {
        currentItemId = chapterId;
    }

    public int getCurrentIndex() {
        // The index is the stored tone id.
        return toneId;
    }

    public void setCurrentIndex(int index) {
        toneId = index;
    }

    public int getSpeedPercent() {
        return playSpeed;
    }

    public void setSpeedPercent(int speedPercent) {
        playSpeed = speedPercent;
    }

    public long getStartPosition() {
        return playPosition;
    }

    public void setStartPosition(long startPosition) {
        playPosition = startPosition;
    }

    public boolean isPreparing() {
        // Reports the started flag, which status 103 sets and stop clears.
        return started;
    }

    public void setPreparing(boolean preparing) {
        started = preparing;
    }

    public Player getCurrentPlayer() {
        return player;
    }

    /**
     * Resumes the paused player in place; its listener tells the listeners.
     */
    public final void resumePlayer() {
        if (player != null) {
            player.resume();
        }
    }

    public PlayAddress getCurrentPlayAddress() {
        // PlayStartTask's fast path needs this to be non-null and valid.
        return player != null ? player.getPlayAddress() : null;
    }

    /**
     * @return 是不是在播放中
     */
    public boolean isPlaying() {
        // Reads the code last recorded by PlayerListenerDispatcher and compares it with 103, the
        // status on which playerListener sets started.
        return PlayerListenerDispatcher.errorCode == 103;
    }

    public final void playWithTryResume(PlayParam extras) {
        String simpleName = PlayManager.class.getSimpleName();
        EvleNexLogs.logger.log(4, " " + EvleNexLogs.methodStartMarker + " " + simpleName + "-playWithTryResume ———— extras = " + extras);
        logger.log(4, "playWithTryResume");

        // The warmup task is posted whenever the adapter is enabled and permission is held, even
        // if the request is then dropped below.
        if (PlayerSettings.appConfig.iOptConditionsAdapter.isEnabled()
                && PermissionRequester.hasPermission(PlayerSettings.appConfig.appContext)) {
            TaskExecutor.post(new PlayWarmupTask(PlayerSettings.appConfig.appContext));
        }

        // A request without a list is dropped before any state changes, though warmup may already
        // have been posted.
        if (extras == null || extras.playList == null) {
            return;
        }

        // Kept for reportPlayStart, which derives the play type from it.
        playParams = extras;

        // No stored list means first play, which decides between onPlayStart and the per-change
        // switch events further down.
        boolean firstPlay = playList == null;

        // Lists count as the same only if size and title match. Example: list A with 10 items
        // plays item x, and the request is list A with 10 items and item y. listChanged is false
        // and itemChanged is true, so the old player is stopped, released and rebuilt, and
        // listeners get dispatchPlayInfo(x, y).
        boolean listChanged = playList == null || playList.getSize() != extras.playList.getSize()
                || !playList.getTitle().equals(extras.playList.getTitle());
        boolean itemChanged = listChanged || !extras.playItem.equals(currentItemId);
        boolean toneChanged = toneId != extras.playTone;
        boolean speedChanged = playSpeed != extras.playSpeed;

        // The current strategy classifies the new parameters; its answer is compared with the type
        // from the newly chosen handler below.
        Integer oldPlayType = this.playStrategy != null ? this.playStrategy.getPlayType(extras) : null;

        // 计算传入的参数归属于哪个 playStrategy 的播放类型
        int playStrategyRefId = PlayerSettings.getPlayHandler(extras.playList, "unKnow").getPlayType(extras);

        // 旧的 playStrategy 不存在，或者 playStrategy 改变了
        boolean playStrategyChanged = this.playStrategy == null || playStrategyRefId != oldPlayType;
        boolean sourceChanged = !playSource.equals("unKnow");

        // Previous values are saved before the fields are overwritten, for the change events sent
        // afterwards.
        PlayList lastPlayList = playList;
        String lastPlayItem = currentItemId;
        int lastToneId = toneId;

        synchronized (PlayerListenerDispatcher.listeners) {
            for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
            }
        }

        // Any change ends the old playback first, which also clears started so that the start task
        // loads a new address.
        if (listChanged || itemChanged || toneChanged || playStrategyChanged || sourceChanged) {
            // 停止掉过往流程的播放
            logger.log(4, "stop last player");
            stop();
        }

        // State is replaced before the player is rebuilt, so the strategy and player type below
        // come from the new request.
        playList = extras.playList;
        currentItemId = extras.playItem;
        toneId = extras.playTone;
        playSource = "unKnow";
        playSpeed = extras.playSpeed;
        playPosition = extras.playPosition;

        playStrategy = PlayerSettings.getPlayHandler(playList, "unKnow");
        // Returning here leaves the new state stored, with no player created or started.
        if (playStrategy == null) {
            logger.log(4, "current playStrategy is null");
            return;
        }

        // The previous player is released and a new one bound to playerListener when what plays
        // changed (as stop ran above); otherwise the player goes on, and the start task resumes it.
        if (player == null || listChanged || itemChanged || toneChanged || playStrategyChanged || sourceChanged) {
            if (player != null) {
                // 这里释放了播放器相关信息
                player.release();
            }

            int playType = this.playStrategy.getPlayType(extras);

            // The play type from the new strategy selects which player createPlayInfo builds, and
            // the list size is passed along with it.
            PlayerTypeParam playerTypeParam = new PlayerTypeParam(playType, extras.playList.getSize(), "unKnow");
            // 根据 type 创建对应的 player
            player = PlayerSettings.appConfig.iVideoPlayerIType.createPlayInfo(playerTypeParam);
            // Binding playerListener routes this player's callbacks into the relay and auto-next
            // logic above.
            if (player != null) {
                player.setPlayerListener(playerListener);
            }
        }

        // After the first play, each kind of change gets its own event; the first play sends only
        // onPlayStart. Events go out after the fields were updated, so listeners reading this
        // manager see the new state.
        if (!firstPlay) {
            if (listChanged) {
                PlayList newPlayList = playList;
                synchronized (PlayerListenerDispatcher.listeners) {
                    for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                        if (listener != null) {
                            listener.onPlayListSwitch(lastPlayList, newPlayList);
                        }
                    }
                }
                synchronized (PlayerListenerDispatcher.listeners) {
                    for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    }
                }
            }

            // Item, tone and play-type changes each send their old and new values, through
            // dispatchPlayInfo, dispatchVideoSize and dispatchSeek.
            if (itemChanged) {
                PlayerListenerDispatcher.dispatchPlayInfo(lastPlayItem, currentItemId);
            }
            if (toneChanged) {
                PlayerListenerDispatcher.dispatchVideoSize(lastToneId, toneId);
            }
            if (playStrategyChanged) {
                PlayerListenerDispatcher.dispatchSeek(oldPlayType, playStrategyRefId);
            }
        } else {
            synchronized (PlayerListenerDispatcher.listeners) {
                for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    if (listener != null) {
                        listener.onPlayStart();
                    }
                }
            }
        }

        // Preload sessions are reset on every request that reaches here, whether or not playback
        // starts.
        PreloadSessions.instance.reset();

        // With needStartPlay false, the player is prepared and the state stored, but nothing
        // starts.
        if (!extras.needStartPlay) {
            return;
        }

        // forceRestart is always false from here; the change flags decide whether the task may
        // just resume.
        PlayStartTask startTask = new PlayStartTask(this, listChanged, itemChanged, toneChanged, false, sourceChanged, extras, speedChanged);

        // Tips from the start interceptors are collected; when any are collected, the queue
        // replaces the direct start.
        TipQueue tipQueue = new TipQueue();
        for (InterceptorStateListener stateListener : PlayInterceptors.stateListeners) {
            stateListener.onPrepare();
        }
        boolean hasTip;
        if (!TipManager.isDisabled()) {
            ItemList<StartPlayInterceptor> startInterceptors = PlayInterceptors.startPlayInterceptors;
            PlayInterceptors.logger.log(4, "doStartInterceptors: startInterceptors size = " + startInterceptors.size());
            hasTip = false;
            for (StartPlayInterceptor interceptor : startInterceptors) {
                PlayTipInfo tip = interceptor.getTip();
                if (tip != null) {
                    // 已有排队中的提示时不再重复添加
                    boolean duplicate = false;
                    // Scans queued tips from the last queue back; the labelled break leaves both
                    // loops at the first equal tip, so that tip is not added again.
                    search:
                    for (int index = TipManager.tipList.size() - 1; index >= 0; index--) {
                        TipQueue existing = TipManager.tipList.get(index);
                        for (int tipIndex = 0; tipIndex < existing.tips.size(); tipIndex++) {
                            Objects.requireNonNull(existing.tips.get(tipIndex));
                            if (tip.equals(existing.tips.get(tipIndex))) {
                                TipManager.logger.log(6, "Remove Duplicates Tips....");
                                duplicate = true;
                                break search;
                            }
                        }
                    }
                    if (!duplicate) {
                        tipQueue.add(tip);
                        PlayInterceptors.logger.log(4, "tryPlayTipAndPlayStart: " + interceptor.getName());
                        hasTip = true;
                    }
                }
            }
            // Resume tips are added only when no start tip was queued and the item is unchanged.
            if (!hasTip && !itemChanged) {
                for (ResumePlayInterceptor interceptor : PlayInterceptors.resumePlayInterceptors) {
                    PlayTipInfo tip = interceptor.getTip();
                    if (tip != null) {
                        tipQueue.add(tip);
                        PlayInterceptors.logger.log(4, "tryPlayTipAndPlayResume: " + interceptor.getName());
                        hasTip = true;
                    }
                }
            }
        } else {
            hasTip = false;
        }
        // With tips, startTask runs after the queue is dismissed, through StartPlayCallback;
        // otherwise it goes to interceptStartPlay.
        if (hasTip) {
            tipQueue.dismissCallback = new StartPlayCallback(startTask);
            tipQueue.show();
        } else {
            PlayInterceptors.instance.interceptStartPlay(startTask);
        }
        String endSimpleName = PlayManager.class.getSimpleName();
        EvleNexLogs.logger.log(4, " " + EvleNexLogs.methodEndMarker + " " + endSimpleName + "-playWithTryResume ———— extras = " + extras);
    }

    public final void reportPlayStart(boolean isResumed) {
        PlayList list = playList;
        PlayHandler strategy = playStrategy;
        // Without list or strategy nothing is reported.
        if (list == null || strategy == null) {
            return;
        }
        // genre_type carries the list size, and play_type the strategy's type for the last
        // PlayParam.
        int genreType = list.getSize();
        int playType = strategy.getPlayType(playParams);

        String itemId = currentItemId;
        int toneId = this.toneId;

        // A failure while building or sending the event is printed and swallowed, so playback
        // continues.
        try {
            JSONObject extras = new JSONObject();
            extras.put("is_resume_play", isResumed);
            extras.putOpt("play_type", playType);
            extras.putOpt("genre_type", genreType);
            extras.putOpt("item_id", itemId);
            extras.putOpt("tone_id", toneId);
            extras.putOpt("is_from_fm_sdk", true);
            PlayerSettings.appConfig.playEvent.onEvent("v3_new_play_start", extras);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void pausePlayer() {
        // Listeners are sent onCacheReady before the player pauses.
        synchronized (PlayerListenerDispatcher.listeners) {
            for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                if (listener != null) {
                    listener.onCacheReady();
                }
            }
        }
        player.pause();
    }

    public void stop() {
        // Listeners hear onPlayerReleased only when a player exists, before it is stopped.
        if (player != null) {
            synchronized (PlayerListenerDispatcher.listeners) {
                for (PlayEventListener listener : PlayerListenerDispatcher.listeners) {
                    if (listener != null) {
                        listener.onPlayerReleased();
                    }
                }
            }
            player.stop();
        }
        // Cleared even without a player, so the next PlayStartTask loads an address instead of
        // resuming.
        started = false;
    }
}
