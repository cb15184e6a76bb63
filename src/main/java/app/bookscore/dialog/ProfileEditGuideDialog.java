/*
 * Bottom-sheet dialog, queued through QueueDialog, that invites the user to edit their profile.
 * The constructor inflates the layout, picks a title from which of email and phone the account has
 * bound, and wires throttled confirm and cancel handlers that notify the listener, report
 * popup_click and dismiss. realShow styles the window as a dimmed, full-width bottom panel,
 * reports popup_show with the book and group ids, and then lets QueueDialog display it.
 */
package app.bookscore.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import analytics.event.Params;

import app.account.AccountManager2;
import app.common.ui.dialog.QueueDialog;
import app.player.callback.AppUtils;
import app.report2.ReportManager;

import ebooks.reader.mytopia.R;

public final class ProfileEditGuideDialog extends QueueDialog {

    /**
     * The book and group ids are used only as parameters of the show and click events.
     */
    public final long bookId;

    public final long groupId;

    /**
     * Not set by the constructor. Both click handlers skip it when it is null.
     */
    public Listener listener;

    public TextView titleView;

    public TextView confirmView;

    public TextView cancelView;

    public ProfileEditGuideDialog(Context context, long bookId, long groupId) {
        super(context, R.style.CommonDialog);

        this.bookId = bookId;
        this.groupId = groupId;

        // The content view must be set before the findViewById calls, because a dialog without
        // content finds nothing and returns null.
        setContentView(ebooks.reader.mytopia.social.R.layout.layout_avatar_guide_dialog);
        titleView = this.findViewById(ebooks.reader.mytopia.social.R.id.tv_title);
        confirmView = this.findViewById(ebooks.reader.mytopia.social.R.id.tv_confirm);
        cancelView = this.findViewById(ebooks.reader.mytopia.social.R.id.tv_cancel);
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        AccountManager2 accountManager = AccountManager2.getInstance();

        // Both bindings are checked first, since that case would also pass each single check. With
        // neither bound, the title keeps the text from the layout.
        if (accountManager.isEmailBound() && accountManager.isPhoneBound()) {
            TextView textView = titleView;
            if (textView != null) {
                textView.setText(getContext().getString(R.string.reader_comment_change_profile_popup3));
            }
        } else if (accountManager.isEmailBound()) {
            TextView textView = titleView;
            if (textView != null) {
                textView.setText(getContext().getString(R.string.reader_comment_change_profile_popup2));
            }
        } else if (accountManager.isPhoneBound()) {
            TextView textView = titleView;
            if (textView != null) {
                textView.setText(getContext().getString(R.string.reader_comment_change_profile_popup1));
            }
        }

        TextView textView = confirmView;
        if (textView != null) {
            AppUtils.setThrottledClickListener(textView, new EditGuideClickListener(this));

        }

        TextView textView2 = this.cancelView;
        if (textView2 != null) {
            AppUtils.setThrottledClickListener(textView2, new CloseGuideClickListener(this));
        }
    }

    @Override
    public void realShow() {
        Window window = this.getWindow();
        // Without a window nothing is styled, reported or shown, because super.realShow is skipped
        // as well.
        if (window == null) {
            return;
        }

        // Full-width panel anchored to the bottom of the screen.
        WindowManager.LayoutParams lp = window.getAttributes();

        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        lp.width = -1;
        lp.height = -2;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.picker_view_slide_anim);
        window.setDimAmount(0.5F);
        // An outside touch cancels the dialog without going through the close handler, so it
        // reports no close event and makes no onCancel call.
        this.setCanceledOnTouchOutside(true);
        long bookId = this.bookId;
        long groupId = this.groupId;
        Params params = new Params();
        params.put("popup_type", "profile_edit_guide");
        params.put("book_id", bookId);
        params.put("group_id", groupId);
        ReportManager.onReportV2("popup_show", params);
        // The show event is reported before QueueDialog displays the dialog.
        super.realShow();
    }

    public interface Listener {

        void onConfirm();

        void onCancel();

    }


}
