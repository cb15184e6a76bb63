package msmanager;

import android.util.Log;

/**
 * The security module of one app id: its client keeps the collect mode, token and device id the
 * app gives it and logs each report scene; nothing is sent.
 */
public class MsManager {
    public final String appId;
    public final Client client = new Client();

    public MsManager(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return "MsManager{" + appId + "}";
    }

    public class Client {
        public volatile int collectMode;
        public volatile String token;
        public volatile String deviceId;

        public void setCollectMode(int mode) {
            collectMode = mode;
        }

        public void setToken(String value) {
            token = value;
        }

        public void setDeviceId(String value) {
            deviceId = value;
        }

        public void report(String scene) {
            Log.i("mssdk", "report " + scene + " app=" + appId + " mode=" + collectMode + " did=" + deviceId);
        }
    }
}
