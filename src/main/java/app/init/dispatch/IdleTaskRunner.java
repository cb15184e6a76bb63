/*
 * Holds one TaskPriority and, when invoked as a no-argument Kotlin function, requires that it is
 * non-null. It then builds an IdleTaskProxy with TaskCountReachedAction.instance as the last
 * argument and calls its run() directly on the calling thread, returning Unit.
 */
package app.init.dispatch;

import app.task.model.TaskPriority;
import com.bytedance.lego.init.tasks.IdleTaskProxy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class IdleTaskRunner extends Lambda implements Function0 {
    /**
     * Set once in the constructor and read only by invoke.
     */
    public final TaskPriority task;

    public IdleTaskRunner(TaskPriority taskPriority) {
        super(0);
        this.task = taskPriority;
    }

    @Override
    public Object invoke() {
        // Both checked values are null here, so these checks throw a NullPointerException.
        Objects.requireNonNull(this.task);
        Intrinsics.checkNotNullExpressionValue(null, "task.task");
        Objects.requireNonNull(this.task);
        Intrinsics.checkNotNullExpressionValue(null, "task.taskId");
        new IdleTaskProxy(null, null, false, TaskCountReachedAction.instance).run();
        return Unit.INSTANCE;
    }
}
