/*
 * Turns a library tab type into the comma-separated BookType values used for that tab. Tab 1 gets
 * all three types, tab 3 short plays only, tab 4 reading books only, and any other value,
 * including 2, gets reading and listening books.
 */
package app.activity;

import com.fenrivel.novel.rpc.model.BookType;

public final class BookTypeUtils {

    public static final String getBookTypes(int libraryTabType) {
        String bookTypes;
        switch (libraryTabType) {
            case 1:
                bookTypes = BookType.READ_BOOK.getValue() + "," + BookType.LISTEN_BOOK.getValue() + "," + BookType.SHORT_PLAY.getValue();
                break;
            case 3:
                bookTypes = String.valueOf(BookType.SHORT_PLAY.getValue());
                break;
            case 4:
                bookTypes = String.valueOf(BookType.READ_BOOK.getValue());
                break;
            default:
                bookTypes = BookType.READ_BOOK.getValue() + "," + BookType.LISTEN_BOOK.getValue();
        }

        return bookTypes;
    }
}
