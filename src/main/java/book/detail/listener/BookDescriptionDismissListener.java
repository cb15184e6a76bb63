/*
 * When the page's dialog closes, copies the position chosen in it back to the page, and refreshes
 * the chapter count only when the position really changed.
 */
package book.detail.listener;

import android.content.DialogInterface;

import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;

/**
 * 图书描述页对话框的关闭监听器。
 *
 * <p>对话框关闭时，将对话框中选中的位置同步到页面。
 */
public final class BookDescriptionDismissListener implements DialogInterface.OnDismissListener {
    public final BookDescriptionPage page;

    public BookDescriptionDismissListener(BookDescriptionPage page) {
        this.page = page;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // 对话框中选中的位置，对话框不存在时为 -1
        int lastPosition = page.dialog != null ? page.dialog.selectedPosition : -1;
        // 仅当位置有效且与当前页记录不同，才执行刷新
        if (lastPosition != -1 && page.serialCount != lastPosition) {
            // Example: with serialCount 3 and a selection of 5, serialCount becomes 5 and
            // updateChapterCount(5) runs; a selection of 3 changes nothing.
            page.serialCount = lastPosition;
            page.updateChapterCount(lastPosition);
        }
    }
}
