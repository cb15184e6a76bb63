/*
 * Keeps reading statistics for each user in a private SharedPreferences file named after the user
 * id. The data is stored under one key as the JSON of a UserReadInfo. That record holds totals
 * that are summed lazily, one JSON string per book and one JSON string for today. Its transient
 * fields hold the parsed book and day objects. Each record call edits one of those objects, writes
 * its JSON back into the record and saves the whole record. getInstance hands out one lazily built
 * recorder, and reloadUserReadInfo switches it to the user id that is current at that point. The
 * guest record under uid "0" is read separately, for getReadTime.
 */
package app.account;

import android.content.Context;
import android.content.SharedPreferences;

import app.attribution.UgSettings;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.image.TimeHelper;
import app.outline.OutlineHelper;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import com.google.gson.annotations.SerializedName;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.coldboot.IUg;

import java.util.Date;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ReadInfoRecorder {

    public static final ReadInfoRecorder defaultInstance = null;
    /** The companion handle the comment guide names; the recorder itself comes from getInstance(). */
    public static final ReadInfoRecorder INSTANCE = defaultInstance;
    /**
     * This is the file of the user whose id was current at construction or at the last
     * reloadUserReadInfo; saveUserReadInfo writes here.
     */
    public SharedPreferences prefs;
    /**
     * The live record that every record method edits; saveUserReadInfo writes only this very
     * object.
     */
    public UserReadInfo userReadInfo;
    /**
     * Yields the guest record under uid "0". UserReadInfoProvider builds it on first use and it is
     * kept afterwards, so reloadUserReadInfo does not refresh it.
     */
    public final Lazy otherUidReadInfo;
    /**
     * Set by loadUserReadInfo each time it runs while nobody is logged in. The guest provider can
     * then reuse that loaded object instead of reading the file again.
     */
    public UserReadInfo cachedUserReadInfo;
    /**
     * Built once through ReadInfoRecorderFactory with the app context. SYNCHRONIZED mode lets only
     * one thread run the constructor, which reads preferences during construction.
     */
    public static final Lazy<ReadInfoRecorder> instanceLazy = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, ReadInfoRecorderFactory.INSTANCE);

    /** getInstance under the name the store's similar-books module asks for it by. */
    public static ReadInfoRecorder getRecorder() {
        return getInstance();
    }

    public static final ReadInfoRecorder getInstance() {
        return instanceLazy.getValue();
    }

    /**
     * The user id is read once here. If nobody is logged in, loadUserReadInfo keeps the loaded
     * record in cachedUserReadInfo, so the guest provider later returns this same live object.
     */
    public ReadInfoRecorder(Context context,DefaultConstructorMarker marker) {
        SharedPreferences userReadInfoPrefs = getUserReadInfoPrefs(context, AccountManager2.getInstance().getUserIdString());
        this.prefs = userReadInfoPrefs;
        this.otherUidReadInfo = AppUtilsKt.lazyUnsafe(new UserReadInfoProvider(this, context));
        this.userReadInfo = loadUserReadInfo(userReadInfoPrefs);
    }

    /**
     * Counters for one calendar day, keyed by readDate as a yyyy-MM-dd string. Each mutator first
     * compares readDate with today; on a new day it resets every counter before applying its own
     * change. The getters make no such check, so a record from an earlier day still reports its
     * old values until isToday is checked or a mutator runs.
     */
    public static final class DayReadInfo {
        public DayReadInfo() {
            // A freshly built record counts as today's, with every counter at zero.
            String currentDate = AppUtilsKt.formatDate(new Date(), "yyyy-MM-dd");
            Intrinsics.checkNotNullExpressionValue(currentDate, "dateToString(Date(), TimeUtils.FORMAT_YYYY_MM_DD)");
            this.readDate = currentDate;
        }

        @SerializedName("read_date")
        private String readDate = "";

        @SerializedName("today_read_time")
        private long todayReadTime;

        @SerializedName("today_add_bookshelf")
        private boolean todayAddBookshelf;


        @SerializedName("today_comic_read_time")
        private long todayComicReadTime;


        @SerializedName("today_novel_read_time")
        private long todayNovelReadTime;

        @SerializedName("today_tts_time")
        private long todayTtsTime;

        public final String toJsonString() {
            String json = JsonUtils.toJsonString(this);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(this)");
            return json;
        }

        /** The day's record as stored in UserReadInfo.userTodayReadInfo. */
        public final String build() {
            return toJsonString();
        }

        /**
         * On the same day only the flag is set. On another day all times go back to zero first, so
         * the new day starts with just the shelf add.
         */
        public final void markAddBookshelf() {
            String currentDate = AppUtilsKt.formatDate(new Date(), "yyyy-MM-dd");
            if (Intrinsics.areEqual(readDate, currentDate)) {
                todayAddBookshelf = true;
            } else {
                readDate = currentDate;
                todayReadTime = 0L;
                todayTtsTime = 0L;
                todayComicReadTime = 0L;
                todayNovelReadTime = 0L;
                todayAddBookshelf = true;
            }
        }

        /**
         * TTS time is kept apart from todayReadTime. On a new day this duration becomes the whole
         * day's TTS time and every other counter clears.
         */
        public final void addTtsTime(long duration) {
            String currentDate = AppUtilsKt.formatDate(new Date(), "yyyy-MM-dd");
            if (Intrinsics.areEqual(readDate, currentDate)) {
                todayTtsTime += duration;
            } else {
                readDate = currentDate;
                todayTtsTime = duration;
                todayReadTime = 0L;
                todayComicReadTime = 0L;
                todayNovelReadTime = 0L;
                todayAddBookshelf = false;
            }
        }

        public final boolean isAddBookshelf() {
            return todayAddBookshelf;
        }

        public final long getTodayReadTime() {
            return todayReadTime;
        }

        /**
         * On the same day the duration adds to todayReadTime and to the comic or novel share.
         * Example: todayReadTime 60000 plus a 30000 comic session gives 90000, and comic time
         * rises by 30000. The same session on a new day gives todayReadTime 30000, comic 30000,
         * novel 0, TTS 0 and the shelf flag false.
         */
        public final void addReadTime(long duration, boolean isComicReader) {
            String currentDate = AppUtilsKt.formatDate(new Date(), "yyyy-MM-dd");
            if (Intrinsics.areEqual(readDate, currentDate)) {
                this.todayReadTime += duration;
                if (isComicReader) {
                    todayComicReadTime += duration;
                } else {
                    todayNovelReadTime += duration;
                }
            } else {
                readDate = currentDate;
                todayReadTime = duration;
                todayTtsTime = 0L;
                if (isComicReader) {
                    todayComicReadTime = duration;
                    todayNovelReadTime = 0L;
                } else {
                    todayNovelReadTime = duration;
                    todayComicReadTime = 0L;
                }
                todayAddBookshelf = false;
            }
        }

        /**
         * This is a string comparison, so it relies on the same yyyy-MM-dd format that the
         * mutators write.
         */
        public final boolean isToday() {
            String currentDate = AppUtilsKt.formatDate(new Date(), "yyyy-MM-dd");
            return Intrinsics.areEqual(currentDate, readDate);
        }
    }

    /**
     * Totals for one book plus the comment dialog counters. It is stored as JSON under its book id
     * in bookReadInfoMap and edited through the parsed copy in bookReadInfoCache.
     */
    public static final class BookReadInfo {

        /**
         * Milliseconds: recordReadTime adds its durationMs here.
         */
        @SerializedName("read_time")
        private long readTime;

        @SerializedName("read_word_count")
        private long readWordCount;

        @SerializedName("read_chapter_count")
        private long readChapterCount;

        @SerializedName("tts_time")
        private long ttsTime;

        @SerializedName("comment_dialog_show_count")
        private int commentDialogShowCount;

        @SerializedName("comment_dialog_last_show_time")
        private long commentDialogLastShowTime;

        /**
         * Grows only through addCommentIntervalTime, and only once commentDialogShowCount is above
         * zero.
         */
        @SerializedName("comment_dialog_interval_read_time")
        private long commentDialogIntervalReadTime;

        public final long getReadTime() {
            return readTime;
        }


        /** Words read in this book, as the comment guide counts it. */
        public final long getReadCount() {
            return this.readWordCount;
        }

        /** How often the comment guide dialog has shown for this book. */
        public final int getPopupCount() {
            return this.commentDialogShowCount;
        }

        public final long getLastPopupTime() {
            return this.commentDialogLastShowTime;
        }

        /** Read time gathered since the comment guide dialog last showed. */
        public final long getReadTimeSincePopup() {
            return this.commentDialogIntervalReadTime;
        }

        public final long getCommentDialogIntervalReadTime() {
            return this.commentDialogIntervalReadTime;
        }

        public final long getCommentDialogLastShowTime() {
            return this.commentDialogLastShowTime;
        }

        public final int getCommentDialogShowCount() {
            return this.commentDialogShowCount;
        }

        public final long getReadChapterCount() {
            return this.readChapterCount;
        }

        public final long getReadWordCount() {
            return this.readWordCount;
        }

        public final void setCommentDialogIntervalReadTime(long commentDialogIntervalReadTime) {
            this.commentDialogIntervalReadTime = commentDialogIntervalReadTime;
        }

        public final void setCommentDialogLastShowTime(long commentDialogLastShowTime) {
            this.commentDialogLastShowTime = commentDialogLastShowTime;
        }


        public final void setCommentDialogShowCount(int commentDialogShowCount) {
            this.commentDialogShowCount = commentDialogShowCount;
        }

        public final void setReadChapterCount(long readChapterCount) {
            this.readChapterCount = readChapterCount;
        }


        public final void setReadTime(long readTime) {
            this.readTime = readTime;
        }


        public final void setReadWordCount(long readWordCount) {
            this.readWordCount = readWordCount;
        }

        public final long getTtsTime() {
            return ttsTime;
        }

        public final String toJsonString() {
            String json = JsonUtils.toJsonString(this);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(this)");
            return json;
        }
        public final void setTtsTime(long ttsTime) {
            this.ttsTime = ttsTime;
        }
    }

    /**
     * The stored record for one user. Its totals are boxed Longs, where null means not yet summed.
     * Book and day data are kept as JSON strings, with parsed copies in transient fields.
     */
    public static final class UserReadInfo {

        /**
         * Parsed copy of userTodayReadInfo, filled by getOrCreateDayReadInfo; it is transient so
         * that only the string form is stored.
         */
        public transient DayReadInfo dayReadInfo;
        /**
         * Null until addTotalReadTime first sums the read times of the books.
         */
        @SerializedName("total_read_time")
        private Long totalReadTime;
        @SerializedName("total_tts_time")
        private Long totalTtsTime;
        /**
         * Holds the parsed BookReadInfo for each book id, filled by getBookReadInfo. Record
         * methods edit these objects and then write their JSON back to bookReadInfoMap, which
         * keeps the two in step.
         */
        public final transient HashMap<String, BookReadInfo> bookReadInfoCache = new HashMap();
        /**
         * JSON of the day record, rewritten after each change made through recordReadTime or
         * recordTtsTime.
         */
        @SerializedName("user_today_read_info")
        private String userTodayReadInfo = "";

        public final String getUserTodayReadInfo() {
            return this.userTodayReadInfo;
        }

        /** Stores today's record, after an add to the shelf was marked in it. */
        public final void setAddBookshelfRecord(final String todayRecord) {
            setUserTodayReadInfo(todayRecord);
        }

        public final void setUserTodayReadInfo(final String userTodayReadInfo) {
            Intrinsics.checkNotNullParameter(userTodayReadInfo, "<set-?>");
            this.userTodayReadInfo = userTodayReadInfo;
        }

        /**
         * Maps each book id to the JSON of its BookReadInfo. This is the stored form, read by
         * getBookReadInfo and by both total sums.
         */
        @SerializedName("book_read_info_map")
        private final HashMap<String, String> bookReadInfoMap = new HashMap<String, String>();

        public final HashMap<String, String> getBookReadInfoMap() {
            return this.bookReadInfoMap;
        }

        /**
         * When no total is cached, it first sums the read time of every book, then adds time.
         * Example: books at 60000 and 40000 ms with no total give 100000, and adding 5000 stores
         * 105000. Entries that fail to parse count as zero.
         */
        public final void addTotalReadTime(final long time) {
            Long cached = this.totalReadTime;
            long totalTime;
            if (cached != null) {
                totalTime = cached.longValue();
                LogUtils2.debugLogAlt("ReadInfoRecorder", "getTotalReadTime: already parse data, total read time is " +totalTime/1000+'s');
            } else {
                long result = 0L;
                //遍历每本书的阅读信息
                for(String json: this.bookReadInfoMap.values()){
                    BookReadInfo bookReadInfo = (BookReadInfo) JsonUtils.fromJsonSafe(json, BookReadInfo.class);
                    if (bookReadInfo == null) {
                        bookReadInfo = new BookReadInfo();
                    }

                    long readTime = bookReadInfo.getReadTime();
                    //累加阅读时间
                    result += readTime;
                }
                totalTime = result;
                this.totalReadTime = totalTime;
                LogUtils2.debugLogAlt("ReadInfoRecorder","getTotalReadTime: parse data,total read time is " +totalTime/1000+'s');
            }
            this.totalReadTime = totalTime + time;
        }

        /**
         * Passes no callback, so summing the base here runs no onParsed action; recordTtsTime
         * saves afterwards.
         */
        public final void addTotalTtsTime(final long time) {
            long totalTts = this.getTotalTtsTime(null);
            this.totalTtsTime = totalTts + time;
        }

        /**
         * Returns the cached total if there is one. Otherwise it sums ttsTime over the books,
         * caches the sum and then runs onParsed. onParsed is skipped whenever the total was
         * already cached, and books that fail to parse are left out of the sum.
         */
        public final long getTotalTtsTime(Function1<? super UserReadInfo, Unit> onParsed) {
            Long cached = this.totalTtsTime;
            long totalTts;
            if (cached != null) {
                totalTts = cached.longValue();
                LogUtils2.debugLogAlt("ReadInfoRecorder", "getTotalTtsTime: already parse data, total tts time is " +totalTts/1000+'s');
            } else {
                long result = 0L;
                for (String json : this.bookReadInfoMap.values()) {
                    BookReadInfo bookReadInfo = (BookReadInfo) JsonUtils.fromJsonSafe(json, BookReadInfo.class);
                    if (bookReadInfo != null) {
                        result += bookReadInfo.getTtsTime();
                    }
                }
                totalTts = result;
                this.totalTtsTime = totalTts;
                if (onParsed != null) {
                    onParsed.invoke(this);
                }
                LogUtils2.debugLogAlt("ReadInfoRecorder","getTotalTtsTime: parse data,total tts time is " +totalTts/1000+'s');
            }
            return totalTts;
        }

    }

    /** recordTtsTime under the name the global player calls it by. */
    public final void addListenTime(String bookId, long duration) {
        recordTtsTime(bookId, duration);
    }

    /**
     * Null book ids are ignored. The total is raised before the book's own TTS time. If the total
     * is still unsummed it is built from bookReadInfoMap, and updating the book first would count
     * the duration twice.
     */
    public final void recordTtsTime(String bookId, long duration) {
        if (bookId == null) {
            return;
        }
        UserReadInfo userReadInfo = this.userReadInfo;
        userReadInfo.addTotalTtsTime(duration);
        BookReadInfo bookReadInfo = getBookReadInfo(bookId, userReadInfo);
        bookReadInfo.setTtsTime(bookReadInfo.getTtsTime() + duration);
        userReadInfo.getBookReadInfoMap().put(bookId, bookReadInfo.toJsonString());
        // The book JSON and today's JSON are both rewritten before the single save below.
        DayReadInfo dayReadInfo = getOrCreateDayReadInfo(this, null, 1);
        dayReadInfo.addTtsTime(duration);
        userReadInfo.setUserTodayReadInfo(dayReadInfo.toJsonString());
        saveUserReadInfo(userReadInfo);
    }

    /**
     * Replaces the stored chapter count rather than adding to it, and leaves the day record
     * untouched. Unlike the other record methods, a null bookId fails the check instead of
     * returning quietly.
     */
    public final void updateReadChapterCount(String bookId, long chapterCount) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        UserReadInfo userReadInfo = this.userReadInfo;
        BookReadInfo bookReadInfo = getBookReadInfo(bookId, userReadInfo);
        bookReadInfo.setReadChapterCount(chapterCount);
        userReadInfo.getBookReadInfoMap().put(bookId, bookReadInfo.toJsonString());
        saveUserReadInfo(userReadInfo);
    }

    /**
     * Adds read time since the comment dialog only after the dialog has shown at least once. With
     * a show count of zero nothing changes and nothing is saved.
     */
    public final void addCommentIntervalTime(String bookId, long readTime) {
        if (bookId == null) {
            return;
        }
        UserReadInfo userReadInfo = this.userReadInfo;
        BookReadInfo bookReadInfo = getBookReadInfo(bookId, userReadInfo);
        if (bookReadInfo.getCommentDialogShowCount() <= 0) {
            return;
        }
        bookReadInfo.setCommentDialogIntervalReadTime(bookReadInfo.getCommentDialogIntervalReadTime() + readTime);
        userReadInfo.getBookReadInfoMap().put(bookId, bookReadInfo.toJsonString());
        saveUserReadInfo(userReadInfo);
    }

    /** The current user's stored day record, which the reader's logic controller reads on exit. */
    public final DayReadInfo getUserReadInfo() {
        return getOrCreateDayReadInfo(this, null, 1);
    }

    /** The current user's read info, under the name the shelf records through. */
    public final UserReadInfo getRecordData() {
        return this.userReadInfo;
    }

    /** Today's record of the current user, to mark and store back with setAddBookshelfRecord. */
    public final DayReadInfo newRecordBuilder() {
        // Returns the same cached object that recordReadTime and recordTtsTime edit, so changes
        // made by the caller show up in memory at once.
        return getOrCreateDayReadInfo(this, null, 1);
    }

    public final void saveRecordData(UserReadInfo userReadInfo) {
        saveUserReadInfo(userReadInfo);
    }

    /**
     * Writes only when given the live record itself. UserReadInfo defines no equals, so this is an
     * identity check. A record held from before reloadUserReadInfo switched users is therefore
     * dropped rather than written to the new user's file. Each call serialises and writes the
     * whole record, and TimeHelper measures how long that takes for the log.
     */
    public final void saveUserReadInfo(UserReadInfo userReadInfo) {
        if (!Intrinsics.areEqual(this.userReadInfo, userReadInfo)) {
            return;
        }
        TimeHelper timeHelper = new TimeHelper();
        String jsonString = JsonUtils.toJsonString(userReadInfo);
        OutlineHelper.putStringPref(this.prefs, "user_read_info", jsonString);
        LogUtils2.infoLogAlt("ReadInfoRecorder", "save userReadInfo = %s, time = %s", jsonString, timeHelper.lap());
    }

    public final void recordReadTime(String bookId, long durationMs, boolean isComicReader) {
        if (bookId == null) {
            return;
        }
        UserReadInfo userReadInfo = this.userReadInfo;
        // This must come before the book update below. If the total is still unsummed it is built
        // from bookReadInfoMap, and summing after the update would count durationMs twice.
        userReadInfo.addTotalReadTime(durationMs);
        BookReadInfo bookReadInfo = getBookReadInfo(bookId, userReadInfo);
        long readTime = bookReadInfo.getReadTime() + durationMs;
        bookReadInfo.setReadTime(readTime);
        userReadInfo.getBookReadInfoMap().put(bookId, bookReadInfo.toJsonString());
        DayReadInfo dayReadInfo = getOrCreateDayReadInfo(this, null, 1);
        dayReadInfo.addReadTime(durationMs, isComicReader);
        userReadInfo.setUserTodayReadInfo(dayReadInfo.toJsonString());
        saveUserReadInfo(userReadInfo);
        // Reports the book's new cumulative read time, not this session's duration, and only after
        // the save.
        UgSettings ugInfo = ((IUg) AppUtils.createModelInstance(Reflection.getOrCreateKotlinClass(IUg.class))).getUgInfo();
        if (ugInfo != null) {
            ugInfo.report("read_time_exceed", readTime);
        }
    }

    /**
     * Reads the record stored under user_read_info. When parsing yields null, a new empty record
     * is used and the failure is logged. A record loaded while nobody is logged in is remembered
     * in cachedUserReadInfo as the guest record.
     */
    public final UserReadInfo loadUserReadInfo(SharedPreferences sharedPreferences) {
        String string = sharedPreferences.getString("user_read_info", "");
        UserReadInfo userReadInfo = (UserReadInfo) JsonUtils.fromJsonSafe(string, UserReadInfo.class);
        if (userReadInfo == null) {
            LogUtils2.errorLogAlt("ReadInfoRecorder", "fetchCacheUserInfo failed");
            userReadInfo = new UserReadInfo();
        } else {
            LogUtils2.infoLogAlt("ReadInfoRecorder", "fetchCacheUserInfo success");
        }
        if (!AccountManager2.getInstance().isLoggedIn()) {
            this.cachedUserReadInfo = userReadInfo;
        }
        return userReadInfo;
    }

    /**
     * With bit 1 of mask set, the recorder's live record replaces the userReadInfo argument; every
     * call in this class passes mask 1. The day is parsed from userTodayReadInfo once per record
     * object and cached in dayReadInfo. If parsing yields null, a new record dated today is used.
     */
    public static DayReadInfo getOrCreateDayReadInfo(ReadInfoRecorder recorder, UserReadInfo userReadInfo, int mask) {
        // mask 第 1 位表示使用当前用户的阅读信息
        if ((mask & 1) != 0) {
            userReadInfo = recorder.userReadInfo;
        }
        // Without bit 1, a null userReadInfo fails here.
        Intrinsics.checkNotNullParameter(userReadInfo, "userReadInfo");
        DayReadInfo dayReadInfo = userReadInfo.dayReadInfo;
        if (dayReadInfo == null) {
            dayReadInfo = (DayReadInfo) JsonUtils.fromJsonSafe(userReadInfo.getUserTodayReadInfo(), DayReadInfo.class);
            if (dayReadInfo == null) {
                dayReadInfo = new DayReadInfo();
            }
            userReadInfo.dayReadInfo = dayReadInfo;
        }
        return dayReadInfo;
    }

    /**
     * Looks first in bookReadInfoCache, then parses bookReadInfoMap; a missing or unparseable
     * entry becomes an empty BookReadInfo. The result is cached either way. An empty one reaches
     * bookReadInfoMap only when a record method writes it back, so reads such as getReadTime leave
     * the stored data as it was.
     */
    public final BookReadInfo getBookReadInfo(String bookId, UserReadInfo userReadInfo) {
        BookReadInfo result;
        BookReadInfo bookReadInfo = userReadInfo.bookReadInfoCache.get(bookId);
        if (bookReadInfo != null) {
            return bookReadInfo;
        }
        String bookInfoString = userReadInfo.getBookReadInfoMap().get(bookId);
        if (bookInfoString == null) {
            LogUtils2.errorLogAlt("ReadInfoRecorder", OutlineHelper.concatTwo("getCacheBookInfo failed bookId: ", bookId));
            result = new BookReadInfo();
        } else {
            LogUtils2.infoLogAlt("ReadInfoRecorder", OutlineHelper.concatTwo("getCacheBookInfo success bookId: ", bookId));
            BookReadInfo parsed = (BookReadInfo) JsonUtils.fromJsonSafe(bookInfoString, BookReadInfo.class);
            if (parsed == null) {
                result = new BookReadInfo();
            } else {
                result = parsed;
            }
        }
        userReadInfo.bookReadInfoCache.put(bookId, result);
        return result;
    }

    /** getReadTimeDefault under the name the dislike check calls it by. */
    public static long getReadTime$default(ReadInfoRecorder recorder, String bookId, boolean includeGuestData, int mask) {
        return getReadTimeDefault(recorder, bookId, includeGuestData, mask);
    }

    /** getReadTimeDefault under the name the comment guide calls it by. */
    public static long getReadTimeWithDefaults(ReadInfoRecorder recorder, String bookId, boolean includeGuestData, int mask) {
        return getReadTimeDefault(recorder, bookId, includeGuestData, mask);
    }

    /**
     * Bit 2 of mask forces includeGuestData off. Mask 2 with true reads only the current user's
     * time, while mask 0 keeps the caller's flag.
     */
    public static long getReadTimeDefault(ReadInfoRecorder recorder, String bookId, boolean includeGuestData, int mask) {
        if ((mask & 2) != 0) {
            includeGuestData = false;
        }
        return recorder.getReadTime(bookId, includeGuestData);
    }

    /**
     * Each user id gets its own private preferences file. Uid "0" names the guest file that
     * UserReadInfoProvider reads.
     */
    public final SharedPreferences getUserReadInfoPrefs(Context context, String uid) {
        String prefsName = String.format("user_read_info_cache_for_uid_%s", uid);
        SharedPreferences privatePrefs = AppUtils.getPrivatePrefs(context, prefsName);
        Intrinsics.checkNotNullExpressionValue(privatePrefs, "getPrivate(\n            …d\n            )\n        )");
        return privatePrefs;
    }

    /**
     * Returns the current user's read time for the book in milliseconds. The guest time is added
     * when includeGuestData is set and someone is logged in. Example: 120000 for the user and
     * 30000 as guest give 150000. While logged out, the guest part is never added.
     */
    public final long getReadTime(String bookId, boolean includeGuestData) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        long readTime = getBookReadInfo(bookId, this.userReadInfo).getReadTime();
        // 已登录时叠加 uid 为 0 (未登录) 时记录的阅读时间
        if (includeGuestData && AccountManager2.getInstance().isLoggedIn()) {
            readTime += getBookReadInfo(bookId, (UserReadInfo) this.otherUidReadInfo.getValue()).getReadTime();
        }
        return readTime;
    }

    /**
     * Re-reads the user id and points prefs and the live record at that user's file; the transient
     * caches stay with the old record. otherUidReadInfo is not reset here.
     */
    public final void reloadUserReadInfo() {
        SharedPreferences userReadInfoPrefs = getUserReadInfoPrefs(BaseApplication.getAppContext(), AccountManager2.getInstance().getUserIdString());
        this.prefs = userReadInfoPrefs;
        this.userReadInfo = loadUserReadInfo(userReadInfoPrefs);
    }

}
