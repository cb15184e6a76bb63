/*
 * Sends a "likes_cell" book-open event to the page tracker when the likes entry on a book
 * description page is tapped; the click has no other effect here.
 */
package book.detail.listener;

import android.content.Intent;
import android.view.View;

import app.bookdetail.data.BookDetailData;
import app.detail.contract.BookEventReporter;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;

/**
 * 图书描述页点赞入口的点击监听器，负责上报点击埋点。
 */
public final class LikesClickListener implements View.OnClickListener {
    public final BookDescriptionPage page;
    public final BookDetailData bookData;

    public LikesClickListener(BookDescriptionPage page, BookDetailData bookData) {
        this.page = page;
        this.bookData = bookData;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        /* 埋点上报 */
        BookEventReporter eventReporter = this.page.tracker;
        // Without a tracker, only ClickAgent sees the click and nothing is reported.
        if (eventReporter != null) {
            String bookId = this.page.bookId;
            boolean otherBooks = this.page.hasOtherBooks();
            String eventAction = "likes_cell";
            // The genre is read from the book data given at construction, not from the page.
            String extParams = bookData.bookInfo.genre;
            // A page with no activity still reports, passing a null intent in place of the page
            // Intent.
            Intent intent = this.page.activity != null ? this.page.activity.getIntent() : null;
            eventReporter.reportBookOpen(
                    bookId,                      // 当前图书 ID
                    otherBooks,
                    eventAction,                 // 事件动作
                    null,
                    extParams,                   // 图书 genre
                    null,
                    intent,                      // 当前页 Intent
                    null);
        }
    }
}
