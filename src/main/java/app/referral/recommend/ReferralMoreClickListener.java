/*
 * A "more" click handler: it dismisses the dialog, opens the referral page in the dialog's
 * context, then reports a popup_click event with the dialog's popup type, task name and task
 * label.
 */
package app.referral.recommend;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.referral.recommend.ReferralRecommendDialog;

import app.activity.ActivityRecordManager;
import analytics.event.Params;
import app.navigation.AppNavigator;
import app.report2.ReportManager;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralMoreClickListener implements View.OnClickListener {
    public final ReferralRecommendDialog dialog;

    public ReferralMoreClickListener(ReferralRecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ClickAgent.onClick(it);
        // The dialog is dismissed before navigation; its context is still read afterwards to open
        // the page.
        dialog.dismiss();
        AppNavigator.openReferral$default(AppNavigator.INSTANCE, dialog
                .getContext(), null, null, null, 14);
        // This local shadows the field so the report code below reads from the same dialog.
        ReferralRecommendDialog dialog = this.dialog;
        String type = dialog.popupType;
        String taskName = dialog.taskName;
        String taskLabel = dialog.taskLabel;
        // Each null check throws NullPointerException on a null field, which stops the report from
        // being sent. The navigation has already happened by then.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter("more", "clickedcontent");
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        Intrinsics.checkNotNullParameter(taskLabel, "taskLabel");
        Params params = new Params();
        params.put("popup_type", type);
        params.put("task_name", taskName);
        params.put("task_label", taskLabel);
        params.put("clicked_content", "more");
        // page_type is added only for the activation popup: "home_page" when a main activity is on
        // top, otherwise "h5".
        if (Intrinsics.areEqual(type, "referral_activation_popup")) {
            params.put("page_type", ActivityRecordManager.getInstance().getTopMainActivity() != null ? "home_page" : "h5");
        }
        ReportManager.onReportV3("popup_click", params);
    }
}
