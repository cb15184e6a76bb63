/*
 * Takes a synced book list and passes it to the bookshelf manager singleton to update the shelf.
 */
package app.account;

import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ShelfSyncConsumer<T> implements Consumer {
  public static final ShelfSyncConsumer INSTANCE = new ShelfSyncConsumer();

  @Override
  public void accept(Object value) {
    List it = (List) value;
    BookShelfManager manager = BookShelfManager.getInstance();
    // A null list throws here, after the manager is fetched but before updateBookshelf runs.
    Intrinsics.checkNotNullExpressionValue(it, "it");
    manager.updateBookshelf(it);
  }
}
