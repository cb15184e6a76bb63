/*
 * Handles a failed recommendation fetch by logging the error. It still binds the book-end layout,
 * using an empty list, so the book's end is shown without recommendations.
 */
package app.reader.recommend;

import app.book.db.Book;
import app.book.history.draft.BookKey;
import app.book.model.BookKind;
import app.image.AppLog2;

import com.fenrivel.novel.feature.bookreader.recommend.ReaderBookEndRecommendLayout;

import io.reactivex.functions.Consumer;
import kotlin.collections.EmptyList;

public final class BookEndRecommendErrorConsumer<T> implements Consumer {

  public final BookEndRecommendBlock owner;

  @Override
  public void accept(Object obj) {
    Throwable th = (Throwable) obj;
    AppLog2.i("BookEndRecommendLine", "onerror:".concat(String.valueOf(th)));
    ReaderBookEndRecommendLayout readerBookEndRecommendLayout = this.owner.layout;
    // If there is no layout, the error is only logged.
    if (readerBookEndRecommendLayout != null) {
      readerBookEndRecommendLayout.bindBookEnd(new BookKey(this.owner.bookId, BookKind.READ), EmptyList.INSTANCE, Book.fromApiInfo(this.owner.bookInfo));
    }
  }

  public BookEndRecommendErrorConsumer(BookEndRecommendBlock bookEndRecommendBlock) {
    this.owner = bookEndRecommendBlock;
  }
}
