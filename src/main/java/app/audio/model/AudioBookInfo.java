/*
 * Holds the state of one audio book: its metadata, an ordered chapter catalog, and a map of
 * per-chapter audio details keyed by chapter id. Chapter lookups scan the catalog list by id, so a
 * chapter's position comes from the catalog's order. Availability, codes and play infos come from
 * chapterInfos entries, and a freshly created ChapterInfo2 reads as not available.
 * checkPreloadState combines both, using getNextChapterId and isChapterAvailable to return one of
 * three status numbers. updateBookInfo and its wrappers set the book id and type together with the
 * current chapter index.
 */
package app.audio.model;

import android.text.TextUtils;

import app.book.model.BookCategory;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.ss.ttvideoengine.model.VideoRef;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;
import com.fenrivel.novel.rpc.model.ItemAudioAvailability;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AudioBookInfo {
    public String bookId;
    public String bookName;
    public String author;
    public String coverUrl;
    /**
     * -1 means no current chapter; the constructor sets it so, and so does updateBookInfo when
     * flag 8 is set.
     */
    public int currentChapterIndex;
    /**
     * The order of this list defines the indexes used by indexOfChapter, getNextChapterId and
     * checkPreloadState; each lookup is a linear scan that stops at the first matching id.
     */
    public List<Catalog> catalogs;
    public String curChapterId;
    public String nextChapterId;
    public int bookType;
    public String lastReadChapterId;
    public String chapterName;
    public String voiceId;
    /** The book's language, kept with the last played book; empty when not known. */
    public String language = "";
    /** The book's creation (serial) status and its shown form, as the fetched book info gives them. */
    public String creationStatus;
    public String showCreationStatus;
    public final String relatedNovelId;
    public final Map<String, List<Catalog>> catalogCache;
    /**
     * A concurrent map throws NullPointerException when get is given a null key.
     * isChapterAvailable guards against this with its emptiness check, and the other readers
     * reject null ids up front.
     */
    public final ConcurrentHashMap<String, ChapterInfo2> chapterInfos;

    public AudioBookInfo(String bookId, String bookName, String author, String coverUrl, String relatedNovelId) {
        super();
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.bookId = bookId;
        this.bookName = bookName;
        this.author = author;
        this.coverUrl = coverUrl;
        this.relatedNovelId = relatedNovelId;
        // Log tag must not be empty
        if (TextUtils.isEmpty("Audio-" + "AudioBookInfo")) {
            throw new NullPointerException("tag is null");
        }
        // Defaults are no current chapter, empty ids and names, and the novel category until
        // updateBookInfo or setGenre changes bookType.
        this.currentChapterIndex = -1;
        this.catalogs = new ArrayList<>();
        this.curChapterId = "";
        this.nextChapterId = "";
        this.bookType = BookCategory.NOVEL.getValue();
        this.lastReadChapterId = "";
        this.chapterName = "";
        this.voiceId = "";
        this.catalogCache = new LinkedHashMap();
        this.chapterInfos = new ConcurrentHashMap();
    }
    public final void setVoiceId(String voiceId) {
        Intrinsics.checkNotNullParameter(voiceId, "<set-?>");
        this.voiceId = voiceId;
    }

    public static void updateBookInfo(AudioBookInfo bookInfo, String bookId, int index, String curChapId, int curChapIndex, int flags) {
        int curChapIdFlag = flags & 4;
        // Bit 8 of flags discards the given chapter index. Example: the two-argument
        // updateBookInfo passes 12 (8 | 4), so currentChapterIndex becomes -1 whatever index was
        // given.
        if ((flags & 8) != 0) {
            curChapIndex = -1;
        }
        if (bookInfo == null) {
            // throw null raises a NullPointerException for a missing bookInfo before any field
            // changes.
            throw null;
        }
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        bookInfo.bookId = bookId;
        // The index argument is stored as the book's category, not as a chapter position.
        bookInfo.bookType = index;
        bookInfo.currentChapterIndex = curChapIndex;
    }

    /** updateBookInfo above under the name the tone switch gives its defaults form. */
    public static void updateBookInfo$default(AudioBookInfo bookInfo, String bookId, int index, String curChapId, int curChapIndex, int flags) {
        updateBookInfo(bookInfo, bookId, index, curChapId, curChapIndex, flags);
    }

    public final boolean isChapterAvailable(String chapterId) {
        // Null or empty ids read as unavailable, which also keeps a null key away from the
        // concurrent map. A chapter with no entry, or whose entry still holds the default
        // NoTtsData, is also unavailable.
        if (!TextUtils.isEmpty(chapterId)) {
            ChapterInfo2 chapterInfo = chapterInfos.get(chapterId);
            if ((chapterInfo != null ? chapterInfo.availability : null) == ItemAudioAvailability.Available) {
                return true;
            }
        }
        return false;
    }

    public final Integer getChapterCode(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        ChapterInfo2 chapterInfo = chapterInfos.get(chapterId);
        if (chapterInfo != null) {
            // A fresh ChapterInfo2 holds code 1003; null means the chapter has no entry at all.
            return chapterInfo.code;
        }
        return null;
    }

    public final int getChapterDurationMs(String chapterId, int index) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        AudioPlayInfoV2 playInfo = getPlayInfo(chapterId, index);
        if (playInfo != null && !TextUtils.isEmpty(playInfo.videoModel)) {
            VideoRef videoRef = new VideoRef();
            try {
                // A parse failure is printed and swallowed, leaving the VideoRef's own duration,
                // which the check below must still find positive.
                videoRef.extractFields(new JSONObject(playInfo.videoModel));
            } catch (Throwable e) {
                e.printStackTrace();
            }
            int duration = videoRef.mVideoDuration;
            if (duration > 0) {
                // The duration is treated as seconds and scaled to milliseconds, so 245 becomes
                // 245000. No play info, an empty model or a non-positive duration all give 0.
                return duration * 1000;
            }
        }
        return 0;
    }

    public final AudioPlayInfoV2 getPlayInfo(String chapterId, int index) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        ChapterInfo2 chapterInfo = chapterInfos.get(chapterId);
        if (chapterInfo == null) {
            return null;
        }
        // index is a map key, not a list position; an absent key gives null.
        return chapterInfo.playInfos.get(index);
    }

    public final int indexOfChapter(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        int size = catalogs.size();
        for (int i = 0; i < size; i++) {
            // TextUtils.equals tolerates catalog entries whose chapter id is null.
            if (TextUtils.equals(chapterId, catalogs.get(i).getChapterId())) {
                return i;
            }
        }
        return -1;
    }

    public final Catalog findCatalog(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        for (Catalog catalog : catalogs) {
            if (Intrinsics.areEqual(catalog.getChapterId(), chapterId)) {
                return catalog;
            }
        }
        return null;
    }

    public final String getNextChapterId(String curChapterId) {
        Intrinsics.checkNotNullParameter(curChapterId, "curChapterId");
        int size = catalogs.size();
        for (int i = 0; i < size; i++) {
            if (TextUtils.equals(curChapterId, catalogs.get(i).getChapterId())) {
                // chapterIdAt bounds-checks i + 1, so the last chapter yields "", and so does an
                // id that is not in the catalog.
                return chapterIdAt(catalogs, i + 1);
            }
        }
        return "";
    }

    public final int checkPreloadState(String chapterId) {
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // Checks run in this order: a ready next chapter, or a chapter missing from the catalog,
        // gives 1003; the last chapter gives 1001; otherwise the scan below decides.
        if (isChapterAvailable(getNextChapterId(chapterId))) {
            return 1003;
        }
        int indexOfChapter = indexOfChapter(chapterId);
        if (indexOfChapter < 0) {
            return 1003;
        }
        if (indexOfChapter == catalogs.size() - 1) {
            return 1001;
        }
        // Look at most 20 chapters ahead for one with available audio
        int min = Math.min(catalogs.size() - 1, indexOfChapter + 20 - 1);
        int i = indexOfChapter + 1;
        if (i <= min) {
            int i2 = i;
            // The scan stops at the first available chapter and gives 1002; reaching min without
            // finding one gives 1001.
            while (!isChapterAvailable(catalogs.get(i2).getChapterId())) {
                if (i2 == min) {
                    return 1001;
                }
                i2++;
            }
            return 1002;
        }
        return 1001;
    }

    public final String chapterIdAt(List<Catalog> list, int i) {
        if (list == null) {
            return "";
        }
        Catalog catalog = null;

        // An out-of-range i, a null list, a null element or a null id all give "" rather than an
        // exception; for example, i = 3 on a three-item list.
        if (i >= 0 && i < list.size()) {
            catalog = list.get(i);
        }
        if (catalog == null) {
            return "";
        }
        String chapterId = catalog.getChapterId();
        return chapterId != null ? chapterId : "";
    }

    /** The book's category (bookType), under the name the global player gives it. */
    public final int getGenre() {
        return this.bookType;
    }

    public final void setGenre(int genre) {
        this.bookType = genre;
    }

    /** chapterIdAt under the name the data manager calls it by. */
    public final String getChapterIdByIndex(List<Catalog> list, int i) {
        return chapterIdAt(list, i);
    }

    /**
     * Sets the book id and type with no current chapter, as updateBookInfo above does with only
     * those two given.
     */
    public final void updateBookInfo(String bookId, int index) {
        updateBookInfo(this, bookId, index, null, 0, 12);
    }

    /** The id of the newest chapter in the catalog, or "" without a catalog. */
    public final String getLatestChapterId() {
        List<Catalog> list = this.catalogs;
        if (list == null || list.isEmpty()) {
            return "";
        }
        String chapterId = list.get(list.size() - 1).getChapterId();
        return chapterId != null ? chapterId : "";
    }

    /** Points this info at the related novel to play instead: its id and category. */
    public final void setRelatedNovel(String bookId, int genre) {
        // This goes through updateBookInfo, so the current chapter index is also reset to -1.
        updateBookInfo(bookId, genre);
    }

    public final boolean isLiveAudio() {
        // True only while bookType equals the live-audio category, which setGenre and
        // updateBookInfo can change.
        return bookType == BookCategory.LIVE_AUDIO.getValue();
    }

    /**
     * As an inner class, each entry is tied to an enclosing AudioBookInfo. The chapter id is
     * checked for null but not stored; the entry's key in chapterInfos identifies the chapter.
     */
    public final class ChapterInfo2 {
        public int code;
        public ItemAudioAvailability availability;
        public Map<Integer, AudioPlayInfoV2> playInfos;

        public ChapterInfo2(String chapterId) {
            super();
            Intrinsics.checkNotNullParameter(chapterId, "chapterId");
            this.code = 1003;
            // With these defaults a new entry counts as unavailable in isChapterAvailable and
            // reports code 1003.
            this.availability = ItemAudioAvailability.NoTtsData;
            this.playInfos = new LinkedHashMap();
        }
    }
}
