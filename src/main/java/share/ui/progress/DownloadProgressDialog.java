/*
 * Dialog that shows a DownloadProgressView in the share token dialog style, with its cancel
 * behaviour read from app session extras.
 */
package share.ui.progress;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import share.panel.BaseDialog;
import app.share.ui.dialog.LoadingDialog;
import app.session.AppSession;

import com.bytedance.share_ui.R;
import com.bytedance.ug.sdk.share.impl.ui.view.DownloadProgressView;

//下载进度弹窗
public class DownloadProgressDialog extends BaseDialog implements LoadingDialog {
    public DownloadProgressView progressView;

    public DownloadProgressDialog(@NonNull Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
        // When the extras are not set, back-press cancel defaults to true and outside-touch cancel
        // to false; a stored value of another type fails the Boolean cast.
        setCancelable((Boolean) AppSession.Holder.instance.getExtra("enable_download_dialog_cancel", Boolean.TRUE));
        setCanceledOnTouchOutside((Boolean) AppSession.Holder.instance.getExtra("enable_download_dialog_cancel_touch_outside", Boolean.FALSE));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //下载进度
        View view = View.inflate(getContext(), R.layout.share_sdk_download_progress_dlg, null);
        progressView = (DownloadProgressView) view.findViewById(R.id.share_download_pv);
        // Progress is reset to 0 only if the dialog is already showing when onCreate runs.
        if (isShowing()) {
            progressView.setProgress(0);
        }
        setContentView(view);
    }

}
