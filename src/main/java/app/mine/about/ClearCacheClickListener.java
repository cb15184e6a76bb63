/*
 * Handles the clear-cache row. It reports a click event with the login state and the cache size,
 * then uses the cache label to decide whether there is anything to clear. If the label shows a
 * non-empty size other than zero, it opens a confirmation whose confirm button runs
 * ClearCacheConfirmListener; otherwise it only toasts that the cache is already clear.
 */
package app.mine.about;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.account.AccountManager2;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.image.ToastHelper;
import app.report2.ReportManager;
import app.util2.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.mine.settings.FreeUpSpaceActivity;

import analytics.event.Params;

import disk.clear.DiskClearManager;


import ebooks.reader.mytopia.R;

public final class ClearCacheClickListener implements View.OnClickListener {

    public final FreeUpSpaceActivity freeUpSpaceActivity;


    public ClearCacheClickListener(FreeUpSpaceActivity freeUpSpaceActivity) {
        this.freeUpSpaceActivity = freeUpSpaceActivity;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        boolean isLoggedIn = AccountManager2.getInstance().isLoggedIn();
        int isLogin = isLoggedIn ? 1 : 0;
        // startTime holds the cache size set by FreeUpSpaceSizeConsumer; integer division by 1024
        // truncates, so 5000 is reported as 4.
        Number storageSize = freeUpSpaceActivity.startTime / 1024;
        Params params = AppUtils.newParams("clicked_content", "clear_cache");
        params.put("is_login", isLogin);
        if (storageSize != null) {
            params.put("storage_size", String.valueOf(storageSize.longValue()));
        }
        ReportManager.reportEvent("click_setting_page", params);
        TextView textView = (TextView) freeUpSpaceActivity._$_findCachedViewById(R.id.tv_cache_space);
        // The dialog is skipped when the label reads exactly formatSize(0), which is what
        // ClearCacheSuccessAction writes after a successful clear.
        if (!TextUtils.equals(textView != null ? textView.getText() : null, DiskClearManager.instance.formatSize(0))) {
            TextView textView2 = (TextView) freeUpSpaceActivity._$_findCachedViewById(R.id.tv_cache_space);
            // A missing view gives null text, which TextUtils treats as unequal and then as empty,
            // so a screen without the label falls through to the done toast.
            if (!TextUtils.isEmpty(textView2 != null ? textView2.getText() : null)) {
                FreeUpSpaceActivity freeUpSpaceActivity = this.freeUpSpaceActivity;
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(freeUpSpaceActivity);
                confirmDialogBuilder.setTitle(R.string.settings_clear_cache_popup_content);
                confirmDialogBuilder.setCancelText(R.string.common_cancel);
                confirmDialogBuilder.setConfirmButton(R.string.common_confirm, new ClearCacheConfirmListener(freeUpSpaceActivity));
                confirmDialogBuilder.showAnimated();
                return;
            }
        }
        ToastHelper.showTextToastAsync(freeUpSpaceActivity.getString(R.string.settings_caches_clear_done));
    }
}
