/*
 * Shows a loading dialog after a configurable delay and later dismisses it, with all dialog work
 * posted to one shared main-thread Handler. showLoading posts a delayed task that uses the
 * request's dialog or the session's dialog for the top activity. dismissLoading cancels any show
 * still waiting and posts the dismissal. The dialog, handler and delay are static, so only one
 * loading dialog is tracked at a time.
 */
package share.sdk.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.session.AppSession;
import app.share.ui.dialog.ManagedDialog;
import share.api.model.ShareContent2;

/**
 * 管理{@link PermissionRequester#loadingDialog},实现显示延迟控制
 */

public class LoadingDialogManager {
    public static ManagedDialog dialog = null;
    public static Handler handler = null;
    /**
     * -1 means not loaded yet; showLoading reads the delay from the session once and keeps it for
     * later calls.
     */
    public static int delayMs = -1;

    public static void dismissLoading() {
        // If showLoading was never called, there is no handler and nothing to dismiss.
        if (null != handler) {
            // Removing all pending callbacks drops a delayed show that has not fired yet, so work
            // that finishes within the delay never shows the dialog.
            handler.removeCallbacksAndMessages(null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        Logger2.error("Logger", e.toString());
                    } finally {
                        // Cleared even when dismiss throws, so the next showLoading picks or
                        // builds a new dialog.
                        dialog = null;
                    }
                }
            });
        }
    }

    public static void showLoading(final ShareContent2 request) {
        if (delayMs < 0) {
            // Defaults to 150 ms when the "image_download_loading_delay" extra is missing.
            delayMs = (int) AppSession.Holder.instance.getExtra("image_download_loading_delay", 150);
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity topActivity = AppSession.Holder.instance.getTopActivity();
                // With no top activity there is nowhere to attach the dialog, so this show is
                // dropped.
                if (topActivity == null) {
                    return;
                }
                try {
                    // A dialog already held is reused; otherwise the request's own dialog takes
                    // priority over the session's default one.
                    if (dialog == null) {
                        if (request != null) {
                            dialog = request.loadingDialog;
                        }
                        if (dialog == null) {
                            dialog = AppSession.Holder.instance.getShareDialog(topActivity);
                        }
                    }
                    // The isShowing check stops repeated showLoading calls from showing the same
                    // dialog twice.
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                } catch (Exception e) {
                    Logger2.error("Logger", e.toString());

                }
            }
        }, delayMs);
    }

}
