/*
 * Keeps a small pool of audio players that are configured and prepared ahead of playback, keyed by
 * the PlayEngineInfo they were built for. prepare validates the source, skips the chapter already
 * playing, replaces any entry for the same key, evicts the oldest entry when the pool is at its
 * limit, then configures a new player's engine and binds its source. switchPlayer hands a matching
 * player to the caller and forgets it, and release frees every pooled player. playerMap and
 * pendingQueue are shared state kept in step: each entry added to or removed from one is added to
 * or removed from the other, and the queue supplies insertion order for eviction.
 */
package audio.player.prepare;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.annotation.MainThread;

import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.model.VideoSeekTs;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.play.manager.PlayManager;
import player.param.PlayEngineInfo;
import app.play.address.PlayAddress;
import app.player.core.AudioPlayer;
import app.player.core.DataLoaderManager;
import app.player.core.PlayerState;
import app.audio.playinfo.cache.PlayPreloadUtils;
import app.player.core.DataLoaderHelper2;
import app.image.TaggedLogger;
import player.sdk.config.PlayerSettings;
import app.ttssdk.audio.player.engine.settings.config.FeatureFlags;

public final class PrepareManagerImpl implements PrepareManager {
    public final TaggedLogger logger = new TaggedLogger("AudioPrepareManagerImpl");
    /**
     * Pooled players by the info they were prepared for; removal by key relies on PlayEngineInfo's
     * equals and hashCode, while switchPlayer matches by fields instead.
     */
    public ConcurrentHashMap<PlayEngineInfo, PreparedPlayer> playerMap;
    /**
     * Keys in the order they were pooled; the head is the oldest and is evicted first.
     */
    public LinkedList<PlayEngineInfo> pendingQueue;
    /**
     * Pool limit, checked before a new player is added.
     */
    public int maxPlayers;
    public PlayerFactory playerFactory;

    public PrepareManagerImpl() {
        this.playerMap = new ConcurrentHashMap<>();
        this.pendingQueue = new LinkedList<>();
        this.maxPlayers = 2;
        this.playerFactory = new PlayerFactoryImpl();
        // The flag overrides the default of 2 only when it is non-negative: -1 keeps 2, while 0 or
        // 3 replace it.
        FeatureFlags featureFlags = PlayerSettings.appConfig.iPlayPrepareAdapter;
        Number n = featureFlags.getAudioPrepareEngineSize();
        if (!(n.intValue() >= 0)) {
            n = null;
        }
        if (n != null) {
            this.maxPlayers = n.intValue();
        }
    }

    @Override
    @MainThread
    public void prepare(PlayEngineInfo playEngineInfo) {
        logger.log(Log.INFO,
                "prepare playEngineInfo = " + playEngineInfo.toString() + ", engine map size is " + playerMap.size());
        // type 0 needs a url, type 2 needs a video model json, type 1 is never prepared
        boolean isSourceValid;
        PlayAddress playAddress = playEngineInfo.playAddress;
        int type = playAddress.type;
        if (type == 0) {
            String url = playAddress.url;
            isSourceValid = !(url == null || url.length() == 0) ;
        } else if (type == 1) {
            isSourceValid = false;
        } else {
            PlayAddress playAddress2 = playEngineInfo.playAddress;
            if (type == 2) {
                String videoJson = playAddress2.videoJson;
                isSourceValid = !(videoJson == null || videoJson.length() == 0);
            } else {
                isSourceValid = true;
            }
        }
        boolean canPrepare = isSourceValid;
        if (!canPrepare) {
            logger.log(Log.ERROR, "try addPrepareTask failed! because audioPlayInfo = " + playEngineInfo);
            return;
        }
        PlayAddress currentPlayAddress = ((PlayManager) PlayManager.getInstance()).getCurrentPlayAddress();
        if (currentPlayAddress != null && currentPlayAddress.chapterId.equals(playEngineInfo.playAddress.chapterId)) {
            logger.log(Log.INFO, "This chapter is playing! audioPlayInfo = " + playEngineInfo);
            return;
        }


        // Dropping any player for the same key first means it is released and recycled rather than
        // silently overwritten, and the key appears in the queue only once.
        dropPreparedPlayer(playEngineInfo);
        // the pool is full: drop the oldest prepared player
        if (playerMap.size() >= maxPlayers) {
            // At most one entry is evicted per call, and only if the queue has one; with a limit
            // of 2 and two pooled entries, the oldest goes and the new player brings the size back
            // to 2.
            PlayEngineInfo releaseInfo = pendingQueue.peek();
            if (releaseInfo != null) {
                logger.log(Log.INFO, "releasePreparedPlayer audioPlayInfo = " + releaseInfo);
                PreparedPlayer preparedPlayer = playerMap.remove(releaseInfo);
                if (preparedPlayer != null) {
                    // Release comes before recycle, as in dropPreparedPlayer and release.
                    preparedPlayer.release();
                    preparedPlayer.recycle();
                }
                pendingQueue.remove(releaseInfo);
            }
        }
        // The player is pooled before the checks below; a source that fails to decode or parse
        // takes it out of the map and queue again.
        AudioPlayer audioPlayer = playerFactory.createPlayer(0);
        // The AudioPlayer is stored as a PreparedPlayer, so it implements that interface; each new
        // player gets pool index 0.
        playerMap.put(playEngineInfo, audioPlayer);
        pendingQueue.add(playEngineInfo);
        PlayAddress address = playEngineInfo.playAddress;
        // Re-checks the address in the same way as the top of the method; if it fails, the player
        // stays pooled without being configured or prepared.
        if (address != null && (address.type != 2 || !TextUtils.isEmpty(address.videoJson))
                && (playEngineInfo.playAddress.type != 1 || !TextUtils.isEmpty(null))
                && (playEngineInfo.playAddress.type != 0 || !TextUtils.isEmpty(playEngineInfo.playAddress.url))) {
            AudioPlayer.LOGGER.log(Log.INFO, "begin prepare, playEngineInfo = " + playEngineInfo.toString());
            PlayPreloadUtils.reportPrepareEvent(true, playEngineInfo);
            audioPlayer.playEngineInfo = playEngineInfo;
            audioPlayer.startPosition = (int) playEngineInfo.startPosition;
            PlayerState playerState = audioPlayer.playerState;
            // Marks the player as preparing and not yet prepared before the engine is touched.
            playerState.preparing = true;
            playerState.prepared = false;
            // The prepare flags choose which engine int options are set; the numbers are option
            // keys passed to the engine as given.
            if (PlayerSettings.appConfig.iPlayPrepareAdapter.getAudioPreDemuxEnabled()) {
                audioPlayer.engine.setIntOption(586, 1);
            } else {
                audioPlayer.engine.setIntOption(100, 0);
                if (PlayerSettings.appConfig.iPlayPrepareAdapter.getAudioVoicePrepareEnabled()) {
                    audioPlayer.engine.setIntOption(371, 1);
                }
            }
            // A cache time is passed only when positive; zero or less leaves the engine's own
            // setting.
            if (PlayerSettings.appConfig.iPlayPrepareAdapter.getMaxPrepareCacheTime() > 0) {
                audioPlayer.engine.setIntOption(491, PlayerSettings.appConfig.iPlayPrepareAdapter.getMaxPrepareCacheTime());
            }
            audioPlayer.engine.setAutoRangeRead(2, PlayerSettings.appConfig.iPlayPrepareAdapter.getAudioPrepareRangeSize());
            // Player-level setup runs after the prepare-specific options and before the source is
            // bound, so options and listeners are in place when engine.prepare() is called.
            audioPlayer.initPlayInfo(playEngineInfo);
            audioPlayer.configEngineOptions(audioPlayer.engine, playEngineInfo);
            audioPlayer.configEngineListeners(audioPlayer.engine, playEngineInfo);
            PlayAddress prepareAddress = playEngineInfo.playAddress;
            int prepareType = prepareAddress.type;
            if (prepareType == 0) {
                try {
                    // Decoding turns escapes back into characters, e.g. "a%20b+c" becomes "a b c";
                    // a malformed escape such as "%zz" throws IllegalArgumentException.
                    String url = URLDecoder.decode(prepareAddress.url, "UTF-8");
                    // Anything that is not an http or https URL, such as a file path, is set as
                    // local; network URLs go through the data loader with a cache key only when
                    // isEnableNativeMdl is on and the loader has started.
                    if (!URLUtil.isNetworkUrl(url)) {
                        audioPlayer.engine.setLocalURL(url);
                    } else if (PlayerSettings.appConfig.iPlayPreloadAdapter.isEnableNativeMdl() && DataLoaderManager.isStarted) {
                        audioPlayer.engine.setDirectUrlUseDataLoader(url, DataLoaderHelper2.getCacheKey(url));
                    } else {
                        audioPlayer.engine.setDirectURL(url);
                    }
                } catch (UnsupportedEncodingException e) {
                    AudioPlayer.LOGGER.log(Log.ERROR, "decode url error when prepare");
                } catch (IllegalArgumentException e) {
                    AudioPlayer.LOGGER.log(Log.ERROR, "decode url error when prepare");
                    // A malformed URL removes the player from map and queue before returning, so
                    // no unbound entry stays pooled.
                    dropPreparedPlayer(playEngineInfo);
                    return;
                }
            } else if (prepareType == 1) {
                try {
                    String url = URLDecoder.decode(null, "UTF-8");
                    if (!URLUtil.isNetworkUrl(url)) {
                        audioPlayer.engine.setLocalURL(url);
                    } else if (PlayerSettings.appConfig.iPlayPreloadAdapter.isEnableNativeMdl() && DataLoaderManager.isStarted) {
                        audioPlayer.engine.setDirectUrlUseDataLoader(url, DataLoaderHelper2.getCacheKey(url));
                    } else {
                        audioPlayer.engine.setDirectURL(url);
                    }
                } catch (UnsupportedEncodingException e) {
                    AudioPlayer.LOGGER.log(Log.ERROR, "decode url error when prepare");
                }
            } else if (prepareType == 2) {
                TTVideoEngine engine = audioPlayer.engine;
                String videoJson = prepareAddress.videoJson;
                VideoModel videoModel = null;
                try {
                    VideoRef videoRef = new VideoRef();
                    JSONObject jsonObject = new JSONObject(videoJson);
                    videoRef.extractFields(jsonObject);
                    // extractFields may leave the seek timestamps unset; they are then read from a
                    // top-level "seek_ts" object when the JSON has one.
                    if (videoRef.getSeekTs() == null && jsonObject.has("seek_ts")) {
                        videoRef.mSeekTs = new VideoSeekTs();
                        videoRef.mSeekTs.extractFields(jsonObject.getJSONObject("seek_ts"));
                    }
                    VideoModel model = new VideoModel();
                    model.setVideoRef(videoRef);
                    videoModel = model;
                } catch (Exception e) {
                    e.printStackTrace();
                    AudioPlayer.LOGGER.log(Log.ERROR, "parse video model error when prepare");
                    // Any parse error, including invalid JSON, drops the player and returns before
                    // the engine is prepared.
                    dropPreparedPlayer(playEngineInfo);
                    return;
                }
                engine.setVideoModel(videoModel);
            }
            // Reached only when the address check passed and no source error returned early.
            audioPlayer.engine.prepare();
        } else {
            AudioPlayer.LOGGER.log(Log.INFO, "try prepare failed! playEngineInfo = " + playEngineInfo);
        }
        logger.log(Log.INFO, "prepare end. map size is " + playerMap.size());
    }

    @Override
    public PreparedPlayer switchPlayer(PlayEngineInfo playEngineInfo) {
        logger.log(Log.INFO, "switchPlayer playEngineInfo = " + playEngineInfo);
        // Matching is by content, not key identity: url, videoJson, sourceKey, sourceToken and
        // sourceExtra must be equal, with TextUtils.equals treating two nulls as equal, and
        // playType, playScene and mediaType must match.
        for (Map.Entry<PlayEngineInfo, PreparedPlayer> next : playerMap.entrySet()) {
            PlayEngineInfo key = next.getKey();
            boolean isSourceEquals;
            if (key != null) {
                PlayAddress address = playEngineInfo.playAddress;
                PlayAddress keyAddress = key.playAddress;
                isSourceEquals = keyAddress != null && TextUtils.equals(address.url, keyAddress.url)
                        && TextUtils.equals(null, null) && TextUtils.equals(address.videoJson, keyAddress.videoJson)
                        && TextUtils.equals(address.sourceKey, keyAddress.sourceKey)
                        && TextUtils.equals(address.sourceToken, keyAddress.sourceToken)
                        && TextUtils.equals(address.sourceExtra, keyAddress.sourceExtra);
            } else {
                isSourceEquals = false;
            }
            if (isSourceEquals && playEngineInfo.playType == next.getKey().playType && playEngineInfo.playScene == next.getKey().playScene && playEngineInfo.mediaType == next.getKey().mediaType) {
                logger.log(Log.INFO, "hit prepared player! key = " + next.getKey());
                PreparedPlayer audioPlayer;
                // On a hit the player leaves both map and queue, so ownership passes to the caller
                // and release() here no longer frees it; returning at once also ends the iteration
                // right after the removal.
                audioPlayer = playerMap.remove(next.getKey());
                pendingQueue.remove(next.getKey());
                return audioPlayer;
            }
        }
        // Null when nothing matches; with several matches the first in map iteration order wins.
        return null;
    }


    @Override
    public void release() {
        // Each player is released then recycled before both collections are cleared, leaving the
        // manager empty but still usable for later prepare calls.
        for (Map.Entry<PlayEngineInfo, PreparedPlayer> stringAudioPlayerEntry : playerMap.entrySet()) {
            PreparedPlayer audioPlayer = stringAudioPlayerEntry.getValue();
            audioPlayer.release();
            audioPlayer.recycle();
        }
        pendingQueue.clear();
        this.playerMap.clear();
    }

    /**
     * Frees the player pooled under this exact key, if any, and removes the key from the queue
     * even when the map had no entry.
     */
    private void dropPreparedPlayer(PlayEngineInfo playEngineInfo) {
        PreparedPlayer preparedPlayer = playerMap.remove(playEngineInfo);
        if (preparedPlayer != null) {
            preparedPlayer.release();
            preparedPlayer.recycle();
        }
        pendingQueue.remove(playEngineInfo);
    }
}
