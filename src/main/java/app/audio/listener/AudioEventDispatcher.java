/*
 * Receives the play engine's callbacks and relays each one to two listener lists, audioListeners
 * and playbackListeners. Each list is locked on itself while it is walked. Some events go only to
 * the playback list, and others go to the audio list first and then the playback list. Read
 * progress is passed to AudioUtils.calculateReadProgress in several places: when the item changes,
 * on every 41st progress tick, and on finish or release while the manager is paused or playing.
 * Bitrate changes are moved to the main thread through UiStateTask. The alias fields share the
 * same two list objects, so adding or removing under any name changes the lists this class walks.
 */
package app.audio.listener;

import android.os.Looper;

import app.play.manager.PlayManager;
import app.play.manager.player.Player;
import player.intercept.PlayEventListener;
import player.param.PlayEngineInfo;
import player.param.PlayList;
import app.play.address.PlayAddress;
import app.play.address.PlayAddressResponse;
import app.play.address.PlayRequest;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;
import app.image.TaggedLogger;
import reader.audio.AudioEventListener;
import reader.audio.AudioSdkListener;
import app.audio.manager.AudioDataManager;
import app.audio.playback.AudioSdkManager;
import reader.audio.util.AudioUtils;

import com.ss.ttvideoengine.VideoEngineInfos;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AudioEventDispatcher extends PlayEventListener {
    /**
     * Every log line from this dispatcher carries the tag "Audio-AudioNewSDKListenerHandler".
     */
    public final TaggedLogger logger;
    /**
     * Every dispatch holds this list's monitor while it iterates. Code that adds or removes
     * entries from another thread must lock the same list, or the iteration can throw
     * ConcurrentModificationException.
     */
    public final List<AudioEventListener> audioListeners = new ArrayList<>();
    /**
     * This is the list that every callback reaches. The fields listeners and sdkListeners refer to
     * this same object, not to copies.
     */
    public final List<AudioSdkListener> playbackListeners = new ArrayList<>();
    /** playbackListeners under the name the audio service removes from. */
    public final List<AudioSdkListener> listeners = playbackListeners;
    /** The two lists under the names the global player walks on exit. */
    public final List<AudioEventListener> eventListeners = audioListeners;
    public final List<AudioSdkListener> sdkListeners = playbackListeners;
    /**
     * Counts progress callbacks since the last progress save. It runs from 0 to 40 and is touched
     * only by onProgressChanged.
     */
    public int reportTick;

    /**
     * The tag is checked against a literal, so the check cannot fail. Only the logger is set up
     * here, and both lists start empty.
     */
    public AudioEventDispatcher() {
        Intrinsics.checkNotNullParameter("AudioNewSDKListenerHandler", "tag");
        this.logger = new TaggedLogger("Audio-" + "AudioNewSDKListenerHandler");
    }

    @Override
    public void onEngineInfos(VideoEngineInfos videoEngineInfos) {
        Intrinsics.checkNotNullParameter(videoEngineInfos, "videoEngineInfos");
        if (Intrinsics.areEqual(videoEngineInfos.getKey(), "mdlhitcachesize")) {
            String usingMDLPlayTaskKey = videoEngineInfos.getUsingMDLPlayTaskKey();
            long usingMDLHitCacheSize = videoEngineInfos.getUsingMDLHitCacheSize();
            // A hit size of zero or less means no cached bytes were used, so no listener hears
            // about it.
            if (usingMDLHitCacheSize > 0) {
                synchronized (this.audioListeners) {
                    for (AudioEventListener audioEventListener : this.audioListeners) {
                        // The current list and item ids are read again from PlayManager for each
                        // listener, rather than once before the loop.
                        String listId = ((PlayManager) PlayManager.getInstance()).getCurrentListId();
                        Intrinsics.checkNotNullExpressionValue(listId, "getInstance().currentListId");
                        String itemId = ((PlayManager) PlayManager.getInstance()).getCurrentItemId();
                        Intrinsics.checkNotNullExpressionValue(itemId, "getInstance().currentItemId");
                        audioEventListener.onCacheHit(listId, itemId, usingMDLPlayTaskKey, usingMDLHitCacheSize);
                    }
                }
                synchronized (this.playbackListeners) {
                    Iterator<AudioSdkListener> it = this.playbackListeners.iterator();
                    while (it.hasNext()) {
                        AudioSdkListener audioSdkListener = it.next();
                        String listId = ((PlayManager) PlayManager.getInstance()).getCurrentListId();
                        Intrinsics.checkNotNullExpressionValue(listId, "getInstance().currentListId");
                        String itemId = ((PlayManager) PlayManager.getInstance()).getCurrentItemId();
                        Intrinsics.checkNotNullExpressionValue(itemId, "getInstance().currentItemId");
                        audioSdkListener.onCacheHit(listId, itemId, usingMDLPlayTaskKey, usingMDLHitCacheSize);
                    }
                }
            }
        }
    }

    @Override
    public void onAudioFocusChange(int focus) {
        // These are Android's AUDIOFOCUS_LOSS_TRANSIENT (-2) and AUDIOFOCUS_LOSS (-1). Either one
        // pauses playback through AudioSdkManager before the listeners are told.
        if (focus == -2 || focus == -1) {
            this.logger.log(4, "AUDIOFOCUS_LOSS || AUDIOFOCUS_LOSS_TRANSIENT, but do nothing");
            AudioSdkManager.INSTANCE.pause();
        } else if (focus != 1) {
            this.logger.log(4, Intrinsics.stringPlus("onAudioFocusChange =", Integer.valueOf(focus)));
        } else {
            this.logger.log(4, "AUDIOFOCUS_GAIN");
        }
        // The raw focus value goes to playback listeners in every case, after any pause has
        // already happened.
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it = this.playbackListeners.iterator();
            while (it.hasNext()) {
                it.next().onAudioFocusChanged(focus);
            }
        }
    }

    @Override
    public void onSpeedChanged(int speed) {
        // The new speed is not passed on. Listeners must read it from the player themselves.
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it = this.playbackListeners.iterator();
            while (it.hasNext()) {
                it.next().onSpeedChanged();
            }
        }
    }

    @Override
    public void onPlayAddressResponse(PlayAddressResponse payload) {
        AudioEventListener.AudioPlayInfo audioPlayInfo;
        // A null address means the request failed. In that case listeners get an AudioPlayInfo
        // built with defaults instead of real book data.
        if (payload.playAddress != null) {
            String bookId = payload.playList.getListId();
            String itemId = payload.itemId;
            AudioDataManager.Companion audioDataManager = AudioDataManager.Companion;
            int bookType = AudioDataManager.getInstance().getBookType();
            Intrinsics.checkNotNullExpressionValue(bookId, "bookId");
            int playableDuration = AudioUtils.getPlayableDuration(bookId);
            PlayAddress playAddress;
            // The last argument is the success flag, which is true only when the address status is
            // 0. For example, status 0 gives true and any other status gives false.
            audioPlayInfo = new AudioEventListener.AudioPlayInfo(bookId, itemId, Integer.valueOf(bookType), playableDuration, (playAddress = payload.playAddress) != null && playAddress.status == 0);
            audioPlayInfo.fromCache = payload.isFromCache;
        } else {
            // Defaults for every field
            audioPlayInfo = new AudioEventListener.AudioPlayInfo(null, null, null, 0, false, 31);
        }
        // The audio list and the playback list receive the same AudioPlayInfo instance. A change
        // made by one listener is seen by the later ones.
        synchronized (this.audioListeners) {
            Iterator<AudioEventListener> it = this.audioListeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayAddressResponse(audioPlayInfo);
            }
        }
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it2 = this.playbackListeners.iterator();
            while (it2.hasNext()) {
                it2.next().onPlayAddressResponse(audioPlayInfo);
            }
        }
    }

    @Override
    public void onPlayStart() {
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it = this.playbackListeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayStart();
            }
        }
    }

    @Override
    public void onPlayUrlChanged(String listId, String itemId) {
        synchronized (this.audioListeners) {
            Iterator<AudioEventListener> it = this.audioListeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayUrlChanged(listId, itemId);
            }
        }
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it2 = this.playbackListeners.iterator();
            while (it2.hasNext()) {
                it2.next().onPlayUrlChanged(listId, itemId);
            }
        }
    }

    @Override
    public void onPlayItemChanged(Player player) {
        // A null player or null play info becomes empty-string ids, so the progress call and the
        // listeners never get null.
        PlayEngineInfo currentPlayInfo = player == null ? null : player.getCurrentPlayInfo();
        String listId = currentPlayInfo == null ? null : currentPlayInfo.sourceUrl;
        if (listId == null) {
            listId = "";
        }
        String itemId = currentPlayInfo == null ? null : currentPlayInfo.playItem;
        if (itemId == null) {
            itemId = "";
        }
        // Progress for the new item is recorded at position 0 before any listener hears about the
        // change.
        AudioUtils.calculateReadProgress(listId, itemId, AudioUtils.getPlayableDuration(listId), 0);
        synchronized (this.audioListeners) {
            Iterator<AudioEventListener> it = this.audioListeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayItemChanged();
            }
        }
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it2 = this.playbackListeners.iterator();
            while (it2.hasNext()) {
                it2.next().onPlayItemChanged();
            }
        }
    }

    @Override
    public void onPlayListSwitch(PlayList oldPlayList, PlayList newPlayList) {
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it = this.playbackListeners.iterator();
            while (it.hasNext()) {
                AudioSdkListener audioSdkListener = it.next();
                // The list id and size come from newPlayList, read once per listener. The old list
                // is ignored.
                String listId = newPlayList.getListId();
                Intrinsics.checkNotNullExpressionValue(listId, "newPlayList.listId");
                audioSdkListener.onPlayListSwitch(listId, newPlayList.getSize());
            }
        }
    }

    @Override
    public void onPlayPrepared() {
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it = this.playbackListeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayPrepared();
            }
        }
    }

    @Override
    public void onPlayFinished() {
        // Progress is saved only while the manager is paused or playing. It uses the manager's own
        // current list, item, chapter index and position rather than anything from the engine.
        AudioSdkManager instance = AudioSdkManager.INSTANCE;
        if (instance.isPaused() || instance.isPlaying()) {
            AudioUtils.calculateReadProgress(instance.getCurrentListId(), instance.getCurrentItemId(), instance.getCurrentChapterIndex(), instance.getPosition());
        }
        synchronized (this.audioListeners) {
            for (AudioEventListener audioEventListener : this.audioListeners) {
                audioEventListener.onPlayFinished();
            }
        }
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it = this.playbackListeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayFinished();
            }
        }
    }

    @Override
    public void onPlayParamChanged(PlayEngineInfo playEngineInfo) {
        // Listeners get no arguments and must query the player for the changed parameters.
        synchronized (this.audioListeners) {
            Iterator<AudioEventListener> it = this.audioListeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayParamChanged();
            }
        }
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it2 = this.playbackListeners.iterator();
            while (it2.hasNext()) {
                it2.next().onPlayParamChanged();
            }
        }
    }

    @Override
    public void onPlayError(Player player, final int error, String message) {
        synchronized (this.audioListeners) {
            Iterator<AudioEventListener> it = this.audioListeners.iterator();
            while (it.hasNext()) {
                // A null message is replaced with a fixed text, so listeners always get a non-null
                // string.
                it.next().onError(error, message == null ? "error from new sdk!" : message);
            }
        }
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it2 = this.playbackListeners.iterator();
            while (it2.hasNext()) {
                it2.next().onError(error, message == null ? "error from new sdk!" : message);
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it = this.playbackListeners.iterator();
            while (it.hasNext()) {
                it.next().onLoadingChanged(isLoading);
            }
        }
    }

    @Override
    public void onPlayPaused() {
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it = this.playbackListeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayPaused();
            }
        }
    }

    @Override
    public void onProgressChanged(Player player, final int position, final int duration) {
        // Ids are resolved the same way as in onPlayItemChanged: a missing player or info gives
        // empty strings.
        PlayEngineInfo currentPlayInfo = player == null ? null : player.getCurrentPlayInfo();
        String listId = currentPlayInfo == null ? null : currentPlayInfo.sourceUrl;
        if (listId == null) {
            listId = "";
        }
        // Read progress is stored only once every 41 progress callbacks
        if (this.reportTick >= 40) {
            String itemId = currentPlayInfo == null ? null : currentPlayInfo.playItem;
            if (itemId == null) {
                itemId = "";
            }
            AudioUtils.calculateReadProgress(listId, itemId, AudioUtils.getPlayableDuration(listId), position);
            // Worked trace: calls 1 to 40 raise the tick from 0 to 40, call 41 saves progress and
            // resets it to 0, and call 82 saves again.
            this.reportTick = 0;
        } else {
            this.reportTick++;
        }
        synchronized (this.audioListeners) {
            for (AudioEventListener audioEventListener : this.audioListeners) {
                // The item id is worked out again for each listener. A null playItem becomes "",
                // and any other value is passed as it is.
                String itemId = currentPlayInfo == null ? null : currentPlayInfo.playItem;
                if (itemId == null) {
                    itemId = "";
                } else {
                    Intrinsics.checkNotNullExpressionValue(itemId, "currentPlayInfo?.itemId ?: \"\"");
                }
                // The playable duration is looked up again for each listener, and the same value
                // goes to both lists.
                audioEventListener.onProgressChanged(listId, itemId, AudioUtils.getPlayableDuration(listId), position, duration);
            }
        }
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it = this.playbackListeners.iterator();
            while (it.hasNext()) {
                AudioSdkListener audioSdkListener = it.next();
                String itemId = currentPlayInfo == null ? null : currentPlayInfo.playItem;
                if (itemId == null) {
                    itemId = "";
                } else {
                    Intrinsics.checkNotNullExpressionValue(itemId, "currentPlayInfo?.itemId ?: \"\"");
                }
                audioSdkListener.onProgressChanged(listId, itemId, AudioUtils.getPlayableDuration(listId), position, duration);
            }
        }
    }

    @Override
    public void onPlayResumed() {
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it = this.playbackListeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayResumed();
            }
        }
    }

    @Override
    public void onPlayCompleted() {
        synchronized (this.audioListeners) {
            Iterator<AudioEventListener> it = this.audioListeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayCompleted();
            }
        }
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it2 = this.playbackListeners.iterator();
            while (it2.hasNext()) {
                it2.next().onPlayCompleted();
            }
        }
    }

    @Override
    public void onPlayStopped() {
        synchronized (this.audioListeners) {
            for (AudioEventListener audioEventListener : this.audioListeners) {
                audioEventListener.onPlayStopped();
            }
        }
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it = this.playbackListeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayStopped();
            }
        }
    }

    @Override
    public void onPlayRetry() {
        synchronized (this.audioListeners) {
            Iterator<AudioEventListener> it = this.audioListeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayRetry();
            }
        }
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it2 = this.playbackListeners.iterator();
            while (it2.hasNext()) {
                it2.next().onPlayRetry();
            }
        }
    }

    @Override
    public void onPlayInfoLoaded(PlayRequest reqOfPlayAddress) {
        Intrinsics.checkNotNullParameter(reqOfPlayAddress, "reqOfPlayAddress");
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it = this.playbackListeners.iterator();
            while (it.hasNext()) {
                AudioSdkListener audioSdkListener = it.next();
                // The list id, item id, start position and speed all come from the request that
                // asked for the play address.
                String listId = reqOfPlayAddress.playList.getListId();
                Intrinsics.checkNotNullExpressionValue(listId, "reqOfPlayAddress.playList.listId");
                audioSdkListener.onPlayInfoLoaded(listId, reqOfPlayAddress.itemId, reqOfPlayAddress.position, reqOfPlayAddress.playSpeed);
            }
        }
    }

    @Override
    public void onCacheReady() {
        // A cache-ready event is forwarded as onPlayParamChanged. Listeners cannot tell it apart
        // from a real parameter change.
        synchronized (this.audioListeners) {
            Iterator<AudioEventListener> it = this.audioListeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayParamChanged();
            }
        }
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it2 = this.playbackListeners.iterator();
            while (it2.hasNext()) {
                it2.next().onPlayParamChanged();
            }
        }
    }

    @Override
    public void onPlayerReleased() {
        // Release is handled exactly like onPlayFinished. Progress is saved if the manager is
        // paused or playing, and listeners receive onPlayFinished.
        AudioSdkManager instance = AudioSdkManager.INSTANCE;
        if (instance.isPaused() || instance.isPlaying()) {
            AudioUtils.calculateReadProgress(instance.getCurrentListId(), instance.getCurrentItemId(), instance.getCurrentChapterIndex(), instance.getPosition());
        }
        synchronized (this.audioListeners) {
            for (AudioEventListener audioEventListener : this.audioListeners) {
                audioEventListener.onPlayFinished();
            }
        }
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it = this.playbackListeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayFinished();
            }
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        synchronized (this.audioListeners) {
            Iterator<AudioEventListener> it = this.audioListeners.iterator();
            while (it.hasNext()) {
                it.next().onVideoSizeChanged(width, height);
            }
        }
        synchronized (this.playbackListeners) {
            Iterator<AudioSdkListener> it2 = this.playbackListeners.iterator();
            while (it2.hasNext()) {
                it2.next().onVideoSizeChanged(width, height);
            }
        }
    }

    @Override
    public void onBitrateChanged(Player player, final int state) {
        // Wraps both fan-out loops so they can run either inline or later from a posted task. Each
        // loop takes its own list lock when it runs.
        Function0<Unit> action = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AudioEventDispatcher dispatcher = AudioEventDispatcher.this;
                List<AudioEventListener> listeners = dispatcher.audioListeners;
                synchronized (listeners) {
                    Iterator<AudioEventListener> iterator = dispatcher.audioListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onBitrateChanged(state);
                    }
                }
                AudioEventDispatcher dispatcher1 = AudioEventDispatcher.this;
                List<AudioSdkListener> listeners1 = dispatcher1.playbackListeners;
                synchronized (listeners1) {
                    Iterator<AudioSdkListener> iterator = dispatcher1.playbackListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onBitrateChanged(state);
                    }
                }
                return Unit.INSTANCE;
            }
        };
        // Listeners are always notified on the main thread
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            TaskExecutor taskExecutor = TaskCenterProxy.instance;
            // The action is wrapped in UiStateTask and handed to the task center's main-thread
            // executor. This method returns before any listener is called.
            TaskCenterProxy.Holder.INSTANCE.delegate.executeOnMainThread(new UiStateTask(action));
        } else {
            // On the main thread the listeners are called at once, on the caller's stack.
            action.invoke();
        }
    }
}
