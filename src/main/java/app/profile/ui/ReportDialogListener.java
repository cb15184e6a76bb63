/*
 * Receives the result of the user-report dialog. It sends a report request for the profile's user
 * and logs a "leave_profile_report" event. It then drops the fragment's reference to the dialog
 * that ProfileMoreMenuListener stored. The request and the analytics event are independent: the
 * event is sent at once, without waiting for the request to finish.
 */
package app.profile.ui;

import com.fenrivel.novel.feature.mine.profile.ProfileContentFragment;
import com.fenrivel.novel.feature.mine.profile.customview.FeedbackUserReportDialog;
import com.fenrivel.novel.feature.mine.profile.viewmodel.ProfileContentViewModel;
import com.fenrivel.novel.rpc.model.ReportRequest;
import com.fenrivel.novel.rpc.model.UgcActionObjectType;

import analytics.event.Params;
import app.player.callback.AppUtils;
import app.report2.ReportManager;
import mypost.viewmodel.ReportUserErrorConsumer;
import mypost.viewmodel.ReportUserSuccessConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDialogListener implements FeedbackUserReportDialog.OnCommentReportedListener {

    public final ProfileContentFragment fragment;

    public ReportDialogListener(ProfileContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentReported(String reason, String reasonType, boolean hasDescription) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(reasonType, "reasonType");
        ProfileContentViewModel viewModel = this.fragment.getProfileContentViewModel();
        // The reported object is the user whose profile is open, taken from the view model.
        String reportedUserId = this.fragment.getProfileContentViewModel().currentUserId;
        ReportRequest request = new ReportRequest();
        request.objectId = reportedUserId;
        request.content = reason;
        request.reason = reasonType;
        request.objectType = UgcActionObjectType.User;
        // The request runs on an IO thread and its result arrives on the main thread. The success
        // and error consumers both act on the same view model.
        AppUtils.postReport(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReportUserSuccessConsumer(viewModel), new ReportUserErrorConsumer(viewModel));
        boolean isAuthor = this.fragment.getProfileContentViewModel().isSignedAuthor();
        Params clickArgs = new Params();
        clickArgs.put("user_id", this.fragment.getProfileContentViewModel().currentUserId);
        clickArgs.put("is_author", isAuthor ? 1 : 0);
        // The event's "reason" holds reasonType, while "advice" holds the reason text, the reverse
        // of the request fields.
        clickArgs.put("reason", reasonType);
        clickArgs.put("advice", reason);
        // hasDescription is sent as 1 or 0.
        clickArgs.put("has_submit", hasDescription ? 1 : 0);
        ReportManager.onReport("leave_profile_report", clickArgs);

        // Cleared only after a report is submitted. The menu listener builds a new dialog on each
        // report tap anyway.
        this.fragment.reportDialog = null;
    }
}
