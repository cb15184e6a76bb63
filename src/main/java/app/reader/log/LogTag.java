package app.reader.log;

/** The tags of the reader's log lines. */
public final class LogTag {
    private LogTag() {
    }

    /** Prefixes the tag, so "epub" becomes "ReaderLog-epub". */
    public static String of(String tag) {
        return "ReaderLog-" + tag;
    }
}
