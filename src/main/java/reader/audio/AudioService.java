package reader.audio;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;
import com.fenrivel.novel.rpc.model.TtsAvailability;

import app.util2.AppUtils;
import app.audio.model.TtsAvailabilityState;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface AudioService {

    boolean isAudioAvailable(String bookId);

    List<Catalog> getCatalogs(String bookId);

    void saveTtsAvailability(String bookId, TtsAvailability ttsAvailability);

    String getChapterText(String bookId, String chapterId);

    TtsAvailabilityState getAudioBookInfo(String bookId);

    void saveToneId(String bookId, int toneId);

    boolean saveAudioBookInfo(TtsAvailabilityState ttsAvailabilityState);

    AudioPlayInfoV2 getAudioPlayInfo(String bookId, String chapterId, int toneId);

    boolean isChapterDownloaded(String bookId, String chapterId);

    void saveListenBook(BookData2 bookData);

    String getBookNameById(String bookId);

    /*
     * The same service under the names its implementation (AudioDataManager) gives it; the members
     * above hand on to these.
     */
    void setBookToneId(String bookId, int newToneId);

    void setTtsAvailability(String bookId, TtsAvailability ttsAvailability);

    TtsAvailabilityState getBookAudioInfo(String bookId);

    boolean isAudioInfoPlayable(TtsAvailabilityState ttsAvailabilityState);

    /** Whether TTS can read the chapter: the book's stored TTS info is playable. */
    default boolean isChapterSupportTts(String bookId, String chapterId) {
        return isAudioInfoPlayable(getAudioBookInfo(bookId));
    }

    // The reader's names: the exit guide's TTS state, the menu's audio book and whether it plays.
    default TtsAvailabilityState getTtsState(String bookId) {
        return getAudioBookInfo(bookId);
    }

    default TtsAvailabilityState getAudioBook(String bookId) {
        return getAudioBookInfo(bookId);
    }

    /** getAudioBookInfo under the name the reader's selection menu asks the TTS state by. */
    default TtsAvailabilityState getTtsAvailability(String bookId) {
        return getAudioBookInfo(bookId);
    }

    default boolean isTtsEnable(TtsAvailabilityState audioBook) {
        return isAudioInfoPlayable(audioBook);
    }

    String getCurrentChapterId(String bookId);

    /** Whether the player is playing this book now (its current list is the book), as the reader menu asks. */
    default boolean isPlayingBook(String bookId) {
        return android.text.TextUtils.equals(app.audio.playback.AudioSdkManager.getCurrentListId(), bookId)
                && app.audio.playback.AudioSdkManager.isPlaying();
    }

    /** The chapter after curChapterId in the playing book's catalog, as the reader's audio sync prefetches it. */
    String getNextChapterId(String bookId, String curChapterId);

    /** getAudioPlayInfo under the name the reader's audio sync calls it by. */
    default AudioPlayInfoV2 getPlayInfo(String bookId, String chapterId, int toneId) {
        return getAudioPlayInfo(bookId, chapterId, toneId);
    }

    List<Catalog> getCatalog(String bookId);

    String getChapterAudioKey(String bookId, String curChapterId);

    boolean isChapterAudioAvailable(String bookId, String chapterId);

    void saveBookInfo(BookData2 book);

    /** saveBookInfo under the name the reader's TTS play callback hands the book to the player by. */
    default void setBookData(BookData2 book) {
        saveBookInfo(book);
    }

    /** saveListenBook under the name the audio service calls it by. */
    default void setListenBook(BookData2 bookData) {
        saveListenBook(bookData);
    }

    /**
     * Book record passed to saveListenBook; only bookId is required, and every other field may be
     * null.
     */
    public static final class BookData2 {
        public String bookId;
        public String bookName;
        public String author;
        public String coverUrl;
        /**
         * Only language, showCreationStatus and creationStatus are final; the remaining fields can
         * be reassigned after construction.
         */
        public final String language;
        public Integer genre;
        public List<Catalog> catalogs;
        public final String showCreationStatus;
        public final String creationStatus;
        public String summary;
        public String shelfStatus;
        public String lastUpdate;

        public BookData2(String bookId, String bookName, String author, String coverUrl, String language, Integer genre, List<Catalog> catalogs, String showCreationStatus, String creationStatus, String summary, String shelfStatus, String lastUpdate) {
            // Throws for a null bookId before any field is set.
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            this.bookId = bookId;
            this.bookName = bookName;
            this.author = author;
            this.coverUrl = coverUrl;
            this.language = language;
            this.genre = genre;
            this.catalogs = catalogs;
            this.showCreationStatus = showCreationStatus;
            this.creationStatus = creationStatus;
            this.summary = summary;
            this.shelfStatus = shelfStatus;
            this.lastUpdate = lastUpdate;
        }

        /** Where the listening stands in the book, as the player starts from it. */
        public String chapterId;
        public int chapterIndex;
        public float startProgress;
        public int bookType;
        public String chapterName;
        public String relatedBookId;
        public boolean filterByPelneFen;
        public String playEntrance;
        /** Set by callers that know them; null means not known. */
        public String nextChapterId;
        public String voiceId;
        public String lastReadChapterId;

        /** The chapter the listening starts from, under the name the data manager reads. */
        public String getCurChapterId() {
            return chapterId;
        }

        /** The related book id, under the name the data manager reads. */
        public String getRelatedNovelId() {
            return relatedBookId;
        }

        /** A listen book at a chapter and position; the other fields stay null. */
        public BookData2(String bookId, String bookName, String chapterId, int chapterIndex, float startProgress, int bookType, List<Catalog> catalogs, String coverUrl, String chapterName, String relatedBookId, boolean filterByPelneFen, String playEntrance) {
            this(bookId, bookName, null, coverUrl, null, null, catalogs, null, null, null, null, null);
            this.chapterId = chapterId;
            this.chapterIndex = chapterIndex;
            this.startProgress = startProgress;
            this.bookType = bookType;
            this.chapterName = chapterName;
            this.relatedBookId = relatedBookId;
            this.filterByPelneFen = filterByPelneFen;
            this.playEntrance = playEntrance;
        }

        @Override
        public String toString() {
            StringBuilder builder = AppUtils.builderOf("ListenBook(bookId='").append(this.bookId).append("', bookName=").append(this.bookName)
                    .append(", author=").append(this.author).append(", coverUrl=").append(this.coverUrl).append(", language=").append(this.language)
                    .append(", genre=").append(this.genre).append(", catalogs.size=");
            List<Catalog> list = this.catalogs;
            // A null catalogs list prints as null, not 0. Summary, shelfStatus and lastUpdate are
            // left out of the text.
            return AppUtils.appendAndFinish(builder.append(list != null ? Integer.valueOf(list.size()) : null)
                    .append(", showCreationStatus=").append(this.showCreationStatus).append(", creationStatus="), this.creationStatus, ')');
        }

        // Bits of defaultsMask mark the trailing arguments that fall back to null.
        public BookData2(String bookId, String bookName, String author, String coverUrl, String language, Integer genre, List<Catalog> catalogs, String showCreationStatus, String creationStatus, String summary, String shelfStatus, String lastUpdate, int defaultsMask) {
            // Only bits 0x40 through 0x800 are read, covering catalogs through lastUpdate; the
            // first six arguments always pass through as given. For example, a mask of 0xC0 nulls
            // catalogs and showCreationStatus.
            this(bookId, bookName, author, coverUrl, language, genre, (defaultsMask & 0x40) != 0 ? null : catalogs, (defaultsMask & 0x80) != 0 ? null : showCreationStatus,
                    (defaultsMask & 0x100) != 0 ? null : creationStatus, (defaultsMask & 0x200) != 0 ? null : summary, (defaultsMask & 0x400) != 0 ? null : shelfStatus,
                    (defaultsMask & 0x800) != 0 ? null : lastUpdate);
        }
    }
}
