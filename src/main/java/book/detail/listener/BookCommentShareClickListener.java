/*
 * Handles a tap on a comment entry of the book description page. It first sends a "book_comment"
 * book-open event carrying the book id, whether other books exist, the genre and the activity
 * intent. It then hands the page's activity, book id, cover thumbnail, source type and tracking
 * params to the ISocial comment config.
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
 * 图书简介页评论入口的点击监听器
 * 核心行为：
 * 1. 上报评论入口点击埋点；
 * 2. 通过 {@link ISocial} 处理评论入口。
 */
public final class BookCommentShareClickListener implements View.OnClickListener {
    public final BookDescriptionPage page;
    public final BookDetailData bookData;

    public BookCommentShareClickListener(BookDescriptionPage page, BookDetailData bookData) {
        this.page = page;
        this.bookData = bookData;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);

        // 1. 埋点上报
        BookEventReporter eventReporter = page.tracker;
        // Without a tracker the event is dropped, but the social hand-off below still happens.
        if (eventReporter != null) {
            String bookId = page.bookId;
            boolean hasResult = page.hasOtherBooks();
            String eventAction = "book_comment";
            // extParams：图书 genre
            String extParams = bookData.bookInfo.genre;
            // A null activity gives a null intent instead of skipping the report.
            Intent intent = page.activity != null ? page.activity.getIntent() : null;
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
