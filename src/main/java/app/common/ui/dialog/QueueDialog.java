/*
 * Dialog that shows one at a time through the shared DialogManager list: show() displays a dialog
 * only when the list is empty and always appends it, and dismiss() removes it and shows the dialog
 * now at the head. showImmediately() skips the wait but still joins the list. realShow and
 * realDismiss call the plain Dialog methods and log exceptions.
 */
package app.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import app.image.LogUtils2;

public class QueueDialog extends Dialog {

    public DialogManager queue;

    public QueueDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The owner activity is taken from the context or, for a ContextThemeWrapper, from its
        // base context; otherwise none is set.
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        } else if (context instanceof ContextThemeWrapper) {
            Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                setOwnerActivity((Activity) baseContext);
            }
        }
        queue = DialogManager.getInstance();
    }

    @Override
    public final void dismiss() {
        if (!queue.dialogs.isEmpty()) {
            queue.dialogs.remove(this);
            queue.dismissSafely(this);
            // the next queued dialog is shown once this one is gone
            if (!queue.dialogs.isEmpty()) {
                queue.dialogs.getFirst().realShow();
            }
        }

    }

    public void realDismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils2.errorFormat(LogUtils2.DEFAULT_TAG, e.toString());
        }
    }

    @Override
    public final void show() {
        // A dialog already in the list is not added again. Example: A.show() on an empty list
        // shows A and gives [A]; B.show() leaves B waiting in [A, B]; A.dismiss() leaves [B] and
        // shows B.
        if (queue.dialogs.contains(this)) {
            return;
        }
        // only the first queued dialog is shown right away
        if (queue.dialogs.size() == 0) {
            realShow();
        }
        queue.dialogs.add(this);
    }

    /**
     * Queued show: waits behind the dialogs already in DialogManager's list.
     */
    public final void showQueued() {
        show();
    }

    public void realShow() {
        try {
            super.show();
        } catch (Exception e) {
            LogUtils2.errorFormat(LogUtils2.DEFAULT_TAG, Log.getStackTraceString(e));
        }
    }

    public final void showImmediately() {
        queue.dialogs.size();
        realShow();
        queue.dialogs.add(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        if (hasFocus && window != null) {
            View decorView = window.getDecorView();
            // A focused window whose decor view has zero width or height gets another layout pass.
            if (decorView.getWidth() == 0 || decorView.getHeight() == 0) {
                decorView.requestLayout();
            }
        }
    }
}
