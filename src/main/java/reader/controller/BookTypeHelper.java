/*
 * Maps a book's stored text type, read from the local database for the signed-in user, to a
 * numeric code, and exposes a lazily created preferences handle.
 */
package reader.controller;

import app.account.AccountManager2;
import app.book.db.Book;
import app.book.model.BookFormat;
import app.settings.ssconfig.AppUtilsKt;
import com.fenrivel.novel.db.DBManager;
import kotlin.jvm.internal.Intrinsics;

public final class BookTypeHelper {

  public static final BookTypeHelper instance = null;

  /**
   * Built by ReaderConfigPrefsProvider on first access rather than when the class loads.
   */
  public static final kotlin.Lazy configPrefs$delegate = AppUtilsKt.lazyUnsafe(
      ReaderConfigPrefsProvider.instance);

  /** The same lazy preferences, under the name the reader service reads them by. */
  public static final kotlin.Lazy preferences = configPrefs$delegate;

  public static final int getBookType(String bookId) {
    Integer id;
    Intrinsics.checkNotNullParameter(bookId, "bookId");
    DBManager.Companion companion = DBManager.Companion;
    AccountManager2 instance = AccountManager2.INSTANCE;
    Book book = companion.queryBook(AccountManager2.getInstance().getUserIdString(), bookId);
    if (book != null) {
      id = book.novelTextType;
    } else {
      id = null;
    }
    // 3 for EPUB, 0 for normal text, -1 otherwise
    int type = 3;
    int formatValue = BookFormat.EPUB.getValue();
    // A book absent from the database leaves id null and yields -1. A stored value equal to the
    // NORMAL format skips the EPUB branch and yields 0.
    if (id == null || id != formatValue) {
      formatValue = BookFormat.NORMAL.getValue();
      type = -1;
      if (id != null && id == formatValue) {
        type = 0;
      }
    }
    return type;
  }
}
