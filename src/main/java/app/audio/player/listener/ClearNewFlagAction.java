/*
 * A no-argument Kotlin lambda that marks the fragment's book as seen for the current user. It
 * copies the book's serialCount into lastSerialCount, stores the row again, and then posts a
 * BookState event with false for that book id.
 */
package app.audio.player.listener;

import app.book.db.Book;
import reader.event.BookState;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;

import app.account.AccountManager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearNewFlagAction extends Lambda implements Function0 {

  public final AudioPlayFragment fragment;

  public ClearNewFlagAction(AudioPlayFragment audioPlayFragment) {
    super(0);
    this.fragment = audioPlayFragment;
  }

  @Override
  public Object invoke() {
    AccountManager2 accountManager2 = AccountManager2.INSTANCE;
    String userId = AccountManager2.getInstance().getUserIdString();
    DBManager.Companion dbManager = DBManager.Companion;
    Book book = dbManager.queryBook(userId, this.fragment.bookId);
    // If the user has no stored row for this book, the database is left untouched, but the
    // BookState event is still posted.
    if (book != null) {
      book.lastSerialCount = book.serialCount;
      dbManager.insertBooks(userId, book);
    }
    BusProvider.post(new BookState(this.fragment.bookId, false));
    return Unit.INSTANCE;
  }
}
