/*
 * Builds the voice choices for the chapter being played and opens a picker for them. It reads the
 * current book info and its AudioPlayInfoV2 for the fragment's chapterId and the SDK's current
 * chapter index, turns each recorded-audio tone into a NovelAudioItem and each text-to-speech tone
 * into a PlainAudioItem, and, when the config value is 1, inserts section header items. The list
 * goes to ToneListDialog or VoiceSettingDialog, both wired to a ToneSelectListener bound to the
 * fragment; an empty list shows nothing and only logs.
 */
package app.audio.player.listener;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.audio.livecatalog.GlobalPlayInfoRecorder;
import app.audio.manager.AudioDataManager;
import app.audio.model.AudioBookInfo;
import app.audio.model.AudioItemBase;
import app.audio.playback.AudioSdkManager;
import app.audio.speed.ToneListDialog;
import app.audio.speed.VoiceSettingDialog;
import app.config.model.ConfigItemC;
import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;
import com.fenrivel.novel.rpc.model.AudioToneInfo;
import com.fenrivel.novel.rpc.model.ItemAudioAvailability;
import com.fenrivel.novel.rpc.model.TtsToneInfo;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ToneListClickListener implements View.OnClickListener {

    private final AudioPlayFragment fragment;

    public ToneListClickListener(AudioPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final FragmentActivity safeActivity = this.fragment.getActivity();
        // No activity means no list is built and no dialog is shown.
        if (safeActivity != null) {
            AudioPlayFragment audioPlayFragment = this.fragment;
            int DEFAULT_FLAG = AudioPlayFragment.DEFAULT_FLAG;
            Objects.requireNonNull(audioPlayFragment);
            int currentChapterIndex = AudioSdkManager.Instance.getCurrentChapterIndex();
            // Default book info is read here and again below; if either read returns null the list
            // stays empty.
            AudioBookInfo bookInfo = AudioDataManager.getBookInfoDefault(AudioDataManager.Companion.getInstance(), null, 1);
            AudioPlayInfoV2 playInfo;
            if (bookInfo != null) {
                playInfo = bookInfo.getPlayInfo(audioPlayFragment.chapterId, currentChapterIndex);
            } else {
                playInfo = null;
            }
            LogUtils2.infoLogAlt("Audio-Live", "createToneList > mCurrentChapterId=" + audioPlayFragment.chapterId + " currentToneId=" + currentChapterIndex + " audioPlayInfoV2=" + playInfo);
            ArrayList toneList = new ArrayList();
            if (playInfo != null) {
                AudioBookInfo currentBookInfo = AudioDataManager.getBookInfoDefault(AudioDataManager.Companion.getInstance(), null, 1);
                if (currentBookInfo != null) {
                    // Live audio uses voiceId as the novel id for each item and other books use
                    // bookId; a null id skips both tone loops and logs an error.
                    String novelBookId = currentBookInfo.isLiveAudio() ? currentBookInfo.voiceId : currentBookInfo.bookId;
                    if (novelBookId != null) {
                        List<AudioToneInfo> audioToneInfos = playInfo.audioToneInfos;
                        if (audioToneInfos != null) {
                            Intrinsics.checkNotNullExpressionValue(audioToneInfos, "audioToneInfos");
                            // Each recorded tone becomes a NovelAudioItem carrying its title, its
                            // own bookId and the novel id, and every one is flagged as related to
                            // the novel.
                            for (AudioToneInfo audioToneInfo : audioToneInfos) {
                                String title = audioToneInfo.title;
                                Intrinsics.checkNotNullExpressionValue(title, "audioToneInfo.title");
                                String toneBookId = audioToneInfo.bookId;
                                Intrinsics.checkNotNullExpressionValue(toneBookId, "audioToneInfo.bookId");
                                AudioItemBase.NovelAudioItem novelAudioItem = new AudioItemBase.NovelAudioItem(title, toneBookId, novelBookId);
                                ItemAudioAvailability itemAudioAvailability = null;
                                // Marked as downloaded only when the chapter plays as an audiobook
                                // and this tone's bookId equals the chapter's bookId, e.g.
                                // playInfo.bookId "42" marks only the tone whose bookId is "42".
                                if (playInfo.isAudioBook && Intrinsics.areEqual(playInfo.bookId, toneBookId)) {
                                    novelAudioItem.isDownloaded = true;
                                }
                                novelAudioItem.isRelatedNovel = true;
                                // Enablement depends on the chapter's availability, not the
                                // tone's: every recorded tone is enabled when audioAvailability is
                                // Available and disabled otherwise.
                                if (playInfo.audioAvailability == ItemAudioAvailability.Available) {
                                    itemAudioAvailability = ItemAudioAvailability.Available;
                                }
                                novelAudioItem.isEnabled = itemAudioAvailability != null;
                                toneList.add(novelAudioItem);
                            }
                        }
                        // Layout flag read from local config only; a value of 1 selects the
                        // grouped layout below.
                        Object valueNoRemote = SsConfigManager.getValueNoRemote("tts_tone_name_opt_v405", new ConfigItemC());
                        Intrinsics.checkNotNullExpressionValue(valueNoRemote, "{\n                SsConf…405Model())\n            }");
                        int value = ((ConfigItemC) valueNoRemote).getValue();
                        // Grouped layout: section headers for live and AI voices
                        if (value == 1) {
                            boolean hasLiveTones = false;
                            List<AudioToneInfo> liveToneInfos = playInfo.audioToneInfos;
                            if (liveToneInfos != null) {
                                Intrinsics.checkNotNullExpressionValue(liveToneInfos, "audioToneInfos");
                                if (!liveToneInfos.isEmpty()) {
                                    hasLiveTones = true;
                                }
                            }
                            // The live header goes to index 0, ahead of the recorded tones, and a
                            // footer flagged isLive is appended after them, so the recorded group
                            // is bracketed before any TTS item is added; both are built with empty
                            // ids and titles, and only the header gets a visible name from
                            // resources.
                            if (hasLiveTones) {
                                AudioItemBase.NovelAudioItem liveHeaderItem = new AudioItemBase.NovelAudioItem("", "", "");
                                liveHeaderItem.name = audioPlayFragment.getSafeContext().getString(R.string.voicename_id_Live_Voice);
                                toneList.add(0, liveHeaderItem);
                                AudioItemBase.NovelAudioItem liveFooterItem = new AudioItemBase.NovelAudioItem("", "", "");
                                liveFooterItem.isLive = true;
                                toneList.add(liveFooterItem);
                            }
                            boolean hasTtsTones = false;
                            List<TtsToneInfo> aiToneInfos = playInfo.ttsToneInfos;
                            if (aiToneInfos != null) {
                                Intrinsics.checkNotNullExpressionValue(aiToneInfos, "ttsToneInfos");
                                if (!aiToneInfos.isEmpty()) {
                                    hasTtsTones = true;
                                }
                            }
                            // The AI header is appended after the live group, so the TTS items
                            // added below follow it; with no TTS tones no header is added.
                            if (hasTtsTones) {
                                AudioItemBase.PlainAudioItem aiHeaderItem = new AudioItemBase.PlainAudioItem("", "", -1);
                                aiHeaderItem.name = audioPlayFragment.getSafeContext().getString(R.string.voicename_id_AI_Voice);
                                toneList.add(aiHeaderItem);
                            }
                        }
                        List<TtsToneInfo> ttsToneInfos = playInfo.ttsToneInfos;
                        if (ttsToneInfos != null) {
                            Intrinsics.checkNotNullExpressionValue(ttsToneInfos, "ttsToneInfos");
                            for (TtsToneInfo ttsToneInfo : ttsToneInfos) {
                                String ttsTitle = ttsToneInfo.title;
                                Intrinsics.checkNotNullExpressionValue(ttsTitle, "ttsToneInfo.title");
                                // The tone id is passed as the third argument and read back as
                                // priority, which is what the comparison and the new-tone lookups
                                // below use.
                                AudioItemBase.PlainAudioItem plainAudioItem = new AudioItemBase.PlainAudioItem(novelBookId, ttsTitle, ttsToneInfo.id);
                                // The current TTS tone is marked only when the chapter is not an
                                // audiobook; marking it also sets its new-tone flag to false
                                // through GlobalPlayInfoRecorder.
                                if (!playInfo.isAudioBook && playInfo.ttsToneId == plainAudioItem.priority) {
                                    plainAudioItem.isDownloaded = true;
                                    GlobalPlayInfoRecorder.Companion.getInstance().setNewToneFlag(plainAudioItem.priority, false);
                                } else if (ttsToneInfo.isNewTone) {
                                    GlobalPlayInfoRecorder recorder = GlobalPlayInfoRecorder.Companion.getInstance();
                                    int toneId = plainAudioItem.priority;
                                    // The preference defaults to true, so a tone never recorded
                                    // before counts as new; the key is the tone id followed by
                                    // _key_is_new_tone_id, e.g. 7_key_is_new_tone_id.
                                    boolean showNew = recorder.sharedPreferences.getBoolean(toneId + "_key_is_new_tone_id", true);
                                    long showTime = GlobalPlayInfoRecorder.Companion.getInstance().getNewToneShowTime(plainAudioItem.priority);
                                    if (showNew) {
                                        // Without a recorded show time the tone is always marked; otherwise only within 0..7 days
                                        if (showTime != -1) {
                                            // Example: a show time three days ago gives days 3,
                                            // inside the window, so the item is selected; nine
                                            // days ago gives 9 and it is not.
                                            int days = AppUtilsKt.daysBetween(showTime, System.currentTimeMillis());
                                            if (days >= 0 && days < 8) {
                                                plainAudioItem.isSelected = true;
                                            }
                                        } else {
                                            plainAudioItem.isSelected = true;
                                        }
                                    }
                                }
                                // Every TTS tone is enabled regardless of availability, unlike the
                                // recorded tones.
                                plainAudioItem.isEnabled = true;
                                toneList.add(plainAudioItem);
                            }
                        }
                    } else {
                        LogUtils2.errorLogAlt("Audio-Live", "createToneList > novelBooId is null!!");
                    }
                } else {
                    LogUtils2.errorLogAlt("Audio-Live", "createToneList > novelBooId is null!!");
                }
            }
            // The list is empty when no play info is found, the novel id is null, or the chapter
            // lists neither recorded nor TTS tones.
            if (toneList.isEmpty()) {
                LogUtils2.debugLogAlt("Audio-AudioPlayFragment}", "showAudioVoiceDialog fail, toneInfoList is empty");
            } else {
                ToneSelectListener toneSelectListener = new ToneSelectListener(audioPlayFragment);
                // Chooses the dialog from the same config key, read here through getValue: 1 opens
                // ToneListDialog, any other value opens VoiceSettingDialog, both given the same
                // list and listener.
                Object config = SsConfigManager.getValue("tts_tone_name_opt_v405", new ConfigItemC());
                Intrinsics.checkNotNullExpressionValue(config, "{\n                SsConf…405Model())\n            }");
                (((ConfigItemC) config).getValue() == 1 ? new ToneListDialog(safeActivity, toneSelectListener, toneList) : new VoiceSettingDialog(safeActivity, toneSelectListener, toneList)).show();
            }
        }
    }
}
