/*
 * A "more" click handler: it dismisses the dialog, tells its listener, opens the referral page,
 * and, when a config flag is on, schedules a refresh. It then reports a popup_click event with the
 * dialog's popup type, task name and task label. The refresh runs after the page is opened and is
 * driven by a 200 ms timer that RefreshDelayConsumer completes.
 */
package app.referral.recommend;

import android.view.View;

import app.config.model.BookShelfSettings;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.referral.recommend.ReferralRecommendDialog;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import app.activity.ActivityRecordManager;
import analytics.event.Params;
import app.navigation.AppNavigator;
import app.report2.ReportManager;
import app.settings.ssconfig.SsConfigManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralMoreTimedClickListener implements View.OnClickListener {
    public final ReferralRecommendDialog dialog;

    public ReferralMoreTimedClickListener(ReferralRecommendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ClickAgent.onClick(it);
        dialog.dismiss();
        // The listener is optional and is notified before navigation starts.
        ReferralRecommendDialog.DialogListener dialogListener = dialog.listener;
        if (dialogListener != null) {
            dialogListener.onMoreButtonClick();
        }
        AppNavigator.openReferral$default(AppNavigator.INSTANCE, dialog
                .getContext(), null, "0", null, 10);
        // A fresh BookShelfSettings is passed as the fallback, and the result is then cast and
        // read for its dedup flag.
        Object value = SsConfigManager.getValue("referral_deduplication_V448", new BookShelfSettings());
        Intrinsics.checkNotNullExpressionValue(value, "getABValue(CONFIG_KEY, R…DeduplicationV448Model())");
        // Only a flag of exactly 1 schedules the refresh. The timer runs on the io scheduler and
        // delivers its tick on the main thread. The returned Disposable is not stored, so nothing
        // here can cancel it.
        if (((BookShelfSettings) value).getDedupFlag() == 1) {
            // Refresh the book mall shortly after the referral page has been opened
            Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers
                            .io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RefreshDelayConsumer.INSTANCE);
        }
        // The report below reads from the same dialog through this local, which shadows the field.
        ReferralRecommendDialog dialog = this.dialog;
        String type = dialog.popupType;
        String taskName = dialog.taskName;
        String taskLabel = dialog.taskLabel;
        // A null type, task name or task label throws NullPointerException here. The navigation
        // and any scheduled refresh have already started.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter("more", "clickedcontent");
        Intrinsics.checkNotNullParameter(taskName, "taskName");
        Intrinsics.checkNotNullParameter(taskLabel, "taskLabel");
        Params params = new Params();
        params.put("popup_type", type);
        params.put("task_name", taskName);
        params.put("task_label", taskLabel);
        params.put("clicked_content", "more");
        // Only the activation popup gets page_type: "home_page" when a main activity is on top,
        // otherwise "h5".
        if (Intrinsics.areEqual(type, "referral_activation_popup")) {
            params.put("page_type", ActivityRecordManager.getInstance().getTopMainActivity() != null ? "home_page" : "h5");
        }
        ReportManager.onReportV3("popup_click", params);
    }
}
