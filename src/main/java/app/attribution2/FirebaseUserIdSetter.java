/*
 * Rx consumer that passes each device id it receives to Firebase Analytics as the user id, using
 * the application context.
 */
package app.attribution2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.functions.Consumer;

public final class FirebaseUserIdSetter<T> implements Consumer<String> {

    public static final FirebaseUserIdSetter INSTANCE = new FirebaseUserIdSetter();

    @Override
    public void accept(String deviceId) {
        FirebaseAnalytics.getInstance(BaseApplication.getAppContext()).setUserId(deviceId);
    }
}
