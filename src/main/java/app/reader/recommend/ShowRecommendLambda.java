/*
 * A zero-argument Kotlin function that binds the owner's book-end layout with an empty
 * recommendation list and returns Unit. This is the same bind the error consumer makes.
 */
package app.reader.recommend;

import app.book.db.Book;
import app.book.history.draft.BookKey;
import app.book.model.BookKind;

import com.fenrivel.novel.feature.bookreader.recommend.ReaderBookEndRecommendLayout;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowRecommendLambda extends Lambda implements Function0 {

  public final BookEndRecommendBlock owner;

  public ShowRecommendLambda(BookEndRecommendBlock bookEndRecommendBlock) {
    // An arity of 0 matches Function0.
    super(0);
    this.owner = bookEndRecommendBlock;
  }

  @Override
  public Object invoke() {
    ReaderBookEndRecommendLayout readerBookEndRecommendLayout = this.owner.layout;
    // Skipped when the owner has no layout.
    if (readerBookEndRecommendLayout != null) {
      readerBookEndRecommendLayout.bindBookEnd(new BookKey(this.owner.bookId, BookKind.READ), EmptyList.INSTANCE, Book.fromApiInfo(this.owner.bookInfo));
    }
    return Unit.INSTANCE;
  }
}
