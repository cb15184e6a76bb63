/*
 * Looks up one key for getStorage, either in RalteTorManager's SharedPreferences or in its
 * in-memory cache depending on the diskStorage flag, and emits the outcome as a StorageResp. The
 * manager's validateKey and putStatus fill a scratch JSONObject, and its "status" and "value"
 * entries become the response.
 */
package app.bridge.module;

import android.content.SharedPreferences;

import app.jsbridge.model.DiskKeyParams;
import app.jsbridge.model.StorageResp;
import app.raltetor.RalteTorManager;
import app.util2.AppUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class StorageSubscriber<T> implements io.reactivex.SingleOnSubscribe<Object> {
    private final DiskKeyParams params;

    public StorageSubscriber(DiskKeyParams params) {
        this.params = params;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Object> emitter) {
        JSONObject jsonObject = new JSONObject();
        RalteTorManager manager = RalteTorManager.getInstance();
        DiskKeyParams diskKeyParams = params;
        String key = diskKeyParams.key;
        boolean diskStorage = diskKeyParams.diskStorage;
        manager.logger.log(4, "[getStorage], key = %s", key);
        // A key rejected by validateKey skips the lookup; the response then carries whatever
        // status validateKey wrote, or 5 if it wrote none.
        if (manager.validateKey(key, jsonObject)) {
            String value = null;
            boolean exists;
            if (diskStorage) {
                SharedPreferences preferences = manager.getPreferences(key);
                if (!preferences.contains(key)) {
                    exists = false;
                } else {
                    value = preferences.getString(key, null);
                    exists = true;
                }
            } else {
                Map<String, String> memoryStorage = manager.getCache();
                // containsKey is checked first because a key mapped to null would otherwise look
                // the same as a missing one.
                if (!memoryStorage.containsKey(key)) {
                    exists = false;
                } else {
                    value = memoryStorage.get(key);
                    exists = true;
                }
            }
            if (exists) {
                try {
                    manager.putStatus(jsonObject, 0);
                    // JSONObject.put with a null value removes the entry, so a key that exists
                    // with a null value ends up with "" as the response value.
                    jsonObject.put("value", value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                manager.logger.log(6, AppUtils.concatBoolean("[getStorage] key does not exist, isDiskStorage = ", diskStorage));
                manager.putStatus(jsonObject, 4);
            }
            manager.logger.log(4, "[getStorage], value = %s", jsonObject.toString());
        }
        // Defaults fill in absent entries: a rejected key with no status written yields status 5
        // and value "". onSuccess is reached on every path, so the subscriber emits exactly once.
        StorageResp item = new StorageResp(jsonObject.optInt("status", 5), jsonObject.optString("value", ""));
        ((io.reactivex.SingleEmitter) emitter).onSuccess(item);
    }
}
