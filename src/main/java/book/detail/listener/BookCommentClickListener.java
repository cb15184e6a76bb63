/*
 * Handles a tap on the comment entry of a book description page in two steps. First, a book-open
 * event tagged "book_comment" goes to the page tracker when one exists. Then the ISocial comment
 * config, obtained from ServiceLocator, receives the page's activity, book id, thumbnail, source
 * type and tracking params.
 */
package book.detail.listener;

import android.content.Intent;
import android.view.View;

import app.bookdetail.data.BookDetailData;
import app.detail.contract.BookEventReporter;
import app.widget.scheme.ServiceLocator;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;

/**
 * 图书简介页评论入口的点击监听器。
 *
 * <p>主要逻辑：
 * 1. 上报评论入口点击埋点；
 * 2. 通过 {@link ISocial} 处理评论入口。
 */
public final class BookCommentClickListener implements View.OnClickListener {
    public final BookDescriptionPage page;
    public final BookDetailData bookData;

    public BookCommentClickListener(BookDescriptionPage page, BookDetailData bookData) {
        this.page = page;
        this.bookData = bookData;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // 1. 用户行为上报
        BookEventReporter eventReporter = page.tracker;
        // Only the reporting step depends on the tracker; the social call below runs even when the
        // tracker is null.
        if (eventReporter != null) {
            String bookId = page.bookId;
            boolean hasResult = page.hasOtherBooks();
            String eventAction = "book_comment";
            String extParams = bookData.bookInfo.genre;
            // A missing activity gives a null intent instead of skipping the event.
            Intent intent = page.activity != null ? page.activity.getIntent() : null;
            // 上报图书评论点击事件
            eventReporter.reportBookOpen(bookId, hasResult, eventAction,
                    null, extParams, null, intent, null);
        }

        // 2. 交给社交模块处理
        ServiceLocator.obtain(ISocial.class).getCommentConfig().reportCommentExposure(
                page.activity,  // 当前 Activity
                page.bookId,    // 当前图书 ID
                null,
                bookData.bookInfo.thumbUrl,  // 当前图书缩略图
                null,
                "page",
                page.fromType,
                page.trackParams,
                10002);
    }
}
