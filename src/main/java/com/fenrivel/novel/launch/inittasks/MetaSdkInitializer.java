/*
 * Starts MetaSecInitAction, given the application and this task, as an RxJava Single;
 * InitDoneConsumer receives the success and InitErrorConsumer the error.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import kotlin.jvm.internal.Intrinsics;
import app.praise2.InitDoneConsumer;
import app.praise2.InitErrorConsumer;
import app.praise2.MetaSecInitAction;

import io.reactivex.internal.operators.single.SingleCreate;

public final class MetaSdkInitializer extends AbsInitTask {
    @Override // com.fenrivel.baselib.sync.basetask.AbsInitTask
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // No scheduler is applied, so the action is subscribed to on the thread that calls init2.
        new SingleCreate<>(new MetaSecInitAction<>(application, this)).subscribe(InitDoneConsumer.INSTANCE, InitErrorConsumer.INSTANCE);
    }
}
