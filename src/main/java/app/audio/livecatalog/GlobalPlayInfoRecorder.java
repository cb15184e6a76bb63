/*
 * Keeps audio play state in one lazily built shared recorder. The recorder holds a private
 * preferences file, for last-played-book details, play time, tone flags and the closed flag, plus
 * in-memory throttle state for listen-progress saves. Reads go through getBookProgress, which
 * wraps a BookProgressEmitter in a Single subscribed on the io scheduler. Writes go through
 * saveBookProgress$default, which checks and throttles on the calling thread and hands the
 * database work to a SaveProgressEmitter; that emitter then updates lastBookId, lastChapterId and
 * lastSaveTime. Many public methods are alternate names or default-argument wrappers that forward
 * to these or to saveLastPlayBook.
 */
package app.audio.livecatalog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import app.audio.model.AudioBookInfo;
import app.book.model.BookCategory;
import app.image.LogUtils2;
import app.image.TaggedLogger;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import java.util.Objects;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalPlayInfoRecorder {
    /**
     * Holds null; the shared recorder is reached through getInstance or Companion.
     */
    public static final GlobalPlayInfoRecorder companion = null;
    /**
     * Synchronized lazy holder whose value InstanceInitializer builds.
     */
    public static final Lazy<GlobalPlayInfoRecorder> instanceLazy = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, InstanceInitializer.INSTANCE);
    /**
     * Logger under the Audio-GlobalPlayInfoRecorder tag; saveBookProgress$default logs each
     * accepted save through it at level 3.
     */
    public final TaggedLogger logger = new TaggedLogger("Audio-GlobalPlayInfoRecorder", 3, false);
    /**
     * Book, chapter and elapsed-realtime millis of the last completed progress save.
     * SaveProgressEmitter sets them after writing, reset clears them, and saveBookProgress$default
     * throttles against them.
     */
    public String lastBookId = "";
    public String lastChapterId;
    public long lastSaveTime;
    /**
     * Private preferences file "audio_play_chapter_id_cache"; the constructor assigns this one
     * object to all three preference fields.
     */
    public SharedPreferences prefs;
    /** The same preferences file, under the name the time manager reads it by. */
    public SharedPreferences preferences;
    /** The same preferences file, under the name the tone list reads it by. */
    public SharedPreferences sharedPreferences;

    /** The Kotlin-style companion the tone list reaches the shared recorder through. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final GlobalPlayInfoRecorder getInstance() {
            return GlobalPlayInfoRecorder.getInstance();
        }
    }

    /**
     * Value emitted by getBookProgress: the id to play, whether it is live audio, where to resume,
     * and the id that progress is stored under.
     */
    public static final class ListenerProgress {
        public final String bookId;
        public final String bookName;
        /**
         * chapterId, chapterName and relatedNovelBookId can still be assigned after construction;
         * the other fields are fixed.
         */
        public String chapterId;
        public final int chapterIndex;
        public String chapterName;
        public final String coverUrl;
        public final boolean filterByPelneFen;
        public final boolean isLiveAudio;
        public String relatedNovelBookId;
        /**
         * Resume position, taken from the stored ttsProgressRate.
         */
        public final float startProgress;

        /**
         * Bits of mask mark defaulted arguments: 64 sets relatedNovelBookId to "", 128 sets bookName
         * to "", and 512 sets filterByPelneFen to false.
         */
        public ListenerProgress(String bookId, boolean isLiveAudio, String chapterId, int chapterIndex, float startProgress, String coverUrl, String relatedNovelBookId, String bookName, String chapterName, boolean filterByPelneFen, int mask) {
            relatedNovelBookId = (mask & 64) != 0 ? "" : relatedNovelBookId;
            bookName = (mask & 128) != 0 ? "" : bookName;
            // 256 sets chapterName to an empty string. Defaults are applied before the null checks
            // below, so a defaulted argument passes them.
            chapterName = (mask & 256) != 0 ? "" : chapterName;
            boolean filterFlag = (mask & 512) != 0 ? false : filterByPelneFen;
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter(relatedNovelBookId, "relatedNovelBookId");
            Intrinsics.checkNotNullParameter(chapterName, "chapterName");
            this.bookId = bookId;
            this.isLiveAudio = isLiveAudio;
            this.chapterId = chapterId;
            this.chapterIndex = chapterIndex;
            this.startProgress = startProgress;
            this.coverUrl = coverUrl;
            this.relatedNovelBookId = relatedNovelBookId;
            this.bookName = bookName;
            this.chapterName = chapterName;
            this.filterByPelneFen = filterFlag;
        }

        /**
         * Compares all ten fields in constructor order. startProgress goes through Float.compare,
         * so NaN equals NaN while 0.0f and -0.0f differ.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ListenerProgress)) {
                return false;
            }
            ListenerProgress listenerProgress = (ListenerProgress) obj;
            if (!Intrinsics.areEqual(this.bookId, listenerProgress.bookId)) {
                return false;
            }
            if (this.isLiveAudio != listenerProgress.isLiveAudio) {
                return false;
            }
            if (!Intrinsics.areEqual(this.chapterId, listenerProgress.chapterId)) {
                return false;
            }
            if (this.chapterIndex != listenerProgress.chapterIndex) {
                return false;
            }
            if (Float.compare(this.startProgress, listenerProgress.startProgress) != 0) {
                return false;
            }
            if (!Intrinsics.areEqual(this.coverUrl, listenerProgress.coverUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.relatedNovelBookId, listenerProgress.relatedNovelBookId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bookName, listenerProgress.bookName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.chapterName, listenerProgress.chapterName)) {
                return false;
            }
            return this.filterByPelneFen == listenerProgress.filterByPelneFen;
        }

        /**
         * Folds the same ten fields with multiplier 31, with a null counting as 0. bookId,
         * relatedNovelBookId and chapterName are dereferenced directly, relying on the
         * constructor's null checks.
         */
        @Override
        public int hashCode() {
            int hashCode = this.bookId.hashCode() * 31;
            int i = this.isLiveAudio ? 1 : 0;
            int i2 = (hashCode + i) * 31;
            String str = this.chapterId;
            int i3 = (((i2 + (str == null ? 0 : str.hashCode())) * 31 + this.chapterIndex) * 31 + Float.floatToIntBits(this.startProgress)) * 31;
            String str2 = this.coverUrl;
            int i4 = ((i3 + (str2 == null ? 0 : str2.hashCode())) * 31 + this.relatedNovelBookId.hashCode()) * 31;
            String str3 = this.bookName;
            int i5 = ((i4 + (str3 != null ? str3.hashCode() : 0)) * 31 + this.chapterName.hashCode()) * 31;
            return i5 + (this.filterByPelneFen ? 1 : 0);
        }

        /**
         * Prints every field in data-class form, for logs.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("ListenerProgress(bookId=");
            builder.append(this.bookId);
            builder.append(", isLiveAudio=");
            builder.append(this.isLiveAudio);
            builder.append(", chapterId=");
            builder.append(this.chapterId);
            builder.append(", chapterIndex=");
            builder.append(this.chapterIndex);
            builder.append(", startProgress=");
            builder.append(this.startProgress);
            builder.append(", coverUrl=");
            builder.append(this.coverUrl);
            builder.append(", relatedNovelBookId=");
            builder.append(this.relatedNovelBookId);
            builder.append(", bookName=");
            builder.append(this.bookName);
            builder.append(", chapterName=");
            builder.append(this.chapterName);
            builder.append(", filterByPelneFen=");
            builder.append(this.filterByPelneFen);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * Takes the application context from InstanceInitializer; the marker argument is not used.
     */
    public GlobalPlayInfoRecorder(Context context, DefaultConstructorMarker defaultConstructorMarker) {
        Intrinsics.checkNotNullParameter("GlobalPlayInfoRecorder", "tag");
        SharedPreferences privatePrefs = AppUtils.getPrivatePrefs(context, "audio_play_chapter_id_cache");
        Intrinsics.checkNotNullExpressionValue(privatePrefs, "getPrivate(context, AUDIO_PlAY_CHAPTER_ID_CACHE)");
        // All three names refer to this one file, so a write through any of them is seen through
        // the others.
        this.prefs = privatePrefs;
        this.preferences = privatePrefs;
        this.sharedPreferences = privatePrefs;
    }

    /** The preferences file, under the name the global player reads it by. */
    public final SharedPreferences getSp() {
        return this.prefs;
    }

    /**
     * Returns the one lazily built recorder shared by every caller.
     */
    public static final GlobalPlayInfoRecorder getInstance() {
        return instanceLazy.getValue();
    }

    /**
     * BookProgressEmitter does the lookup. Passing skipLiveCheck as true skips its live-audio sync check.
     */
    /** getBookProgress with its flag defaulted (false) when bit 2 of mask is set. */
    public static Single<ListenerProgress> getListenProgress$default(GlobalPlayInfoRecorder recorder, String bookId, boolean skipLiveCheck, int mask) {
        return recorder.getBookProgress(bookId, (mask & 2) != 0 ? false : skipLiveCheck);
    }

    /**
     * Nothing runs until the returned Single is subscribed; each subscription repeats the live
     * check and the database queries on an io thread.
     */
    public final Single<ListenerProgress> getBookProgress(String bookId, boolean skipLiveCheck) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Single<ListenerProgress> progressSingle = new io.reactivex.internal.operators.single.SingleCreate<>(new BookProgressEmitter<>(skipLiveCheck, this, bookId)).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(progressSingle, "fun getBookProgress(book…On(Schedulers.io())\n    }");
        return progressSingle;
    }

    /**
     * Example: toneId 7 reads key "7_key_new_tone_tag_show_time"; -1 means saveNewToneShowTime has
     * not stored a time for that tone.
     */
    public final long getNewToneShowTime(int toneId) {
        return this.prefs.getLong(toneId + "_key_new_tone_tag_show_time", -1);
    }

    public static void saveBookProgress$default(GlobalPlayInfoRecorder globalPlayInfoRecorder, String bookId, String chapterId, int chapterIndex, Float progress, Integer videoPosition, String bookName, String coverUrl, boolean force, Integer genre, String relatedNovelBookId, Integer serialCount, int mask) {
        // Bits of mask mark the arguments that take their default value
        videoPosition = (mask & 16) != 0 ? null : videoPosition;
        // Bits 16, 64, 128, 256, 512 and 1024 default videoPosition, coverUrl, force, genre,
        // relatedNovelBookId and serialCount; progress and bookName have no default here.
        coverUrl = (mask & 64) != 0 ? null : coverUrl;
        force = (mask & 128) != 0 ? false : force;
        genre = (mask & 256) != 0 ? null : genre;
        relatedNovelBookId = (mask & 512) != 0 ? null : relatedNovelBookId;
        serialCount = (mask & 1024) != 0 ? null : serialCount;
        Objects.requireNonNull(globalPlayInfoRecorder);
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // An empty book or chapter id is logged with a call stack, and nothing is saved.
        if (bookId.length() == 0 || chapterId.length() == 0) {
            LogUtils2.printCallStack("Audio-", new IllegalArgumentException("bookId or chapterId is null(bookId:" + bookId + " chapterId:" + chapterId + ')'));
            return;
        }
        // Monotonic time, so the 5-second throttle is not affected by wall-clock changes.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A save is forced when force is set or the book or chapter differs from the last completed
        // save. Example: last save at 10000 ms on the same chapter; a call at 14000 is dropped and
        // one at 15000 goes through. forceSave is also passed on as shouldAddToSheet.
        boolean forceSave = force || !Intrinsics.areEqual(globalPlayInfoRecorder.lastBookId, bookId) || !Intrinsics.areEqual(globalPlayInfoRecorder.lastChapterId, chapterId);
        // The same chapter is saved again at most every 5 seconds
        if (!forceSave && elapsedRealtime - globalPlayInfoRecorder.lastSaveTime < 5000) {
            return;
        }
        // For live audio, progress is stored under the related novel id (relatedNovelBookId), so a missing one
        // aborts the save.
        boolean isLiveAudioBook = genre != null && genre.intValue() == BookCategory.LIVE_AUDIO.getValue();
        // The chosen id becomes recordBookId in SaveProgressEmitter, the key of the stored row.
        String progressBookId = isLiveAudioBook ? relatedNovelBookId : bookId;
        // Example: genre LIVE_AUDIO with a null relatedNovelBookId is logged and dropped, while a
        // null genre saves under bookId.
        if (progressBookId == null) {
            StringBuilder builder = new StringBuilder("saveBookProgress err > isLiveAudioBook:");
            builder.append(isLiveAudioBook);
            builder.append(" bookId:");
            builder.append(bookId);
            builder.append(" relatedNovelBookId:");
            builder.append(relatedNovelBookId);
            builder.append(' ');
            LogUtils2.errorLogAlt("Audio-Live", builder.toString());
            return;
        }
        globalPlayInfoRecorder.logger.log(3, "saveBookProgress > bookId=" + bookId + " isLiveAudioBook=" + isLiveAudioBook + " relatedNovelId=" + relatedNovelBookId + " chapterId=" + chapterId + " progress=" + progress + " chapterIndex=" + chapterIndex);
        // Runs the database write on an io thread and returns at once. The throttle fields change
        // only when that write completes, not at this call.
        new io.reactivex.internal.operators.single.SingleCreate<>(new SaveProgressEmitter<>(progressBookId, globalPlayInfoRecorder, bookId, chapterId, elapsedRealtime, forceSave, bookName, coverUrl, progress, videoPosition, chapterIndex, serialCount, isLiveAudioBook)).subscribeOn(Schedulers.io()).subscribe();
    }

    /** saveBookProgress$default with every argument given. */
    public final void saveBookProgress(String bookId, String chapterId, int chapterIndex, Float progress, Integer videoPosition, String bookName, String coverUrl, boolean force, Integer genre, String relatedNovelBookId, Integer serialCount) {
        // Mask 0 keeps every argument as passed.
        saveBookProgress$default(this, bookId, chapterId, chapterIndex, progress, videoPosition, bookName, coverUrl, force, genre, relatedNovelBookId, serialCount, 0);
    }

    /** The playing chapter's progress, saved unforced (at most every 5 seconds per chapter). */
    public final void recordPlayProgress(String bookId, String chapterId, int chapterIndex, Float progress, Integer videoPosition, String bookName, String coverUrl, Integer genre, String relatedNovelBookId, Integer serialCount) {
        saveBookProgress(bookId, chapterId, chapterIndex, progress, videoPosition, bookName, coverUrl, false, genre, relatedNovelBookId, serialCount);
    }

    public final void setNewToneFlag(int toneId, boolean isNew) {
        // Writes the key made of toneId followed by "_key_is_new_tone_id", applied asynchronously.
        this.prefs.edit().putBoolean(toneId + "_key_is_new_tone_id", isNew).apply();
    }

    /** getBookProgress$default under the name the preloader calls it by. */
    public static Single requestListenProgress$default(GlobalPlayInfoRecorder globalPlayInfoRecorder, String bookId, boolean skipLiveCheck, int mask) {
        return getBookProgress$default(globalPlayInfoRecorder, bookId, skipLiveCheck, mask);
    }

    public static Single getBookProgress$default(GlobalPlayInfoRecorder globalPlayInfoRecorder, String bookId, boolean skipLiveCheck, int mask) {
        // Bit 2 marks skipLiveCheck as defaulted, which turns the live-audio check on.
        if ((mask & 2) != 0) {
            skipLiveCheck = false;
        }
        return globalPlayInfoRecorder.getBookProgress(bookId, skipLiveCheck);
    }

    public static void saveLastPlayBook$default(GlobalPlayInfoRecorder globalPlayInfoRecorder, AudioBookInfo audioBookInfo, boolean recordPlayTime, int mask) {
        // When bit 2 is set, recordPlayTime defaults to true, so play time is recorded unless the caller
        // passes false.
        globalPlayInfoRecorder.saveLastPlayBook(audioBookInfo, (mask & 2) != 0 ? true : recordPlayTime);
    }

    /** saveLastPlayBook$default under the name the tone switch calls it by. */
    public static void savePlayInfo$default(GlobalPlayInfoRecorder globalPlayInfoRecorder, AudioBookInfo audioBookInfo, boolean recordPlayTime, int mask) {
        saveLastPlayBook$default(globalPlayInfoRecorder, audioBookInfo, recordPlayTime, mask);
    }

    public final void recordAudioPlayTime() {
        LogUtils2.infoLogAlt("AudioTimeManager", "recordAudioPlayTime");
        // Wall-clock millis, unlike the elapsedRealtime used for save throttling.
        this.prefs.edit().putLong("key_audio_play_time", System.currentTimeMillis()).apply();
    }

    /** Forgets the last saved progress, so the next save is not throttled against it. */
    public final void reset() {
        this.lastBookId = "";
        this.lastChapterId = null;
        this.lastSaveTime = 0L;
    }

    /** resetPlayClosedFlag under the name the global player calls it by: no continue-listen prompt. */
    /** Drops the recorded last played book, so it is not offered for continued listening again. */
    public final void clear() {
        // Clears the throttle state first, then removes every key that saveLastPlayBook can write;
        // the play time and the closed flag stay.
        reset();
        this.prefs.edit()
                .remove("key_last_play_book_id")
                .remove("key_last_play_book_name")
                .remove("key_last_play_book_author")
                .remove("key_last_play_book_cover_url")
                .remove("key_last_play_book_language")
                .remove("key_last_play_book_genre")
                .remove("key_last_play_live_audio_id")
                .apply();
    }

    public final void clearContinueListen() {
        resetPlayClosedFlag();
    }

    // getBookProgress under the name the global player calls it by.
    public final Single<ListenerProgress> requestBookInfo(String bookId, boolean skipLiveCheck) {
        return getBookProgress(bookId, skipLiveCheck);
    }

    public final Single<ListenerProgress> requestBookInfo(String bookId) {
        // Passes false, so the live-audio check runs, as with getBookProgress$default when bit 2
        // is set.
        return getBookProgress(bookId, false);
    }

    public final void resetPlayClosedFlag() {
        // Stores false under key_audio_play_closed_flag rather than removing the key.
        this.prefs.edit().putBoolean("key_audio_play_closed_flag", false).apply();
    }

    /** Saves the last played book and records the play time (saveLastPlayBook$default's default). */
    public final void saveLastPlayBook(AudioBookInfo audioBookInfo) {
        saveLastPlayBook(audioBookInfo, true);
    }

    /** saveLastPlayBook under the name the catalog consumer calls it by. */
    public final void saveBookInfo(AudioBookInfo audioBookInfo, boolean recordPlayTime) {
        saveLastPlayBook(audioBookInfo, recordPlayTime);
    }

    /**
     * Each value goes through its own editor and apply, so the writes are queued one by one.
     */
    public final void saveLastPlayBook(AudioBookInfo audioBookInfo, boolean recordPlayTime) {
        Intrinsics.checkNotNullParameter(audioBookInfo, "audioBookInfo");
        // Stores id, name, author, cover URL, language and book type; as with Android's putString,
        // a null string removes that key.
        this.prefs.edit().putString("key_last_play_book_id", audioBookInfo.bookId).apply();
        this.prefs.edit().putString("key_last_play_book_name", audioBookInfo.bookName).apply();
        this.prefs.edit().putString("key_last_play_book_author", audioBookInfo.author).apply();
        this.prefs.edit().putString("key_last_play_book_cover_url", audioBookInfo.coverUrl).apply();
        this.prefs.edit().putString("key_last_play_book_language", audioBookInfo.language).apply();
        this.prefs.edit().putInt("key_last_play_book_genre", audioBookInfo.bookType).apply();
        if (recordPlayTime) {
            recordAudioPlayTime();
        }
        // Only a LIVE_AUDIO book keeps key_last_play_live_audio_id; any other type removes it, so
        // an earlier live id is not left behind.
        if (audioBookInfo.bookType == BookCategory.LIVE_AUDIO.getValue()) {
            this.prefs.edit().putString("key_last_play_live_audio_id", audioBookInfo.bookId).apply();
        } else {
            this.prefs.edit().remove("key_last_play_live_audio_id").apply();
        }
    }

    public final void saveNewToneShowTime(int toneId) {
        // Read back by getNewToneShowTime under the same per-tone key.
        this.prefs.edit().putLong(toneId + "_key_new_tone_tag_show_time", System.currentTimeMillis()).apply();
    }
}
