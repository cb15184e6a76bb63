/*
 * Finishes the HalfLoginActivity whenever the dialog it listens to is dismissed, so closing the
 * login dialog by any route also closes the activity that hosts it.
 */
package app.mine;

import android.content.DialogInterface;

import com.fenrivel.novel.pages.mine.HalfLoginActivity;

public final class HalfLoginDismissListener implements DialogInterface.OnDismissListener {
    public final HalfLoginActivity activity;

    public HalfLoginDismissListener(HalfLoginActivity halfLoginActivity) {
        this.activity = halfLoginActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
