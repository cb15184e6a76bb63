/*
 * Shows a modal loading spinner with a tip text, building a ProgressDialog for the given activity
 * on first show and reusing it afterwards. The ProgressDialog is created only in show, so before
 * the first call isShowing returns false and dismiss does nothing.
 */
package share.ui.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.share.ui.dialog.ManagedDialog;
import share.sdk.util.Logger2;
import app.share.util.ShareUtils;

import com.bytedance.share_ui.R;

public class ShareLoadingDialog implements ManagedDialog {

    public Activity activity;
    public ProgressDialog progressDialog;
    public TextView loadingText;

    public ShareLoadingDialog(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return this.progressDialog != null && progressDialog.isShowing();
    }

    //进度条
    @Override
    public void show() {
        // Without an activity no dialog can be built, so any earlier dialog reference is dropped
        // and nothing is shown.
        if (this.activity == null) {
            this.progressDialog = null;
        } else if (this.progressDialog == null || !this.progressDialog.isShowing()) {
            if (this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(this.activity);
            }

            // Back press cancels the spinner; touching outside does not.
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setCancelable(true);

            try {
                this.progressDialog.show();
                // Set after show(), once the dialog has created its own content, so this layout
                // replaces it.
                this.progressDialog.setContentView(R.layout.share_sdk_ss_progress_dialog);
                this.progressDialog.getWindow().setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.share_sdk_transparent));
                Resources res = this.activity.getResources();
                View container = this.progressDialog.findViewById(R.id.container);
                ProgressBar progressBar = ((ProgressBar) this.progressDialog.findViewById(R.id.progress));
                this.loadingText = ((TextView) this.progressDialog.findViewById(R.id.loading));
                ShareUtils.setBackgroundKeepPadding(container, res.getDrawable(R.drawable.share_sdk_bg_ss_progress_dialog));
                //loading动画drawable
                progressBar.setIndeterminateDrawable(new RotatingLoadingDrawable(res.getDrawable(R.drawable.share_sdk_icon_loading)));
                this.loadingText.setTextColor(res.getColor(R.color.share_sdk_loading_text));
                this.loadingText.setText(R.string.share_sdk_token_loading_tips);
            } catch (Exception e) {
                Logger2.error("Logger", e.toString());
            }

        }
    }

}
