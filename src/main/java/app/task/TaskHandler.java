/*
 * Runs on the TaskCenter work thread and turns each delayed message back into an action on its
 * TaskCenter, chosen by the code in arg1 and checked against the type of obj.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.image.LogUtils2;
import app.rx.main.FallbackObserver;
import app.rx.main.MainThreadObserver;
import app.util2.AppUtils;

import java.util.Objects;

public class TaskHandler extends Handler {
    public final TaskCenter center;

    public TaskHandler(final TaskCenter center, Looper looper) {
        super(looper);
        this.center = center;
    }

    @Override
    public void handleMessage(Message msg) {
        LogUtils2.debugLogAlt("TaskCenter", AppUtils.newBuilderWithText("handleMessage() what=hashcode=").append(msg.what).toString());
        // Codes 1 and 2 come from executeInBackgroundDelayed and executeDelayed; TaskCenter itself
        // sends neither 3 nor 4. A message with an unknown code or an obj of the wrong type is
        // dropped after the log line.
        if (msg.arg1 == 1 && (msg.obj instanceof Task2)) {
            this.center.submit((Task2) msg.obj);
            return;
        }
        if (msg.arg1 == 2 && (msg.obj instanceof FallbackObserver)) {
            this.center.executeOnMainThread((FallbackObserver) msg.obj);
            return;
        }
        if (msg.arg1 == 3 && (msg.obj instanceof MainThreadObserver)) {
            this.center.submit((MainThreadObserver) msg.obj);
            return;
        }
        if (msg.arg1 == 4 && (msg.obj instanceof MainThreadObserver)) {
            TaskCenter center = this.center;
            MainThreadObserver t = (MainThreadObserver) msg.obj;
            Objects.requireNonNull(center);
            t.mainThread = true;
            center.submit(t);
        }
    }
}
