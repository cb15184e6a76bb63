/*
 * Registers the device over HTTP and keeps the result. register() builds or reuses the header,
 * posts it to the server's /device/register path, and on success keeps the ids in cachedResult,
 * stores them in preferences and passes them to DeviceRegister. Delayed calls go through Trigger,
 * which posts a DeviceRegisterTask to the main looper. That task runs register() on a new thread,
 * and because register() is synchronized, overlapping runs execute one after another.
 */
package app.device.register;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import app.device.RegisterResult;
import app.device.info.DeviceConfig;
import app.device.info.DeviceInfo;
import app.net.ServerConfig;
import app.register.DeviceRegister;

/**
 * Registers this device with the app's server: the header goes out, and the device id and
 * install id that come back are stored and announced. A failed registration is tried again, up
 * to five times, a little later each time.
 */
public class DeviceRegisterManager {
    /**
     * When set, a registration within a minute of the last one is skipped.
     */
    public static volatile boolean registerThrottle;

    public final Context context;
    public final Storage storage;
    public final Object lock = new Object();
    public final Trigger trigger = new Trigger();
    /**
     * The header is built on the first register() and reused afterwards. A later change to
     * childMode has no effect unless this field is set back to null.
     */
    public volatile JSONObject header;
    public volatile boolean childMode;
    public volatile RegisterResult cachedResult;
    /**
     * When this is set, the next register() takes it and reports it as the result without making a
     * network call.
     */
    public volatile RegisterResult pendingResult;
    /**
     * This is set at the start of every attempt, whether the attempt succeeds or fails, so the
     * throttle counts from when the attempt began.
     */
    public volatile long lastRegisterTime;

    public DeviceRegisterManager(Context context) {
        this.context = context;
        this.storage = new Storage(context);
    }

    public synchronized void register() {
        long now = System.currentTimeMillis();
        // A throttled call that is retrying is moved to the end of the minute: if the last attempt
        // was 20 s ago, the delay is 40 s. A throttled call with no retry pending is dropped.
        if (registerThrottle && now - lastRegisterTime < 60000L) {
            if (trigger.retryCount > 0) {
                trigger.requestDelayed(60000L - (now - lastRegisterTime));
            }
            return;
        }
        lastRegisterTime = now;
        RegisterResult pending = pendingResult;
        if (pending != null) {
            pendingResult = null;
            onRegistered(pending);
            return;
        }
        JSONObject body = header;
        if (body == null) {
            body = new JSONObject();
            // childMode is passed as forbidPhoneDetail, so in child mode the model, brand and
            // manufacturer are left out.
            DeviceInfo.fillHeader(context, body, childMode);
            header = body;
        }
        HttpURLConnection connection = null;
        try {
            JSONObject request = new JSONObject();
            request.put("header", body);
            connection = (HttpURLConnection) new URL(ServerConfig.server() + "/device/register").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes("UTF-8"));
            }
            if (connection.getResponseCode() != 200) {
                throw new IllegalStateException("status " + connection.getResponseCode());
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    answer.write(buffer, 0, read);
                }
            }
            JSONObject json = new JSONObject(answer.toString("UTF-8"));
            // The ids are read from the "data" object when the reply has one, otherwise from the
            // top level of the reply.
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                data = json;
            }
            String deviceId = data.optString("device_id", null);
            String installId = data.optString("install_id", null);
            // A reply without a device id is treated as a failure and follows the retry path. A
            // missing install id is accepted.
            if (TextUtils.isEmpty(deviceId)) {
                throw new IllegalStateException("no device id");
            }
            // Success resets the count, so the next failure starts the back-off at 30 s again.
            trigger.retryCount = 0;
            onRegistered(new RegisterResult(deviceId, installId));
        } catch (Throwable e) {
            Log.w("DeviceRegister", "register failed: " + e);
            // The delay grows by 30 s per failure: 30, 60, 90, 120, then 150 s. Once the count
            // reaches 5, further failures schedule nothing.
            if (trigger.retryCount < 5) {
                trigger.retryCount++;
                trigger.requestDelayed(trigger.retryCount * 30000L);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Used both for a server reply and for a pendingResult. It stores both ids, copies the device
     * id into DeviceRegister.cachedDeviceId, then calls notifyDeviceIdChanged.
     */
    private void onRegistered(RegisterResult result) {
        cachedResult = result;
        storage.put("device_id", result.deviceId);
        storage.put("install_id", result.installId);
        DeviceRegister.cachedDeviceId = result.deviceId;
        DeviceRegister.notifyDeviceIdChanged(result.deviceId, result.installId);
    }

    /**
     * Asks for a registration on the main looper.
     */
    public class Trigger {
        public volatile int retryCount;
        /**
         * Posts run on the main thread; the task they post moves the registration work onto a new
         * thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void request() {
            requestDelayed(0L);
        }

        void requestDelayed(long delay) {
            handler.postDelayed(new DeviceRegisterTask(DeviceRegisterManager.this), delay);
        }
    }

    /**
     * The stored ids.
     */
    public static class Storage {
        private final SharedPreferences prefs;

        public Storage(Context context) {
            prefs = DeviceConfig.getPrefs(context);
        }

        public String get(String key) {
            return prefs.getString(key, null);
        }

        public void put(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }

        public void remove(String key) {
            prefs.edit().remove(key).apply();
        }
    }
}
