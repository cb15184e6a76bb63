/*
 * No-argument Kotlin function used as the throttled cancel handler of ProfileEditGuideDialog. It
 * notifies the dialog's listener, reports a popup_click event marked close with the dialog's book
 * and group ids, and then dismisses the dialog.
 */
package app.bookscore.dialog;

import analytics.event.Params;

import app.report2.ReportManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseGuideClickListener extends Lambda implements Function0 {
    public final ProfileEditGuideDialog dialog;

    public CloseGuideClickListener(ProfileEditGuideDialog dialog) {
        // Arity 0 matches Function0, the no-argument function type this class implements.
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        ProfileEditGuideDialog.Listener listener = this.dialog.listener;
        if (listener != null) {
            listener.onCancel();
        }

        long bookId = this.dialog.bookId;
        long groupId = this.dialog.groupId;
        Params params = new Params();
        params.put("popup_type", "profile_edit_guide");
        params.put("book_id", bookId);
        params.put("group_id", groupId);
        params.put("clicked_content", "close");
        ReportManager.onReportV2("popup_click", params);
        this.dialog.dismiss();
        // Unit.INSTANCE is the Kotlin no-value result that a Function0 caller receives.
        return Unit.INSTANCE;
    }
}
