/*
 * Shows a full-screen loading dialog over an Activity and passes a back-key release to a cancel
 * callback supplied by the caller. showWithCallback stores the callback and shows the dialog.
 * onCreate builds the layout and installs the key listener. dismiss is skipped once the host is
 * destroyed or finishing. All three methods check the host state first, so calls made after the
 * Activity has gone do nothing.
 */
package app.ad.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.fenrivel.novel.advert.adutils.R;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenLoadingDialog extends Dialog {
    public final Activity host;
    /**
     * Set only by showWithCallback; if show() is called directly it stays null, and back-key
     * releases then call nothing.
     */
    public UserCancelCallback cancelCallback;

    public FullScreenLoadingDialog(Activity activity) {
        super(activity, R.style.AdModuleFullScreenLoadingDialog);
        Intrinsics.checkNotNullParameter(activity, "host");
        this.host = activity;
    }

    /**
     * Stores the callback only when the dialog is actually shown, so calling this on a destroyed
     * host leaves any earlier callback in place.
     */
    public final void showWithCallback(UserCancelCallback userCancelCallback) {
        Intrinsics.checkNotNullParameter(userCancelCallback, "userCancelCallback");
        if (!this.host.isDestroyed() && !this.host.isFinishing()) {
            this.cancelCallback = userCancelCallback;
            show();
        }
    }

    @Override
    public void dismiss() {
        // When the host is finishing or destroyed the call has no effect and the dialog is not
        // dismissed.
        if (!this.host.isDestroyed() && !this.host.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the host is already gone, no content view, window setup or key listener is applied.
        if (!this.host.isDestroyed() && !this.host.isFinishing()) {
            setContentView(R.layout.admodule_fullscreen_loading);
            View findViewById = findViewById(R.id.loading_layout_root);
            if (findViewById != null) {
                findViewById.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            setCanceledOnTouchOutside(false);
            Window window = getWindow();
            if (window != null) {
                // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor
                // needs before it takes effect; the colour 0 set next makes the status bar
                // transparent.
                window.addFlags(Integer.MIN_VALUE);
            }
            Window window2 = getWindow();
            if (window2 != null) {
                window2.setStatusBarColor(0);
            }
            Window window3 = getWindow();
            if (window3 != null) {
                // -1 for both dimensions is MATCH_PARENT, so the dialog fills the screen.
                window3.setLayout(-1, -1);
            }
            Window window4 = getWindow();
            if (window4 != null) {
                // Flag 2 is FLAG_DIM_BEHIND; clearing it removes the dimmed backdrop behind the
                // dialog.
                window4.clearFlags(2);
            }
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Reacts only to the key release, so one press calls onCancel once rather than
                    // on both down and up.
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        UserCancelCallback callback = FullScreenLoadingDialog.this.cancelCallback;
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                    // Returning false leaves the event unconsumed, so the dialog's own back
                    // handling still runs after the callback.
                    return false;
                }
            });
        }
    }

    /**
     * Receives one call per back-key release while this dialog has focus.
     */
    public static interface UserCancelCallback {
        void onCancel();
    }
}
