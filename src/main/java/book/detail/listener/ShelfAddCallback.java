/*
 * Handles a bookshelf check for a page position. If the book is off the shelf, the fragment
 * refreshes that position's shelf state. If it is on the shelf, a cancel-add toast appears only
 * when the result is for the position this callback was made for.
 */
package book.detail.listener;

import app.image.ToastUtils;
import app.detail.presenter.BookDetailPresenter;
import com.fenrivel.novel.pages.detail.fragment.BookDetailFragment;
import ebooks.reader.mytopia.R;

/**
 * 书架状态结果回调
 * 不在书架时刷新对应位置的书架状态；否则若是当前位置，弹出取消加入书架的 toast。
 */
public final class ShelfAddCallback implements BookDetailPresenter.BookshelfResultCallback {
    public final BookDetailFragment fragment;
    public final int position;

    public ShelfAddCallback(BookDetailFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onResult(int position, boolean isOnBookshelf) {
        if (!isOnBookshelf) {
            fragment.updateShelfState(position);
        } else {
            // The parameter shadows the field, so this.position is the position captured at
            // construction.
            if (this.position == position) {
                ToastUtils.showResToast(R.string.common_cancel_add_bookshelf_toast);
            }
        }
    }
}
