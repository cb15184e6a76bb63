/*
 * Startup action that asks Firebase Analytics for this app instance's id and hands the result to
 * AppInstanceIdSuccessListener once the Task succeeds.
 */
package app.startup;

import android.app.Application;

import app.account.AppInstanceIdSuccessListener;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenrivel.baselib.base.BaseApplication;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FirebaseInitAction extends Lambda<Unit> implements Function1<Application, Unit> {
    public static final FirebaseInitAction INSTANCE = new FirebaseInitAction();

    public FirebaseInitAction() {
        super(1);
    }

    @Override
    public Unit invoke(Application it) {
        Task<String> appInstanceIdTask = FirebaseAnalytics.getInstance(BaseApplication.getInstance()).getAppInstanceId();
        // Only a success listener is attached, so a failed Task produces no callback here. invoke
        // returns before the id is known.
        appInstanceIdTask.addOnSuccessListener(AppInstanceIdSuccessListener.INSTANCE);
        return Unit.INSTANCE;
    }
}
