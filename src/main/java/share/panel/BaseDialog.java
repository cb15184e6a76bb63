/*
 * Dialog tied to an Activity whose show is skipped once that activity is finishing. Both show and
 * dismiss print and swallow exceptions, so callers need not guard against window errors.
 */
package share.panel;

import android.app.Activity;
import android.app.Dialog;

/**
 * 分享面板弹框的基类
 */
@SuppressWarnings("WeakerAccess")
public class BaseDialog extends Dialog {
    public Activity activity;

    public BaseDialog(Activity activity, int style) {
        super(activity, style);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void show() {
        try {
            // Showing a dialog over a finishing activity would attach a window to a dying host, so
            // the call is dropped instead.
            if (!activity.isFinishing()) {
                super.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
