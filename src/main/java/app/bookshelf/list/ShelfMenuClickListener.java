/*
 * Click listener for a menu action item. After logging the click, it runs the item's action on the
 * fragment, then shows a dialog built from the item's title, subtitle and icon.
 */
package app.bookshelf.list;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.library.bookshelf.BookShelfListFragment;

public final class ShelfMenuClickListener implements View.OnClickListener {
  public final BookShelfListFragment.ActionItem item;
  public final BookShelfListFragment fragment;

  @Override
  public final void onClick(View view) {
      ClickAgent.onClick(view);
      BookShelfListFragment target = this.fragment;
      BookShelfListFragment.ActionItem actionItem = this.item;

      BookShelfListFragment.handleAction(target, actionItem.action);
      target = this.fragment;
      actionItem = this.item;

      // The dialog is shown only after handleAction has returned.
      BookShelfListFragment.showItemDialog(target, actionItem.title, actionItem.subtitle, actionItem.iconRes);
  }

    public ShelfMenuClickListener(BookShelfListFragment fragment, BookShelfListFragment.ActionItem item) {
        this.item = item;
        this.fragment = fragment;
    }
}
