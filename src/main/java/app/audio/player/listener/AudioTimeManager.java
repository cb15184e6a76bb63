/*
 * Keeps listening-time state for audio playback and answers the AudioTimeService questions about
 * it: whether to show the audio sync guide, whether continue-reading may load, and how much play
 * or TTS time has gathered. A single instance is created lazily through AudioTimeManagerFactory
 * and reached with getInstance. Running totals live in the audio_time_manager_sp preferences,
 * while the last-play timestamp comes from GlobalPlayInfoRecorder's preferences.
 * canLoadContinueRead is a one-shot flag: isListenTimeExpired or enableContinueRead sets it, and
 * consumeCanLoadContinueRead hands it out once and clears it to null.
 */
package app.audio.player.listener;

import android.content.SharedPreferences;

import app.account.ReadInfoRecorder;
import app.account.ReadInfoSaver;
import app.audio.AudioTimeService;
import app.audio.livecatalog.GlobalPlayInfoRecorder;
import app.debug.DebugSettings;
import app.image.LogUtils2;
import app.locale.LocaleManager2;
import app.player.callback.AppUtils;
import app.region.RegionManager;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.settings.ssconfig.model.AudioSyncGuideV415Model;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class AudioTimeManager implements AudioTimeService {
    public static final AudioTimeManager NULL_INSTANCE = null;
    /**
     * The value is built on the first getValue, under a lock, so concurrent first calls still
     * create a single AudioTimeManager.
     */
    public static final Lazy<AudioTimeManager> INSTANCE_HOLDER = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, AudioTimeManagerFactory.INSTANCE);
    public long currentPlayTime;
    public boolean hasShownContinueTip;
    public long lastChapterTime;
    public long totalPlayTime;
    public final SharedPreferences preferences;
    public String bookId;
    public String chapterId;
    public long lastListenTime;
    /**
     * Listening time gathered for the current book (the play reporter adds to it and stores it as
     * last_audio_book_play_time, which isListenTimeExpired reads).
     */
    public long pendingTime;
    /** elapsedRealtime when the current play segment started; -1 when none is running. */
    public long startElapsedTime = -1L;

    // The fields above under the names the global player reads and writes them by.
    public final SharedPreferences getSp() {
        return this.preferences;
    }

    public final String getCurrentListenBookId() {
        return this.chapterId;
    }

    public final void setCurrentListenBookId(String currentListenBookId) {
        this.chapterId = currentListenBookId;
    }

    public final long getAccumulatedListenTime() {
        return this.pendingTime;
    }

    public final void setAccumulatedListenTime(long accumulatedListenTime) {
        this.pendingTime = accumulatedListenTime;
    }

    public final long getListenStartTime() {
        return this.lastListenTime;
    }

    public final void setListenStartTime(long listenStartTime) {
        this.lastListenTime = listenStartTime;
    }
    /**
     * Has three states: TRUE or FALSE while set, and null once consumed. It is volatile, so a
     * value set on one thread is seen by the thread that consumes it.
     */
    public volatile Boolean canLoadContinueRead;

    public AudioTimeManager() {
        SharedPreferences publicPreferences = AppUtils.getPublic(BaseApplication.getAppContext(), "audio_time_manager_sp");
        Intrinsics.checkNotNullExpressionValue(publicPreferences, "getPublic(BaseApplicatio\u2026), AUDIO_TIME_MANAGER_SP)");
        this.preferences = publicPreferences;
        // -1 marks that no chapter time or listen start has been recorded yet. totalPlayTime
        // resumes from the stored audio_total_play_time, or 0 on first use.
        this.lastChapterTime = -1;
        this.totalPlayTime = this.preferences.getLong("audio_total_play_time", 0);
        this.bookId = "";
        this.chapterId = "";
        this.lastListenTime = -1;
        this.canLoadContinueRead = Boolean.FALSE;
    }

    public static final AudioTimeManager getInstance() {
        return INSTANCE_HOLDER.getValue();
    }

    @Override
    public boolean shouldShowAudioSyncGuide(boolean guideAudioSyncShowed, boolean hasLiveAudio) {
        // The debug switch bypasses every condition below.
        if (DebugSettings.getInstance().audioSyncTipDebug) {
            return true;
        }
        LogUtils2.infoLogAlt("AudioTimeManager", "guideAudioSyncShowed: " + guideAudioSyncShowed + ", hasLiveAudio: " + hasLiveAudio);
        // Each gate returns false as soon as it fails, in this order: region and language tag are
        // both id; the guide has not been shown and there is no live audio; the global player is
        // inactive and the continue tip has not been shown; a play time is recorded; more than 7
        // days have passed since it; and audio_sync_guide_v415 is enabled. Example: a last play 8
        // days ago with enable == 1 gives true, and 7 days gives false.
        if (RegionManager.getInstance().isIdRegion() && Intrinsics.areEqual(LocaleManager2.companion.getInstance().getLanguageTag(), "id")) {
            if (!guideAudioSyncShowed && !hasLiveAudio) {
                if (!GlobalPlayManager.getInstance().isManagerActive && !hasShownContinueTip) {
                    // A negative value is the -1 default, meaning no play time was ever stored.
                    if (GlobalPlayInfoRecorder.getInstance().preferences.getLong("key_audio_play_time", -1L) < 0L) {
                        LogUtils2.errorLogAlt("AudioTimeManager", "can't ShowAudioSyncTip cause user hasn't listened book before");
                        return false;
                    }
                    int audioPlayCompareDay = getAudioPlayCompareDay();
                    LogUtils2.infoLogAlt("AudioTimeManager", "lastAudioPlayCompareDay: " + audioPlayCompareDay);
                    if (audioPlayCompareDay > 7) {
                        Object config = SsConfigManager.getValue("audio_sync_guide_v415", new AudioSyncGuideV415Model());
                        Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, AudioSyncGuideV415Model())");
                        // Only an enable value of exactly 1 turns the guide on.
                        if (((AudioSyncGuideV415Model) config).getEnable() == 1) {
                            return true;
                        }
                    }
                    return false;
                }
                LogUtils2.errorLogAlt("AudioTimeManager", "can't ShowAudioSyncTip cause audio is playing or continue listen has shown");
            }
            return false;
        }
        LogUtils2.errorLogAlt("AudioTimeManager", "can't ShowAudioSyncTip cause user is not in id region");
        return false;
    }

    @Override
    public Boolean consumeCanLoadContinueRead() {
        LogUtils2.infoLogAlt("AudioTimeManager", "canLoadContinueRead: " + this.canLoadContinueRead);
        // Read-and-clear: the first call after a set returns the value. Later calls return null
        // until isListenTimeExpired or enableContinueRead sets it again.
        Boolean bool = this.canLoadContinueRead;
        this.canLoadContinueRead = null;
        return bool;
    }

    @Override
    public boolean isListenTimeExpired() {
        // The stored value is removed right after it is read, so each stored time is judged once.
        // A second call finds the -1 default and reports not expired.
        long lastPlayTime = this.preferences.getLong("last_audio_book_play_time", -1);
        this.preferences.edit().remove("last_audio_book_play_time").apply();
        // Example: a value of 900000 or more is expired and leaves canLoadContinueRead FALSE. A
        // value of 899999, or a missing value (-1), is not expired and sets it TRUE.
        boolean expired = lastPlayTime >= 900000;
        this.canLoadContinueRead = Boolean.valueOf(!expired);
        LogUtils2.infoLogAlt("AudioTimeManager", "lastListenTime: " + lastPlayTime);
        return expired;
    }

    @Override
    public long getReadDuration() {
        ReadInfoRecorder recorder = ReadInfoRecorder.getInstance();
        ReadInfoRecorder.UserReadInfo userReadInfo = recorder.userReadInfo;
        Objects.requireNonNull(recorder);
        Intrinsics.checkNotNullParameter(userReadInfo, "userReadInfo");
        // Total TTS time is computed by the recorder's user read info, given a ReadInfoSaver bound
        // to the same recorder.
        return userReadInfo.getTotalTtsTime(new ReadInfoSaver(recorder));
    }

    @Override
    public long takeTotalPlayTime() {
        // Take-and-reset: the total is returned once, then zeroed both in memory and in
        // preferences, so it is not returned again, even after a restart.
        long total = this.totalPlayTime;
        this.totalPlayTime = 0;
        this.preferences.edit().putLong("audio_total_play_time", 0).apply();
        return total;
    }

    @Override
    public void enableContinueRead() {
        LogUtils2.infoLogAlt("AudioTimeManager", "setCanLoadContinueRead to true");
        this.canLoadContinueRead = Boolean.TRUE;
    }

    /** When audio last played (key_audio_play_time), -1 when never. */
    @Override
    public long getLastPlayTime() {
        return GlobalPlayInfoRecorder.getInstance().prefs.getLong("key_audio_play_time", -1L);
    }

    public final int getLastPlayCompareDay() {
        return getAudioPlayCompareDay();
    }

    /**
     * Returns -1 when key_audio_play_time was never written. Otherwise it returns the day count
     * that AppUtilsKt.daysBetween gives from that time to now; shouldShowAudioSyncGuide needs a
     * value above 7.
     */
    public final int getAudioPlayCompareDay() {
        long audioPlayTime = GlobalPlayInfoRecorder.getInstance().preferences.getLong("key_audio_play_time", -1L);
        if (audioPlayTime == -1) {
            return -1;
        }
        return AppUtilsKt.daysBetween(audioPlayTime, System.currentTimeMillis());
    }
}
