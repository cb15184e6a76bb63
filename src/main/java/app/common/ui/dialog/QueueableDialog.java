/*
 * Dialog that, by default, does not show itself but hands itself to ActivityTaskManager as a task
 * for its owner activity; the manager later calls start(), which shows it. dismiss() closes the
 * window and removes the task from the manager. Failures in show or dismiss are reported through
 * PushUtils with the exception message instead of being thrown.
 */
package app.common.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

import app.lifecycle.manager.ActivityTaskManager;
import app.lifecycle.queue.ActivityTask;
import app.util2.AppUtils;
import push.util.PushUtils;

public class QueueableDialog extends Dialog implements ActivityTask {

    public boolean queued;

    public QueueableDialog(Context context, int i) {
        super(context, i);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        } else if (context instanceof ContextThemeWrapper) {
            Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                setOwnerActivity((Activity) baseContext);
            }
        }
        // Set for every instance, so show() goes through the task manager unless queued is cleared
        // afterwards.
        queued = true;
    }

    @Override
    public final void dismiss() {
        realDismiss();
        if (queued) {
            ActivityTaskManager.getInstance().removeTask(getOwnerActivity(), this);
        }
    }

    public void realDismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
            PushUtils.reportUnreachable(AppUtils.newBuilderWithText("AbsSubWinQueueDialog real dismiss").append(e.getMessage()).toString());
        }
    }

    @Override
    public final void show() {
        if (queued) {
            ActivityTaskManager.getInstance().addTask(getOwnerActivity(), this);
            return;
        }

        realShow();
    }

    public void realShow() {
        try {
            super.show();
        } catch (Throwable e) {
            PushUtils.reportUnreachable(AppUtils.newBuilderWithText("AbsSubWinQueueDialog real show").append(e.getMessage()).toString());
        }
    }

    @Override
    public boolean isUrgent() {
        return false;
    }


    /**
     * The lifecycle callbacks of the task interface need no action here.
     */
    @Override
    public void onResume() {
    }


    @Override
    public void onPause() {
    }


    @Override
    public void start() {
        realShow();
    }


    @Override
    public void onDestroy() {
    }
}
