/*
 * Forwards a click on the book description to the page's static showMenuDialog, after the click
 * agent records the click; the page is fixed at construction.
 */
package book.detail.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.detail.fragment.BookDescriptionPage;

public final class BookDescriptionClickListener implements View.OnClickListener {
    public final BookDescriptionPage page;

    public BookDescriptionClickListener(BookDescriptionPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        BookDescriptionPage.showMenuDialog(page);
    }
}
