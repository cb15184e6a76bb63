/*
 * Forwards each activity result to the callback stored in listeners under its request code, with
 * all three values unchanged. Codes with no callback are ignored.
 */
package dorveza.plugin;

import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按 requestCode 将 Activity 结果分发给对应的 {@link ActivityResultCallback}。
 */
public final class ActivityResultDispatcher implements ActivityResultListener {

    /**
     * Holds one callback per request code; putting a code again replaces the earlier one.
     */
    public final Map<Integer, ActivityResultCallback> listeners = new LinkedHashMap<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback listener = listeners.get(requestCode);

        if (listener != null) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }

}
