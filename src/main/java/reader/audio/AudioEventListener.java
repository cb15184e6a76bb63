/*
 * Callbacks for audio playback events, together with AudioPlayInfo, the value that describes which
 * book, chapter, genre and tone a play address belongs to. Abstract members must be implemented.
 * The default members either do nothing or forward an alternative event name to an abstract one,
 * so a listener overrides only what it needs. AudioPlayInfo's equality, hash and text form cover
 * its five final fields and leave out the mutable fromCache flag.
 */
package reader.audio;

import app.book.model.BookCategory;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public interface AudioEventListener {

    /**
     * Immutable apart from fromCache. bookId and chapterId are checked non-null on construction,
     * while genre may be null.
     */
    public static final class AudioPlayInfo {
        public final String bookId;
        public final String chapterId;
        public final Integer genre;
        public final int toneId;
        public final boolean isTipUrl;
        /** Whether the play address came from the cache rather than a fresh fetch. */
        public boolean fromCache;

        public AudioPlayInfo(String bookId, String chapterId, Integer genre, int toneId, boolean isTipUrl) {
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter(chapterId, "chapterId");
            this.bookId = bookId;
            this.chapterId = chapterId;
            this.genre = genre;
            this.toneId = toneId;
            this.isTipUrl = isTipUrl;
            BookCategory.LIVE_AUDIO.getValue();
            if (genre != null) {
                genre.intValue();
            }
        }

        // Bits of mask mark the arguments that fall back to their defaults.
        public AudioPlayInfo(String bookId, String chapterId, Integer genre, int toneId, boolean isTipUrl, int mask) {
            this((mask & 1) != 0 ? "" : bookId, (mask & 2) == 0 ? chapterId : "", (mask & 4) != 0 ? null : genre, (mask & 8) != 0 ? -1 : toneId, (mask & 16) != 0 ? true : isTipUrl);
        }

        /** isTipUrl takes its default, true. */
        public AudioPlayInfo(String bookId, String chapterId, Integer genre, int toneId) {
            this(bookId, chapterId, genre, toneId, true);
        }

        /**
         * Every mask bit from 1 to 16 is set in 31, so all arguments default: bookId and chapterId
         * become empty strings, genre null, toneId -1 and isTipUrl true, whatever is passed.
         */
        public AudioPlayInfo() {
            this(null, null, null, 0, false, 31);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AudioPlayInfo)) {
                return false;
            }
            AudioPlayInfo audioPlayInfo = (AudioPlayInfo) obj;
            if (!Intrinsics.areEqual(this.bookId, audioPlayInfo.bookId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.chapterId, audioPlayInfo.chapterId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.genre, audioPlayInfo.genre)) {
                return false;
            }
            if (this.toneId != audioPlayInfo.toneId) {
                return false;
            }
            return this.isTipUrl == audioPlayInfo.isTipUrl;
        }

        @Override
        public int hashCode() {
            int hashScaled = AppUtils.hashScaled(this.chapterId, this.bookId.hashCode() * 31, 31);
            Integer genreValue = this.genre;
            return ((((hashScaled + (genreValue == null ? 0 : genreValue.hashCode())) * 31) + this.toneId) * 31) + (this.isTipUrl ? 1 : 0);
        }

        @Override
        public String toString() {
            return AppUtils.appendBoolAndFinish(AppUtils.builderOf("AudioPlayInfo(bookId=").append(this.bookId).append(", chapterId=").append(this.chapterId)
                    .append(", genre=").append(this.genre).append(", toneId=").append(this.toneId).append(", isTipUrl="), this.isTipUrl, ')');
        }
    }

    void onPlayStart();

    void onPlayInfoChanged(AudioPlayInfo audioPlayInfo);

    void onChapterChanged(String bookId, int index);

    void onPlayPause();

    /**
     * Receives the position and duration both from direct calls and from the five-argument
     * overload below.
     */
    void onProgressChanged(int progress, int duration);

    /** The dispatcher's progress call with the book and chapter: the position and duration go on. */
    default void onProgressChanged(String bookId, String chapterId, int playableDuration, int progress, int duration) {
        onProgressChanged(progress, duration);
    }

    void onPlayComplete();

    void onPlayStop();

    void onLoading();

    void onChapterInfoLoaded(String bookId, String chapterId, int index, int position, int duration);

    void onError(int errorCode, String errorMessage);

    void onPrepared();

    void onReleased();

    void onChapterStart(String bookId, String chapterId);

    void onListenTimeReport(String bookId, String chapterId, String itemName, long duration);

    void onPlayStateChanged(int state);

    /** Told when a play address (its info) arrives; a no-op unless a listener overrides it. */
    default void onPlayAddressResponse(AudioPlayInfo audioPlayInfo) {}

    /** Told when the global player exits; a no-op unless a listener overrides it. */
    default void onExit() {}

    /* The player's event names, as the audio event dispatcher passes them on. */
    default void onCacheHit(String listId, String itemId, String taskKey, long hitSize) {}

    default void onPlayUrlChanged(String listId, String itemId) {}

    default void onPlayItemChanged() {}

    default void onPlayParamChanged() {}

    /**
     * Finishing is reported as a release, not as completion; completion arrives through
     * onPlayCompleted.
     */
    default void onPlayFinished() {
        onReleased();
    }

    /**
     * These two forward to the abstract completion and stop callbacks under the dispatcher's
     * names.
     */
    default void onPlayCompleted() {
        onPlayComplete();
    }

    default void onPlayStopped() {
        onPlayStop();
    }

    /**
     * Retries, video size changes and bitrate changes are ignored unless a listener overrides
     * them.
     */
    default void onPlayRetry() {}

    default void onVideoSizeChanged(int width, int height) {}

    default void onBitrateChanged(int state) {}
}
