/*
 * Long-click handler for a bookshelf row that forwards the view, position and item captured at
 * bind time to the holder's ItemActionListener.
 */
package b.t.b.b0.g.j.bookshelfui;

import android.view.View;

import bookshelf.model.BookShelfItem;
import com.fenrivel.novel.pages.library.bookshelf.headershow.BaseHeaderShowAdapter;
import com.fenrivel.novel.pages.library.bookshelf.ui.BaseBookshelfViewHolder;

public final class BookshelfLongClickListener implements View.OnLongClickListener {
   public final BaseBookshelfViewHolder holder;
   public final int position;
   public final BookShelfItem item;

   public BookshelfLongClickListener(BaseBookshelfViewHolder holder, int position, BookShelfItem item) {
      this.holder = holder;
      this.position = position;
      this.item = item;
   }

   @Override
   public final boolean onLongClick(View view) {
      BaseBookshelfViewHolder holder = this.holder;
      int position = this.position;
      BookShelfItem item = this.item;
      // The listener is read at click time, so one set after binding still gets the event.
      BaseHeaderShowAdapter.ItemActionListener listener = holder.listener;
      boolean handled;
      // Returns true only when a listener exists, which consumes the long click; otherwise false
      // leaves the event unconsumed.
      if (listener != null) {
         listener.onItemLongClick(view, position, position, item);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
