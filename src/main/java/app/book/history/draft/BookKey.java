package app.book.history.draft;

import app.book.model.BookKind;

import com.fenrivel.novel.book.model.AddBookModel;
import com.fenrivel.novel.rpc.model.BookShelfIdentifyData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Identifies a book in the shelf and the reading history: its id and its kind. Two keys are equal
 * when both match.
 */
public class BookKey implements Serializable {
    public final String bookId;
    public final BookKind bookType;

    public BookKey(String bookId, BookKind bookType) {
        this.bookId = bookId;
        this.bookType = bookType;
    }

    /** A key whose kind is given as the decimal code of its BookType (READ for any other text). */
    public BookKey(String bookId, String bookType) {
        this(bookId, BookKind.findByValueString(bookType));
    }

    /** bookType under the name the history list reads it by. */
    public BookKind getBookKind() {
        return bookType;
    }

    /** The keys as the shelf requests name their books. */
    public static List<BookShelfIdentifyData> toIdentifyModels(List<? extends BookKey> keys) {
        List<BookShelfIdentifyData> result = new ArrayList<>();
        for (BookKey key : keys) {
            BookShelfIdentifyData data = new BookShelfIdentifyData();
            data.bookId = key.bookId;
            data.bookType = key.bookType == null ? null : key.bookType.getRpcBookType();
            result.add(data);
        }
        return result;
    }

    /** The books a shelf response names, each marked with the request's error code. */
    public static List<AddBookModel> fromIdentify(List<BookShelfIdentifyData> identifyData, int errorCode) {
        List<AddBookModel> result = new ArrayList<>();
        if (identifyData == null) {
            return result;
        }
        for (BookShelfIdentifyData data : identifyData) {
            AddBookModel model = new AddBookModel(data.bookId,
                    data.bookType == null ? BookKind.READ : BookKind.findByValue(data.bookType.getValue()));
            model.errorCode = errorCode;
            result.add(model);
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookKey)) {
            return false;
        }
        BookKey key = (BookKey) other;
        return Objects.equals(bookId, key.bookId) && bookType == key.bookType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(bookId, bookType);
    }

    @Override
    public String toString() {
        return "BookKey(bookId=" + bookId + ", bookType=" + bookType + ")";
    }
}
