/*
 * Cancel button of the notification guide dialog; it records the instrumented click and reports
 * the remind click as declined (false) for the book. Closing the dialog is left to the builder's
 * dismiss-on-click setting.
 */
package app.reader.bookend;

import android.view.View;

import app.book.db.Book;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

public final class PushGuideCancelListener implements View.OnClickListener {
    public final AbsBookEndRecommendLayout layout;
    public final Book bookInfo;

    public PushGuideCancelListener(AbsBookEndRecommendLayout layout, Book bookInfo) {
        this.layout = layout;
        this.bookInfo = bookInfo;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        this.layout.reportRemindClick(false, this.bookInfo);
    }
}
