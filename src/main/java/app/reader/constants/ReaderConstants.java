package app.reader.constants;

/**
 * These are mutable statics, not constants; an assignment affects every reader of them.
 */
public final class ReaderConstants {
    public static String EMPTY_LABEL = "";
    public static String EMPTY_VALUE = "";
}
