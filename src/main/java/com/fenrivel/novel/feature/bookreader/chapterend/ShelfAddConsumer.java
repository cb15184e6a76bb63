/*
 * Handles a throttled click on a recommendation's shelf icon. If the icon is already selected
 * (ShelfStateConsumer sets this from the shelf query), it only shows a toast. Otherwise it marks
 * the icon selected, tags it with the book id, and asks BookShelfManager to add a single READ
 * draft for the current user. The result is delivered on the main thread to
 * AddBookshelfActionV395, or on error to AddBookshelfErrorConsumerV395 together with the icon and
 * item.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import android.widget.ImageView;

import app.account.AccountManager;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookKind;
import app.book.model.ItemDataModel;
import app.image.ToastUtils;
import app.reader.chapterend2.AddBookshelfActionV395;
import app.reader.chapterend2.AddBookshelfErrorConsumerV395;
import app.settings.ssconfig.AppUtilsKt;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

/**
 * 加入书架
 *
 * 点击 —> 检查是否已经加入书架 ->
 *         (加入)    -》 toast "已经加入书架"
 *         (未加入) -》 接口 执行加入书架操作
 */
public final class ShelfAddConsumer<T> implements Consumer<Object> {
  
  public final ImageView capturedView;
  public final ChapterEndRecommendLayoutV395.ChapterEndRecommendAdapter capturedAdapter;
  public final ItemDataModel capturedItem;
  
  @Override
  public final void accept(Object value) {
    ImageView bookShelfIcon = this.capturedView;
    if (bookShelfIcon != null && bookShelfIcon.isSelected()) {
      // 已经加入!
      ToastUtils.showResToast(R.string.library_btn_addedstatus_toast);
    } else {
      ChapterEndRecommendLayoutV395.ChapterEndRecommendAdapter adapter = this.capturedAdapter;
      ItemDataModel item = this.capturedItem;
      ImageView icon = this.capturedView;
      if (icon != null) {
        // The icon is selected before the request returns, so a second click while it is pending
        // shows the toast instead of sending another add.
        icon.setSelected(true);
      }
      if (icon != null) {
        // This tag uses the view's unkeyed slot, separate from the keyed tag that holds the
        // shelf-state subscription.
        icon.setTag(item.bookId);
      }
      // 调用api加入书架
      BookShelfManager.getInstance()
        .addBookShelf2(AccountManager.getInstance().getUserIdString(),
          AppUtilsKt.singletonListOf(new BookHistoryDraft(item.bookId, BookKind.READ)))
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new AddBookshelfActionV395(adapter.outerLayout(), item), new AddBookshelfErrorConsumerV395<>(icon,
          item));
    }
  }
  
  public ShelfAddConsumer(ImageView bookShelfIcon, ChapterEndRecommendLayoutV395.ChapterEndRecommendAdapter
    adapter, ItemDataModel item) {
    this.capturedView = bookShelfIcon;
    this.capturedAdapter = adapter;
    this.capturedItem = item;
  }
}
