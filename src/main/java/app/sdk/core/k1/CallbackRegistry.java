package app.sdk.core.k1;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import app.sdk.core.ActivityResultListener;

/**
 * Stands in for the Facebook SDK's activity result router (the SDK is not served here): hands each
 * activity result to the callback registered for its request code.
 */
public final class CallbackRegistry implements ActivityResultListener {
    private final Map<Integer, Callback> callbacks = new HashMap<>();

    /** Told of the result of one request code. */
    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    /** The request codes the SDK's screens answer with. */
    public enum RequestCodes {
        Login;

        public int toRequestCode() {
            return 0x1000 + ordinal();
        }
    }

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }
}
