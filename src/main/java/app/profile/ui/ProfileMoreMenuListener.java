/*
 * Handles picks from the profile page's overflow popup. Each pick first sends a
 * "click_profile_page" analytics event built from the fragment's view model. It then either opens
 * the block dialog or builds a user-report dialog. The report dialog is kept on the fragment so
 * ReportDialogListener can clear it after submission. Any other position does nothing, and the
 * popup stays open.
 */
package app.profile.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.report2.ReportManager;
import analytics.event.Params;
import feature.mine.report.dialogs.ReportMenuPopup;
import feature.mine.report.dialogs.ShowDialogRunnable;

import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;
import com.fenrivel.novel.feature.mine.profile.customview.FeedbackUserReportDialog;

public final class ProfileMoreMenuListener implements ReportMenuPopup.OnItemSelectedListener {

    public final ProfileContentFragment fragment;
    public final ReportMenuPopup bottomSheet;

    public ProfileMoreMenuListener(ProfileContentFragment fragment, ReportMenuPopup bottomSheet) {
        this.fragment = fragment;
        this.bottomSheet = bottomSheet;
    }

    // 0: block or unblock the user, 1: report the user
    @Override
    public void onItemSelected(int position) {
        if (position == 0) {
            LogUtils2.debugLog("ProfileContentFragment", "click block");

            Params clickArgs = new Params();
            clickArgs.put("user_id", this.fragment.getProfileContentViewModel().currentUserId);
            clickArgs.put("enter_from", this.fragment.enterFromPage);
            // Boolean flags are sent as 1 or 0.
            clickArgs.put("is_author", this.fragment.getProfileContentViewModel().isSignedAuthor() ? 1 : 0);
            clickArgs.put("is_host", this.fragment.getProfileContentViewModel().isCurrentUser() ? 1 : 0);
            // The label follows the current state: if the viewed user is already blocked, the
            // event says "unblock".
            clickArgs.put("clicked_content", this.fragment.getProfileContentViewModel().isBlockingOthers() ? "unblock" : "block");
            ReportManager.onReport("click_profile_page", clickArgs);

            // The block dialog opens before the popup is dismissed. The popup is closed whatever
            // the dialog does.
            this.fragment.showBlockDialog();
            this.bottomSheet.dismiss();
        } else if (position == 1) {
            LogUtils2.debugLog("ProfileContentFragment", "click_report");
            Params clickArgs = new Params();
            clickArgs.put("user_id", this.fragment.getProfileContentViewModel().currentUserId);
            clickArgs.put("enter_from", this.fragment.enterFromPage);
            clickArgs.put("is_author", this.fragment.getProfileContentViewModel().isSignedAuthor() ? 1 : 0);
            clickArgs.put("is_host", this.fragment.getProfileContentViewModel().isCurrentUser() ? 1 : 0);
            clickArgs.put("clicked_content", "report");
            ReportManager.onReport("click_profile_page", clickArgs);

            // A detached fragment has no activity. In that case no report dialog is built, but the
            // popup is still dismissed.
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                FeedbackUserReportDialog feedbackReportDialog =
                        new FeedbackUserReportDialog(activity);
                feedbackReportDialog.setOnCommentReportedListener(new ReportDialogListener(this.fragment));
                // The dialog is stored on the fragment and read back through that field, so the
                // listener set above can null it later.
                this.fragment.reportDialog = feedbackReportDialog;

                FeedbackUserReportDialog dialog = this.fragment.reportDialog;
                if (dialog != null) {
                    Activity activity2 = AppUtils.getActivity(dialog.getContext());
                    ViewGroup it = null;
                    // The dialog is added as a plain view over the activity's content root
                    // (android.R.id.content) rather than shown as a window. If no content
                    // ViewGroup is found, it is never added, yet the show runnable is still
                    // posted.
                    if (activity2 != null && activity2.getWindow() != null) {
                        View rootView = activity2.getWindow().getDecorView();
                        Object o = rootView != null ? rootView.findViewById(android.R.id.content) : null;
                        it = (ViewGroup) (o instanceof ViewGroup ? o : null);
                    }
                    // The check skips adding the dialog if it is already a child. Adding a view
                    // that already has a parent throws IllegalStateException.
                    if (it != null && it.indexOfChild(dialog) == -1) {
                        it.addView(dialog, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        ));
                    }
                    // Showing is posted to the view's queue, so it runs after the add above has
                    // been processed.
                    dialog.post(new ShowDialogRunnable(dialog));
                }
            }
            this.bottomSheet.dismiss();
        }
    }
}
