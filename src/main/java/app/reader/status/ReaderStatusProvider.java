package app.reader.status;

/**
 * Exposes the page index, an auto-turn toggle and a refresh.
 */
public interface ReaderStatusProvider {
    int getPageIndex();

    boolean setAutoTurn(boolean enable);

    void refresh();

    /** The reader type the book opens with: getPageIndex, as the catalog provider asks for it. */
    default int getInitReaderType() {
        return getPageIndex();
    }
}
