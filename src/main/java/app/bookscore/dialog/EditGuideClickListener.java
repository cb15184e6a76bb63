/*
 * No-argument Kotlin function used as the throttled confirm handler of ProfileEditGuideDialog. It
 * calls the listener's onConfirm, reports a popup_click event marked edit with the book and group
 * ids, and then dismisses the dialog.
 */
package app.bookscore.dialog;

import analytics.event.Params;

import app.report2.ReportManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditGuideClickListener extends Lambda implements Function0 {
    public final ProfileEditGuideDialog dialog;

    public EditGuideClickListener(ProfileEditGuideDialog dialog) {
        // Arity 0 matches Function0.
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        ProfileEditGuideDialog.Listener listener = dialog.listener;
        if (listener != null) {
            listener.onConfirm();
        }
        long bookId = dialog.bookId;
        long groupId = dialog.groupId;
        Params params = new Params();
        params.put("popup_type", "profile_edit_guide");
        params.put("book_id", bookId);
        params.put("group_id", groupId);
        params.put("clicked_content", "edit");
        ReportManager.onReportV2("popup_click", params);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
