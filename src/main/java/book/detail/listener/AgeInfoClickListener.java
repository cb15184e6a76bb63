/*
 * Reports a tap on the age-info element of a book description page. The page's tracker receives
 * one book-open event tagged "age_info" with the book's genre, and the click has no other effect
 * here.
 */
package book.detail.listener;

import android.content.Intent;
import android.view.View;

import app.detail.contract.BookEventReporter;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

/**
 * 图书描述页年龄信息的点击监听器，负责上报点击埋点。
 */
public final class AgeInfoClickListener implements View.OnClickListener {
    public final BookDescriptionPage page;
    public final ApiBookInfo bookInfo;

    public AgeInfoClickListener(BookDescriptionPage page, ApiBookInfo info) {
        this.page = page;
        bookInfo = info;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        // 上报年龄信息点击
        BookEventReporter eventReporter = page.tracker;
        // Without a tracker the click reaches only ClickAgent, and no event is sent.
        if (eventReporter != null) {
            String bookId = page.bookId;
            boolean hasRelated = page.hasOtherBooks();
            String location = "age_info";
            String category = bookInfo.genre;
            // A page without an activity still sends the event, with a null intent.
            Intent intent = page.activity != null ? page.activity.getIntent() : null;
            eventReporter.reportBookOpen(bookId, hasRelated, location,
                    null, category, null, intent, null);
        }
    }
}
