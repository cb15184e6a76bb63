/*
 * Error handler that reports the Throwable under the key error_bookshelf, then recovers with a
 * Pair of the list given at construction and true, so the stream goes on with that list.
 */
package b.t.b.b0.g.j.bookshelfsync;

import app.bookshelf.list.LibraryReporter;
import bookshelf.model.BookShelfModel;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.Pair;

public final class ReportErrorFallback<T, R> implements Function {
   public final List<BookShelfModel> books;

   public ReportErrorFallback(List<BookShelfModel> books) {
      this.books = books;
   }

   @Override
   public Object apply(Object value) {
      Throwable error = (Throwable)value;
      LibraryReporter.instance.reportError("error_bookshelf", error);
      return new Pair<>(this.books, true);
   }
}
