package app.settings.ssconfig;

import kotlin.text.StringsKt;

/**
 * Reads a book's genre field (a number sent as text).
 */
public final class GenreParser {
    private GenreParser() {
    }

    /** The genre as a number, or null when the text holds none. */
    public static Integer parseGenre(String genre) {
        return StringsKt.toIntOrNull(genre);
    }
}
