/*
 * Works the same way as InitCountReachedAction. Each call increments the shared finished count,
 * and IdleDispatchAction runs in the background only on the call whose result equals
 * totalTaskCount, so with a total of 2 only the second call triggers it.
 */
package app.init.dispatch;

import app.gecko.resource.ResourceUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskCountReachedAction extends Lambda implements Function0 {
    public static final TaskCountReachedAction instance = new TaskCountReachedAction();

    public TaskCountReachedAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        if (PickerOptions.finishedTaskCount.incrementAndGet() == PickerOptions.totalTaskCount) {
            ResourceUtils.runInBackground(IdleDispatchAction.instance);
        }
        return Unit.INSTANCE;
    }
}
