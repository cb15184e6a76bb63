/*
 * Handles a comment-entry tap in two steps. It sends an optional "book_comment" book-open event,
 * then calls the ISocial comment config with the page's activity, book id, thumbnail, source type
 * and tracking params.
 */
package book.detail.listener;

import android.view.View;

import app.bookdetail.data.BookDetailData;
import app.detail.contract.BookEventReporter;
import app.widget.scheme.ServiceLocator;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;

/**
 * 评论入口的点击监听器
 *
 * <p>功能定位：
 * 1. 上报评论入口点击埋点；
 * 2. 通过 {@link ISocial} 处理评论入口。
 */
public final class BookCommentDirectShareListener implements View.OnClickListener {
    public final BookDescriptionPage page;
    public final BookDetailData bookData;

    public BookCommentDirectShareListener(BookDescriptionPage page, BookDetailData bookData) {
        this.page = page;
        this.bookData = bookData;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        
        // 1. 上报行为埋点
        BookEventReporter eventReporter = page.tracker;
        // The event is skipped when the page has no activity, so getIntent is only called on a
        // non-null activity; the sibling listeners instead report with a null intent.
        if (eventReporter != null && page.activity != null) {
            eventReporter.reportBookOpen(page.bookId, page.hasOtherBooks(), "book_comment",
                    null, bookData.bookInfo.genre, null, page.activity.getIntent(), null);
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
