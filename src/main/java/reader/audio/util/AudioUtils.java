/*
 * Static audio helpers for the player: finding the related item of an audio book, building a start
 * point for a live-audio chapter, choosing the tone id for a book, checking whether a chapter is
 * the one now playing, formatting durations and working out chapter read progress. Tone choice
 * comes from AudioConfigManager and playback state from AudioSdkManager. Several methods are other
 * names for the same logic, so getToneId and getDurationInfo both return getPlayableDuration's
 * result, and getChapterProgress returns calculateReadProgress's. createPlayInfoFromChapter may
 * block the calling thread while it loads a catalog.
 */
package reader.audio.util;

import android.text.TextUtils;

import app.image.AppLog2;
import app.audio.manager.AudioDataManager;
import app.audio.manager.AudioConfigManager;
import app.audio.model.AudioBookInfo;
import app.audio.livecatalog.GlobalPlayInfoRecorder;
import app.audio.playback.AudioSdkManager;
import app.audio.config.AudioConfig;
import app.book.data.BookDataRepository;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.audio.AudioImpl;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;
import com.fenrivel.novel.rpc.model.AudioToneInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AudioUtils {
    // Validates the log tag used by this class.
    static {
        Intrinsics.checkNotNullParameter("AudioUtils", "tag");
        if (TextUtils.isEmpty("Audio-" + "AudioUtils")) {
            throw new NullPointerException("tag is null");
        }
    }

    /**
     * Returns null for anything but an audio book; otherwise it returns the related item id of the
     * first tone info whose bookId equals the play info's bookId, or null when none matches or the
     * list is null.
     */
    public static final String getRelatedItemId(AudioPlayInfoV2 audioPlayInfo) {
        Intrinsics.checkNotNullParameter(audioPlayInfo, "<this>");
        if (!audioPlayInfo.isAudioBook) {
            return null;
        }
        Iterable<AudioToneInfo> iterable = audioPlayInfo.audioToneInfos;
        if (iterable != null) {
            Iterator i = iterable.iterator();
            while (i.hasNext()) {
                AudioToneInfo info = (AudioToneInfo) i.next();
                if (Intrinsics.areEqual(info.bookId, audioPlayInfo.bookId)) {
                    return info.realtedItemId;
                }
            }
        }
        return null;
    }

    public static final AudioImpl.GetBookProgressFlatMapData createPlayInfoFromChapter(GlobalPlayInfoRecorder.ListenerProgress progress, String bookId, int chapterIndex, String coverUrl) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        AudioImpl.GetBookProgressFlatMapData getBookProgressFlatMapData = null;
        // Only a live-audio progress for a different book produces a result; in every other case
        // the method returns null.
        if (progress.isLiveAudio && !Intrinsics.areEqual(bookId, progress.bookId)) {
            List<Catalog> cataLogList = BookDataRepository.getInstance().getCatalogList(progress.bookId);
            // An empty cached catalog triggers a load that blockingGet waits on, so calling this
            // on the main thread stalls it until the catalog arrives.
            if (cataLogList.isEmpty()) {
                Object loadedList = BookDataRepository.getInstance().loadCatalogList(progress.bookId).blockingGet();
                Intrinsics.checkNotNullExpressionValue(loadedList, "BookDataManager.instance…ess.bookId).blockingGet()");
                cataLogList = (List<Catalog>) loadedList;
            }
            String chapterId;
            // Example: a catalog of 10 chapters accepts index 9 but not 10; at 10 the mismatch is
            // logged and the method returns null.
            if (cataLogList.size() > chapterIndex) {
                chapterId = cataLogList.get(chapterIndex).getChapterId();
            } else {
                AppLog2.infoLogAlt("Audio-Live", "tryPlayFromChapter -> chapterIndex(" + chapterIndex + ") >= cataLogList(" + cataLogList.size() + "), try play tts!");
                chapterId = null;
            }
            // A missing or empty chapter id also yields null, so callers get a result only when a
            // real chapter was found.
            if (!(chapterId == null || chapterId.length() == 0)) {
                // The new progress starts at 0.0 in the found chapter of the progress's book and
                // carries the catalog along, so the caller need not load it again.
                getBookProgressFlatMapData = new AudioImpl.GetBookProgressFlatMapData(new GlobalPlayInfoRecorder.ListenerProgress(progress.bookId, true, chapterId, chapterIndex, 0.0f, coverUrl, null, null, null, false, 960), cataLogList);
            }
        }
        return getBookProgressFlatMapData;
    }

    /**
     * Returns the tone id to play: 0 for live audio, otherwise the configured tone id when it is
     * positive, else the book's recommended tone id.
     */
    public static final int getPlayableDuration(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        AudioConfig config = AudioConfigManager.getInstance().getConfig(bookId);
        if (config.isLiveAudio()) {
            return 0;
        }
        // Example: a configured tone id of 0 with a recommended id of 3 returns 3; a configured id
        // of 5 returns 5.
        return config.getToneId() > 0 ? config.getToneId() : config.getBookRecommendToneId();
    }

    public static final boolean isCurrentAudio(String bookId, String chapterId) {
        return isCurrentChapter(bookId, chapterId);
    }

    /** getPlayableDuration under the name the global player calls it by: the tone id to play. */
    public static final int getToneId(String bookId) {
        return getPlayableDuration(bookId);
    }

    public static final boolean isCurrentChapter(String bookId, String chapterId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        int playableDuration = getPlayableDuration(bookId);
        AudioSdkManager audioSdkManager = AudioSdkManager.instance;
        // All four must hold: the SDK's current item is this chapter, its list is this book, its
        // chapter index equals getPlayableDuration's value for the book, and it is playing or
        // paused.
        return Intrinsics.areEqual(audioSdkManager.getCurrentItemId(), chapterId) && Intrinsics.areEqual(audioSdkManager.getCurrentListId(), bookId) && audioSdkManager.getCurrentChapterIndex() == ((long) playableDuration) && (audioSdkManager.isPlaying() || audioSdkManager.isPaused());
    }

    public static final boolean isOverOneHour(long durationMs) {
        // Integer division drops the remainder, so 3,599,999 ms gives 0 hours and false, while
        // 3,600,000 ms gives true.
        return ((durationMs / 1000) / 60) / 60 > 0;
    }

    /**
     * Pads to at least two digits: 7 becomes "07", 0 and negative values become "00", and values
     * of 10 or more, such as 123, are written in full.
     */
    public static final void appendTwoDigits(StringBuilder sb, long value) {
        if (value >= 10) {
            sb.append(value);
        } else if (value > 0) {
            sb.append(0);
            sb.append(value);
        } else {
            sb.append(0);
            sb.append(0);
        }
    }

    /**
     * Builds "mm:ss", with "hh:" in front when there is at least one hour or forceHours is set;
     * hours are not capped at 24.
     */
    public static final String formatDuration(long durationMs, boolean forceHours) {
        String formatted;
        long totalSeconds = durationMs / 1000;
        StringBuilder builder = new StringBuilder();
        long totalMinutes = totalSeconds / 60;
        long hours = totalMinutes / 60;
        long minutes = totalMinutes - (60 * hours);
        // Example: 3,725,000 ms gives 3725 s, 62 minutes, 1 hour, 2 minutes and 125 % 60 = 5
        // seconds, so "01:02:05"; 65,000 ms without forceHours gives "01:05".
        long secondsOfHour = totalSeconds % 3600;
        long seconds = secondsOfHour % 60;
        if (hours > 0 || forceHours) {
            appendTwoDigits(builder, hours);
            builder.append(":");
        }
        appendTwoDigits(builder, minutes);
        builder.append(":");
        appendTwoDigits(builder, seconds);
        formatted = builder.toString();
        Intrinsics.checkNotNullExpressionValue(formatted, "sb.toString()");
        return formatted;
    }

    public static final float calculateReadProgress(String bookId, String chapterId, int durationMs, int readPosition) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        AudioDataManager dataManager = AudioDataManager.getInstance();
        Objects.requireNonNull(dataManager);
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        AudioBookInfo audioBookInfo = dataManager.bookInfo;
        // The chapter length comes from the cached book info only when it belongs to this book;
        // otherwise it is 0, and the method returns 0 without saving anything.
        int chapterDurationMs = (audioBookInfo != null && Intrinsics.areEqual(audioBookInfo.bookId, bookId)) ? audioBookInfo.getChapterDurationMs(chapterId, durationMs) : 0;
        if (chapterDurationMs <= 0) {
            return 0.0f;
        }
        // Example: a read position of 30,000 in a 120,000 ms chapter gives 0.25, which is saved as
        // the chapter's start progress before it is returned.
        float progress = (float) readPosition / chapterDurationMs;
        AudioDataManager.getInstance().setStartProgress(bookId, chapterId, progress);
        return progress;
    }

    /** getPlayableDuration under the name the tone switch calls it by. */
    public static final int getDurationInfo(String bookId) {
        return getPlayableDuration(bookId);
    }

    /** calculateReadProgress under the name the tone switch calls it by. */
    public static final float getChapterProgress(String bookId, String chapterId, int durationMs, int readPosition) {
        return calculateReadProgress(bookId, chapterId, durationMs, readPosition);
    }
}
