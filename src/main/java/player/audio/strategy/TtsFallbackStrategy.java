/*
 * Decides, through canPlayWithTts, whether playback may fall back to TTS, and keeps the buffer and
 * progress state that the decision reads. onBufferingUpdate, onProgress and onPlayStateChanged
 * update bufferPercent, initialPosition, currentPosition and duration, all fields held by the
 * superclass. canPlayWithTts checks these in order: the disabled and paused flags, the
 * dispatcher's error code, progress or full buffering, the current list, item, strategy and next
 * item, that item's availability, and the network access type. The first failing check returns
 * false.
 */
package player.audio.strategy;

import app.audio.manager.AudioDataManager;
import app.audio.model.AudioBookInfo;
import app.audio.playback.AudioSdkManager;
import app.config.model.AudioPrepareConfig;
import app.play.manager.PlayManager;
import app.preload.session.UgStateProvider;
import app.settings.ssconfig.SsConfigManager;
import com.ss.ttvideoengine.MelveRenWorkListener;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;
import com.fenrivel.novel.rpc.model.ItemAudioAvailability;
import kotlin.jvm.internal.Intrinsics;
import player.config.PlayerConfigLoader;
import app.play.manager.player.Player;
import player.intercept.PlayHandler;
import player.intercept.PlayerListenerDispatcher;
import player.param.PlayList;
import reader.audio.util.AudioUtils;

import java.util.Objects;

public final class TtsFallbackStrategy extends UgStateProvider {
    @Override
    public boolean canPlayWithTts(int code, String stage, int position) {
        if (disabled) {
            return false;
        }
        if (paused) {
            return false;
        }
        Objects.requireNonNull((PlayManager) PlayManager.getInstance());
        PlayerListenerDispatcher dispatcher = PlayerListenerDispatcher.instance;
        // Only dispatcher error code 103 lets the check continue; any other value, including none
        // set, ends it.
        if (PlayerListenerDispatcher.errorCode != 103) {
            return false;
        }
        int postion2 = this.initialPosition;
        int currentPosition = this.currentPosition;
        int duration = this.duration;
        boolean flag = false;
        // A buffer of 100 or more, together with the audioPrepareEnabled flag of
        // "tts_sdk_play_prepare_config", skips the progress test below.
        if (bufferPercent >= 100) {
            Object prepareConfig = SsConfigManager.getValue("tts_sdk_play_prepare_config", new AudioPrepareConfig(false, 0, false, 0, 0, false, false, 127));
            Intrinsics.checkNotNullExpressionValue(prepareConfig, "getABValue(CONFIG_KEY, getDefault())");
            if (((AudioPrepareConfig) prepareConfig).getAudioPrepareEnabled()) {
                flag = true;
            }
        }
        // Otherwise playback must have advanced past its starting point by a margin: half of
        // (duration - initialPosition), clamped between getMinBound and getMaxBound. Example:
        // initialPosition 1000, duration 61000, bounds 5000 and 20000 give 30000, clamped to
        // 20000. currentPosition must then be at least 21000.
        if (!flag && currentPosition - Math.max(PlayerConfigLoader.playerConfig.getMinBound(), Math.min(PlayerConfigLoader.playerConfig.getMaxBound(), (duration - postion2) / 2)) < postion2) {
            return false;
        }
        PlayList playList = ((PlayManager) PlayManager.getInstance()).playList;
        if (playList == null) {
            return false;
        }
        String currentItemId = ((PlayManager) PlayManager.getInstance()).getCurrentItemId();
        if (currentItemId == null) {
            return false;
        }
        PlayHandler playStrategy = ((PlayManager) PlayManager.getInstance()).playStrategy;
        if (playStrategy == null) {
            return false;
        }
        // Through BookPlayStrategy this is the next chapter id. With no following item there is
        // nothing to fall back to.
        String lastUrl = playStrategy.resolveUrl(playList, currentItemId);
        if (lastUrl == null) {
            return false;
        }
        AudioDataManager.Companion companion = AudioDataManager.Companion;
        AudioBookInfo audioBookInfo = AudioDataManager.getBookInfo$default(AudioDataManager.getInst(), null, 1);
        if (audioBookInfo == null) {
            return false;
        }
        String playToneId = playList.getListId();
        Intrinsics.checkNotNullExpressionValue(playToneId, "playList.listId");
        AudioPlayInfoV2 playInfoV2 = audioBookInfo.getPlayInfo(lastUrl, AudioUtils.getPlayableDuration(playToneId));
        // A following item that belongs to the cached book and is known to be unavailable blocks
        // the fallback. Missing play info, or info cached for another book, lets the check pass.
        if (Intrinsics.areEqual(audioBookInfo.bookId, playList.getListId()) && playInfoV2 != null && playInfoV2.audioAvailability != ItemAudioAvailability.Available) {
            return false;
        }
        // Access types -1 and 1000 block the fallback. With network mode 2, access type 1 also
        // blocks it. Every other combination returns true.
        if (MelveRenWorkListener.getInstance().getCurrentAccessType() == -1 || MelveRenWorkListener.getInstance().getCurrentAccessType() == 1000) {
            return false;
        }
        int networkMode = PlayerConfigLoader.playerConfig.getNetworkMode();
        return networkMode != 2 || MelveRenWorkListener.getInstance().getCurrentAccessType() != 1;
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Stored for the next canPlayWithTts call, which compares it against 100.
        this.bufferPercent = percent;
        logger.log(4, "onBufferingUpdate, bufferPercent = " + this.bufferPercent);
    }

    @Override
    public void onProgress(Player player, int current, int total) {
        // The first non-zero progress after a reset becomes the starting point. While reports are
        // 0, each next report is tried.
        if (initialPosition == 0) {
            initialPosition = current;
        }
        currentPosition = current;
        this.duration = total;
        refresh();
    }

    @Override
    public void onPlayStateChanged(Player player, int stage) {
        // initialPosition is reset only for state 103 with the SDK position at 0, so the following
        // onProgress captures a fresh start.
        if (stage != 103 || AudioSdkManager.instance.getPosition() != 0) {
            return;
        }
        initialPosition = 0;
    }
}
