package app.attribution2;

import com.google.android.gms.internal.measurement.zzee;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenrivel.baselib.base.BaseApplication;

import b.j.a.d.f.i.o;

import x.a.f0.Consumer;

/**
 * Stateless, so the shared INSTANCE handles every device id. Each call fetches FirebaseAnalytics
 * with the application context.
 */
public final class FirebaseUserIdSetter<T> implements Consumer<String> {

    public static final FirebaseUserIdSetter INSTANCE = new FirebaseUserIdSetter();

    @Override
    public void accept(String deviceId) {
        zzee measurementClient = FirebaseAnalytics.getInstance(BaseApplication.getAppContext()).b_4;
        // sets the Firebase user id on the measurement client's executor
        o setUserIdTask = new o(measurementClient, deviceId);
        measurementClient.d.execute(setUserIdTask);
    }
}
