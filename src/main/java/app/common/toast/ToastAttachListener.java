/*
 * Follows a toast's view: when the view attaches it passes true to the optional callback, and when
 * it detaches it passes false and clears ToastUtils.currentToast.
 */
package app.common.toast;

import android.view.View;
import android.widget.Toast;

import app.player.api.view.ResultCallback;

public final class ToastAttachListener implements View.OnAttachStateChangeListener {
    public final ResultCallback callback;
    public final int toastHash;

    public ToastAttachListener(ResultCallback resultCallback, int toastId) {
        this.callback = resultCallback;
        this.toastHash = toastId;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (callback != null) {
            callback.onResult(true);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (callback != null) {
            callback.onResult(false);
        }
        Toast toast = ToastUtils.currentToast;
        // Comparing against the stored hash code means a late detach from an older toast cannot
        // clear a newer one.
        if (toast != null && toast.hashCode() == toastHash) {
            ToastUtils.currentToast = null;
        }
    }
}
