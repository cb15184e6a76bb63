package core.app.base.ui.dialog;

import android.content.Context;

import app.common.ui.dialog.LoadingDialog;

/**
 * The loading dialog the pay page shows while an order is made and paid.
 */
public class ExposureTrackerImpl {
    private final LoadingDialog dialog;

    public ExposureTrackerImpl(Context context) {
        this.dialog = new LoadingDialog(context);
    }

    public void showLoading() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
