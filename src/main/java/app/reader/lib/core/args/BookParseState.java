package app.reader.lib.core.args;

/**
 * The state of parsing a book: still loading, done with success, or failed with an error.
 */
public final class BookParseState {
    public final boolean loading;
    public final boolean success;
    public final Throwable throwable;

    public BookParseState(boolean loading, boolean success, Throwable throwable) {
        this.loading = loading;
        this.success = success;
        this.throwable = throwable;
    }

    /**
     * Bit 4 of mask leaves throwable out (null).
     */
    public BookParseState(boolean loading, boolean success, Throwable throwable, int mask) {
        this(loading, success, (mask & 4) != 0 ? null : throwable);
    }

    @Override
    public String toString() {
        return "BookParseState(loading=" + loading + ", success=" + success + ", throwable=" + throwable + ")";
    }
}
