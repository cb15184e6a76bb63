/*
 * Confirm button of the notification guide dialog: it opens the system notification settings
 * through the activity found from the layout's context, then reports the remind click as accepted
 * (true).
 */
package app.reader.bookend;

import android.app.Activity;
import android.view.View;

import app.book.db.Book;
import app.settings.ssconfig.AppUtilsKt;
import app.share.util.ShareUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

public final class PushGuideConfirmListener implements View.OnClickListener {
    public final AbsBookEndRecommendLayout layout;
    public final Book bookInfo;

    public PushGuideConfirmListener(AbsBookEndRecommendLayout layout, Book bookInfo) {
        this.layout = layout;
        this.bookInfo = bookInfo;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);

        final Activity activity = ShareUtils.findActivity(this.layout.getContext());
        // Settings open only when the found activity is an AbsActivity; otherwise nothing opens,
        // but the click is still reported.
        if (activity instanceof AbsActivity) {
            AppUtilsKt.openNotificationSettings((AbsActivity) activity, null, null);
        }

        this.layout.reportRemindClick(true, this.bookInfo);
    }
}
