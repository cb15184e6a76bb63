/*
 * Receives the fetched recommendation list for a finished book and logs it. It then binds the list
 * into the owner's book-end layout, along with a READ key for the owner's book and a Book built
 * from the owner's API info.
 */
package app.reader.recommend;

import app.book.db.Book;
import app.book.history.draft.BookKey;
import app.book.model.BookKind;
import app.image.AppLog2;

import com.fenrivel.novel.feature.bookreader.recommend.ReaderBookEndRecommendLayout;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class BookEndRecommendConsumer<T> implements Consumer {

  public final BookEndRecommendBlock owner;

  @Override
  public void accept(Object obj) {
    List list = (List) obj;
    AppLog2.infoLogAlt("BookEndRecommendLine", "receive, data = %s", list);
    ReaderBookEndRecommendLayout readerBookEndRecommendLayout = this.owner.layout;
    // If there is no layout, the list is dropped and nothing is kept for a later bind.
    if (readerBookEndRecommendLayout != null) {
      BookKey bookKey = new BookKey(this.owner.bookId, BookKind.READ);
      // Throws if the emitted list is null, before anything is bound.
      Intrinsics.checkNotNullExpressionValue(list, "it");
      readerBookEndRecommendLayout.bindBookEnd(bookKey, list, Book.fromApiInfo(this.owner.bookInfo));
    }
  }

  public BookEndRecommendConsumer(BookEndRecommendBlock bookEndRecommendBlock) {
    this.owner = bookEndRecommendBlock;
  }
}
