/*
 * Maps any upstream value to an empty Completable after adding the book to the current user's
 * bookshelf as a READ history draft.
 */
package comic.download.action;

import app.account.AccountManager2;

import app.book.history.draft.BookHistoryDraft;

import app.book.model.BookKind;

import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;

import app.settings.ssconfig.AppUtilsKt;

import io.reactivex.functions.Function;

/**
 * 将书籍加入书架
 *
 * @param <T> 输入的布尔值
 */
public final class StartDownloadAction<T, R> implements Function {
  public final String bookId;

  @Override
  public Object apply(Object obj) {
    BookHistoryDraft temBook = new BookHistoryDraft(bookId, BookKind.READ);
    // blockingAwait makes apply block its thread until the add finishes, and it rethrows the add's
    // error. Because of this, a failure surfaces here rather than in the returned Completable.
    BookShelfManager.getInstance().addBookShelf(AccountManager2.getInstance().getUserIdString(), AppUtilsKt.singletonListOf(temBook)).blockingAwait();
    return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
  }

  public StartDownloadAction(String str) {
    this.bookId = str;
  }
}
