/*
 * App-side book kinds, each holding the integer code of an RPC BookType, with lookups from an int
 * or from its string form.
 */
package app.book.model;

import com.fenrivel.novel.rpc.model.BookType;

import java.util.Objects;

public enum BookKind {
    READ(BookType.READ_BOOK.getValue()),
    LISTEN(BookType.LISTEN_BOOK.getValue()),
    SERIES(BookType.SHORT_PLAY.getValue());

    private final int value;

    BookKind(int newValue) {
        this.value = newValue;
    }

    /**
     * Any code other than the listen or short-play code, including unknown ones, maps to READ.
     */
    public static BookKind findByValue(int value) {
        if (value == BookType.LISTEN_BOOK.getValue()) {
            return LISTEN;
        }
        if (value == BookType.SHORT_PLAY.getValue()) {
            return SERIES;
        }
        return READ;
    }

    public static BookKind findByValueString(String value) {
        // Matches the exact decimal text, so null or padded strings fall back to READ.
        if (Objects.equals(value, String.valueOf(BookType.LISTEN_BOOK.getValue()))) {
            return LISTEN;
        }
        return Objects.equals(value, String.valueOf(BookType.SHORT_PLAY.getValue()))
                ? SERIES : READ;
    }

    public BookType getRpcBookType() {
        return BookType.findByValue(this.value);
    }

    public int getValue() {
        return this.value;
    }
}
