/*
 * Click listener that logs the click through ClickAgent, then passes the fragment a one-element
 * list holding the bound item's book key.
 */
package app.bookshelf.list;

import android.view.View;

import app.book.history.draft.BookKey;
import app.settings.ssconfig.AppUtilsKt;

import bookshelf.model.BookShelfModel;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.library.bookshelf.BookShelfListFragment;

public final class ShelfItemClickListener implements View.OnClickListener {
  public final BookShelfListFragment fragment;
  public final BookShelfModel item;

  @Override
  public final void onClick(View view) {
    ClickAgent.onClick(view);
    // The key is built from bookId and bookType, read at click time.
    BookShelfListFragment.handleAction(this.fragment, AppUtilsKt.singletonListOf(new BookKey(this.item.bookId, this.item.bookType)));
  }

    public ShelfItemClickListener(BookShelfListFragment fragment, BookShelfModel item) {
        this.item = item;
        this.fragment = fragment;
    }
}
