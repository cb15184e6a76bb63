package app.reader.stats;

/**
 * The reader's entry statistics; the logic controller touches the shared instance when a reader
 * is created.
 */
public final class ReaderEntryStats {
    public static final ReaderEntryStats instance = new ReaderEntryStats();

    private ReaderEntryStats() {
    }
}
