package app.player.callback;

import android.app.Dialog;

import app.rpc.api.UgcCommentApi;
import app.rx.main.FallbackObserver;
import app.task.TaskCenterProxy;

import kotlin.jvm.functions.Function0;

/**
 * The app's shared helpers (app.util2.AppUtils) under the name these callers import, with the
 * few they use that AppUtils does not hold.
 */
public class CommonUtils extends app.util2.AppUtils {

    public static UgcCommentApi getCommentService() {
        return AppUtils.getCommentService();
    }

    /** Dismisses dialog if it is showing; null is ignored. */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Runs action on the task center's background pool after delayMillis, as a task named name. */
    public static void postTaskScheduled(TaskCenterProxy proxy, String name, long delayMillis, final Function0<?> action) {
        proxy.executeInBackgroundDelayed(new FallbackObserver<Object>(name) {
            @Override
            public void onEmpty() {
                action.invoke();
            }
        }, delayMillis);
    }
}
