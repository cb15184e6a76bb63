/*
 * Base for business launch tasks: start calls launch, which hands the task to LaunchTaskRunner
 * together with the application from AppContextDelegator. Tasks are never essential and by default
 * are named "Business-" plus the class's simple name.
 */
package com.fenrivel.baselib.sync.basetask;

import app.launch.LaunchTask;
import app.launch.LaunchTaskRunner;
import app.util2.AppUtils;

import com.fenrivel.baselib.sync.AppContextDelegator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbsBusinessTask implements LaunchTask {
    public static final Companion Companion = new Companion(null);

    /**
     * Subclass entry point: the marker is ignored and the call just chains to the empty private
     * constructor.
     */
    public AbsBusinessTask(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    private AbsBusinessTask() {
    }

    public final void start() {
        launch();
    }

    // Deferred tasks are not run from here.
    public final void launch() {
        // Only instances of the generated newInstance subclass can be deferred, and those with
        // deferred true are skipped; every other subclass always runs.
        if (!(this instanceof AbsBusinessTask$Companion$newInstance$1)
                || !((AbsBusinessTask$Companion$newInstance$1) this).deferred) {
            LaunchTaskRunner.runTask(AppContextDelegator.INSTANCE.getApplication(), this);
        }
    }

    @Override // app.launch.LaunchTask
    public String getName() {
        return AppUtils.newBuilderWithText("Business-").append(getClass().getSimpleName()).toString();
    }

    @Override // app.launch.LaunchTask
    public boolean isEssential() {
        return false;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
