/*
 * Concrete business task built from a name, an action and a deferred flag. init2 runs the action
 * with the application, and AbsBusinessTask.launch reads deferred to decide whether to skip
 * running it.
 */
package com.fenrivel.baselib.sync.basetask;

import android.app.Application;

import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AbsBusinessTask$Companion$newInstance$1 extends AbsBusinessTask {
    public final String taskName;
    public final Function1<Application, Unit> action;
    public final boolean deferred;

    public AbsBusinessTask$Companion$newInstance$1(String taskName, Function1<? super Application, Unit> action, boolean deferred) {
        // The marker argument selects AbsBusinessTask's public constructor, because its
        // no-argument constructor is private to that class.
        super(null);
        this.taskName = taskName;
        this.action = (Function1<Application, Unit>) action;
        this.deferred = deferred;
    }

    @Override // app.launch.LaunchTask
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.action.invoke(application);
    }

    @Override // com.fenrivel.baselib.sync.basetask.AbsBusinessTask, app.launch.LaunchTask
    public String getName() {
        // Uses the given name instead of the class name, so taskName "Push" yields
        // "Business-Push".
        return AppUtils.newBuilderWithText("Business-").append(this.taskName).toString();
    }
}
