package app.reader.constants;

/**
 * These are mutable statics, not constants; an assignment affects every reader of them.
 */
public final class ReaderConstants {
    public static String EMPTY_LABEL = "";
    public static String EMPTY_VALUE = "";

    /** Chapter ids with a meaning of their own. */
    public static final class Chapter {
        /** The id of the placeholder chapter the reader stands on before a real chapter is open. */
        public static final String DEFAULT = "default";
    }
}
