/*
 * Handles a tap on the clear-downloads control of FreeUpSpaceActivity. It first reports a
 * click_setting_page event. When the downloaded-space label shows a size other than zero, it then
 * opens a confirmation dialog. That dialog's confirm button hands the activity to
 * ClearStorageConfirmListener, which runs the clearing.
 */
package app.mine.about;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import analytics.event.Params;
import app.account.AccountManager2;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.report2.ReportManager;
import app.util2.AppUtils;
import disk.clear.DiskClearManager;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity;


import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClearStorageClickListener implements View.OnClickListener {

    public final FreeUpSpaceActivity activity;

    public ClearStorageClickListener(FreeUpSpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ClickAgent.onClick(it);
        boolean isLogin = AccountManager2.getInstance().isLoggedIn();
        // storage_size is activity.endTime divided by 1024, so an endTime of 5120 is reported as
        // 5.
        Number storageSize = activity.endTime / 1024;
        String clickContent = "clear_download";
        Params params = AppUtils.newPairEntry("clicked_content", clickContent);
        params.put("is_login", isLogin ? 1 : 0);
        Intrinsics.checkNotNullParameter(clickContent, "clickContent");
        if (storageSize != null) {
            params.put("storage_size", String.valueOf(storageSize.longValue()));
        }
        ReportManager.onReport("click_setting_page", params);
        TextView downloadedSpace = (TextView) activity._$_findCachedViewById(R.id.tv_downloaded_space);
        // The label is compared with the formatted text for 0 bytes, and a match offers nothing. A
        // missing label gets past this test but is stopped by the emptiness check below.
        if (!TextUtils.equals(downloadedSpace != null ? downloadedSpace.getText() : null, DiskClearManager.instance.formatSize(0L))) {
            TextView downloadedSpaceAgain = (TextView) activity._$_findCachedViewById(R.id.tv_downloaded_space);
            // The view is looked up again, and an empty or absent label also suppresses the
            // dialog.
            if (!TextUtils.isEmpty(downloadedSpaceAgain != null ? downloadedSpaceAgain.getText() : null)) {
                final ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(activity);
                dialogBuilder.setTitle(R.string.settings_deletedownload_popup_content);
                dialogBuilder.setCancelText(R.string.common_cancel);
                // Confirming hands the same activity to the listener that starts the clearing
                // work.
                dialogBuilder.setConfirmButton(R.string.common_confirm, new ClearStorageConfirmListener(activity));
                dialogBuilder.showAnimated();
            }
        }
    }
}
