/*
 * Handles the report dialog's submit button. It checks isSubmitting, then isDismissable, then
 * network availability, and shows a toast for the first check that fails. Only when all three pass
 * does it make the button unclickable, call submitReport(true), show a confirmation toast and
 * animate the dialog out.
 */
package feature.mine.report.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import app.image.ToastUtils;
import app.network.NetworkUtils;

import com.fenrivel.novel.feature.mine.profile.customview.FeedbackUserReportDialog;

import ebooks.reader.mytopia.R;

public final class SubmitClickListener implements View.OnClickListener {
    public final FeedbackUserReportDialog dialog;

    public SubmitClickListener(FeedbackUserReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        if (!this.dialog.isSubmitting) { // 如果没有选择反馈原因，提示选择原因
            ToastUtils.showTextToast(dialog.getResources().getString(R.string.feedback_bookrate_submit_fail_toast_nochoice));
        } else if (!this.dialog.isDismissable) { // 字数超限
            ToastUtils.showTextToast(dialog.getResources().getString(R.string.feedback_bookrate_submit_fail_toast_wordexceed));
        } else if (!NetworkUtils.isNetworkAvailable(dialog.getContext())) { // 如果无网络状态，展示网络错误状态
            ToastUtils.showTextToast(dialog.getResources().getString(R.string.common_errors_network));
        } else { // 如果可以发起请求，且有网络状态，button变为不可点击状态，提交意见反馈内容
            LinearLayout submitButton = this.dialog.submitButton;
            if (submitButton != null) {
                // Making the button unclickable before submitting keeps a second tap during the
                // exit animation from reaching this listener.
                submitButton.setClickable(false);
            }
            this.dialog.submitReport(true);
            String str = this.dialog.getContext().getResources().getString(R.string.feedback_commom_toast);
            ToastUtils.showTextToast(str);
            this.dialog.animateOut();
        }

    }
}
