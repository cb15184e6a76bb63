/*
 * Shows a loading dialog with a custom layout and spinner, tied to the given Activity. One
 * ProgressDialog is created on the first show and reused afterwards, and show does nothing while
 * it is already visible. Before any show, dismiss does nothing and isShowing returns false, since
 * both check for a null dialog.
 */
package app.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.image.LogUtils2;

import ebooks.reader.mytopia.R;

/**
 * 分享进度弹窗
 */
public final class ShareProgressView implements b.a.s0.a.d.a.e.d {
    public final Activity activity;
    public ProgressDialog progressDialog;

    public ShareProgressView(@NonNull Activity mActivity) {
        this.activity = mActivity;
    }

    @Override
    public void show() {
        if (isShowing()) {
            return;
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
        }

        if (progressDialog != null) {
            // The back key can cancel the dialog, but taps outside it cannot.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            try {
                progressDialog.show();
                // The custom layout is set after show(), because ProgressDialog installs its own
                // content when it is first shown and would replace a layout set earlier.
                progressDialog.setContentView(R.layout.layout_share_loading_dialog);
                Window window = progressDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.share_sdk_transparent));
                }
                View container = progressDialog.findViewById(R.id.container);
                ProgressBar progress = progressDialog.findViewById(R.id.progress);
                b.a.s0.a.d.b.a.a.a.r1(container, ContextCompat.getDrawable(activity, R.drawable.share_sdk_bg_ss_progress_dialog));
                progress.setIndeterminateDrawable(new b.a.s0.a.d.c.l.g.a(ContextCompat.getDrawable(activity, R.drawable.share_sdk_icon_loading)));
            } catch (Exception e) {
                LogUtils2.errorLog("CustomShareProgressView", "", e);
            }
        }
    }

    @Override
    public void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        if (progressDialog != null) {
            return progressDialog.isShowing();
        }
        return false;
    }
}
