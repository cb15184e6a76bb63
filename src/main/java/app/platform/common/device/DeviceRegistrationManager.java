/*
 * Creates a device id and an install id on first use, stores them in the "device_register"
 * preferences and keeps them in static fields for the rest of the process. getDeviceId,
 * getInstallId and addDeviceRegistrationListener all go through load. Listeners are told on the
 * main looper, through load's post if they were registered when the ids were first filled, or
 * through a post of their own if they were added later. Until the base context exists nothing is
 * loaded and both getters return null.
 */
package app.platform.common.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenrivel.baselib.sync.AppContextDelegator;

import java.security.SecureRandom;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Device registration: the device id and install id of this device. They are generated once and
 * kept in SharedPreferences; no server is called. Listeners are told once the ids are ready.
 * lib.platform.common.device.DeviceRegistry and lib.infra.device.DeviceRegistration are the same
 * registry under other names.
 */
public class DeviceRegistrationManager {

    /**
     * Only onDeviceRegistrationInfoChanged must be implemented. This class calls
     * onDidLoadLocally(true) just before it and never calls the other two defaults.
     */
    public interface Listener {
        void onDeviceRegistrationInfoChanged(String deviceId, String installId);

        default void onRemoteConfigUpdate(boolean success, boolean noRegisterPreviousTime) {
        }

        default void onDidLoadLocally(boolean success) {
        }

        default void onDidLoadRemotely(boolean didIsChanged, boolean installIdIsChanged) {
        }
    }

    private static final String PREFS_NAME = "device_register";
    /**
     * Copy-on-write, so load's loop on the main looper can iterate while listeners are added or
     * removed on other threads.
     */
    private static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private static String deviceId;
    private static String installId;

    public static void addDeviceRegistrationListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            final boolean loaded;
            synchronized (DeviceRegistrationManager.class) {
                loaded = deviceId != null;
            }
            // If the ids were already loaded, load at the end returns at once, so this post is
            // this listener's only notice. If they were not, load fills them and its own post
            // reaches this listener along with the others.
            if (loaded) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Skips a listener that was removed before the post ran.
                        if (listeners.contains(listener)) {
                            listener.onDidLoadLocally(true);
                            listener.onDeviceRegistrationInfoChanged(deviceId, installId);
                        }
                    }
                });
            }
        }
        load();
    }

    public static void removeDeviceRegistrationListener(Listener listener) {
        listeners.remove(listener);
    }

    public static String getDeviceId() {
        load();
        return deviceId;
    }

    public static String getInstallId() {
        load();
        return installId;
    }

    // Reads the ids, generating and saving them the first time; tells the listeners once.
    private static void load() {
        synchronized (DeviceRegistrationManager.class) {
            // Once the ids are in memory there is no second read and no second notice.
            if (deviceId != null) {
                return;
            }
            Context context = AppContextDelegator.INSTANCE.getBaseContext();
            // Nothing is cached here, so a later call tries again.
            if (context == null) {
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String did = prefs.getString("device_id", null);
            String iid = prefs.getString("install_id", null);
            // If either id is missing or empty, both are replaced and written together.
            if (TextUtils.isEmpty(did) || TextUtils.isEmpty(iid)) {
                SecureRandom random = new SecureRandom();
                // The mask clears the sign bit, giving 0 to 2^63-1, and the modulo maps that to
                // 0..8999999999999, so each id is a 13-digit number from 1000000000000 to
                // 9999999999999.
                did = String.valueOf(1000000000000L + (random.nextLong() & Long.MAX_VALUE) % 9000000000000L);
                iid = String.valueOf(1000000000000L + (random.nextLong() & Long.MAX_VALUE) % 9000000000000L);
                prefs.edit().putString("device_id", did).putString("install_id", iid).apply();
            }
            installId = iid;
            deviceId = did;
        }
        // Told on the main looper, so a listener that reads the ids is never re-entered here.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onDidLoadLocally(true);
                    listener.onDeviceRegistrationInfoChanged(deviceId, installId);
                }
            }
        });
    }
}
