package app.register;

import android.content.Context;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.device.register.DeviceRegisterManager;
import app.platform.common.device.DeviceRegistrationManager;

/**
 * Device registration: its process-wide flags, the application context and the one instance,
 * whose engine thread carries the registration's work.
 */
public class DeviceRegister {

    public static volatile boolean debug;

    public static volatile boolean autoStart;

    public static volatile boolean initialized;

    public static volatile Context appContext;

    public static volatile DeviceRegister instance;

    public final boolean ignoreDebug;

    public final HandlerThread registerEngine = new HandlerThread("DeviceRegister");

    /**
     * Child mode: the device's ids are dropped and the phone's details left out.
     */
    public static volatile boolean childMode;

    public static volatile String cachedDeviceId;

    public static volatile boolean forbidPhoneDetail;

    private static final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public final DeviceRegisterManager registerManager = new DeviceRegisterManager(appContext);

    public DeviceRegister(boolean ignoreDebug) {
        this.ignoreDebug = ignoreDebug;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /**
     * The device id, where DeviceIdManager reads it (DeviceRegistrationManager), or "" before it is known.
     */
    public static String getDeviceId() {
        String deviceId = DeviceRegistrationManager.getDeviceId();
        return deviceId == null ? "" : deviceId;
    }

    /**
     * Adds the device's ids, once registered, to request parameters.
     */
    public static void putCommonParams(Map<String, String> params) {
        if (params == null) {
            return;
        }
        String deviceId = getDeviceId();
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("device_id", deviceId);
        }
        DeviceRegister register = instance;
        String installId = register == null ? null : register.registerManager.storage.get("install_id");
        if (!TextUtils.isEmpty(installId)) {
            params.put("iid", installId);
        }
        params.put("device_platform", "android");
    }

    public static void setForbidPhoneDetail(boolean forbid) {
        forbidPhoneDetail = forbid;
    }

    public static void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Tells the listeners the ids a registration gave, and that registration is done.
     */
    public static void notifyDeviceIdChanged(String deviceId, String installId) {
        for (Listener listener : listeners) {
            listener.onDeviceIdChanged(deviceId, installId);
            listener.onRegisterReady(false);
        }
    }

    /**
     * Told of the device's ids, of session changes and when registration is done.
     */
    public interface Listener {
        void onDeviceIdChanged(String deviceId, String installId);

        void onSessionChanged(boolean isSessionCreate, boolean isUserIdSet);

        void onRegisterReady(boolean isBlocking);
    }

    @Override
    public String toString() {
        return "DeviceRegister{ignoreDebug=" + ignoreDebug + ", autoStart=" + autoStart + ", debug=" + debug + "}";
    }
}
