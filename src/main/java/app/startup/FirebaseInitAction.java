package app.startup;

import android.app.Application;

import app.account.AppInstanceIdSuccessListener;

import b.j.a.d.f.i.z_2;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenrivel.baselib.base.BaseApplication;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FirebaseInitAction extends Lambda implements Function1<Application, Unit> {
    public static final FirebaseInitAction INSTANCE = new FirebaseInitAction();

    public FirebaseInitAction() {
        super(1);
    }

    @Override
    public Unit invoke(Application it) {
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(BaseApplication.getInstance());
        Task appInstanceIdTask;
        try {
            ExecutorService executor;
            // The executor is created lazily under the class lock so concurrent callers share one.
            // Its queue holds at most 100 pending tasks.
            synchronized (FirebaseAnalytics.class) {
                if (instance.c == null) {
                    instance.c = new b.j.c.k.b_2(TimeUnit.SECONDS, new ArrayBlockingQueue<>(100));
                }
                executor = instance.c;
            }
            appInstanceIdTask = Tasks.call(executor, new b.j.c.k.c(instance));
        } catch (RuntimeException e) {
            zzee measurement = instance.b_4;
            z_2 failureLog = new z_2(measurement, "Failed to schedule task for getAppInstanceId", null);
            measurement.d.execute(failureLog);
            appInstanceIdTask = Tasks.forException(e);
        }
        appInstanceIdTask.addOnSuccessListener(AppInstanceIdSuccessListener.INSTANCE);
        return Unit.INSTANCE;
    }
}
