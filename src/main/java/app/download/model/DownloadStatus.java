package app.download.model;

/**
 * The download state of a book or chapter as stored in the download tables: not started,
 * downloading (the button shows the waiting animation), some chapters downloaded or paused (the
 * button shows the progress ring), complete.
 */
public enum DownloadStatus {
    NOT_STARTED(0),
    DOWNLOADING(1),
    CHAPTER_DOWNLOADED(2),
    PAUSE(3),
    COMPLETE(200);

    public static final Companion Companion = new Companion();

    private final int value;

    DownloadStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * A book counts as downloaded once all or some of its chapters are stored.
     */
    public static boolean isDownloaded(int status) {
        return status == COMPLETE.value || status == CHAPTER_DOWNLOADED.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean isDownloaded(int status) {
            return DownloadStatus.isDownloaded(status);
        }
    }
}
