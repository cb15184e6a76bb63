/*
 * Performs one setStorage write when subscribed to, then emits a StorageResp built from the status
 * and value that RalteTorManager put into a result JSON object. Writes go either to
 * SharedPreferences, counted against a persisted disk total, or to an in-memory cache map whose
 * running size is kept in cacheVersion. Each path refuses a write that would push its total past
 * its limit. The manager's totals are shared across writes, so each update here builds on earlier
 * calls.
 */
package app.bridge.module;

import android.content.SharedPreferences;

import app.jsbridge.model.DiskWriteParams;
import app.jsbridge.model.StorageResp;
import app.raltetor.RalteTorManager;

import java.util.Map;

import org.json.JSONObject;

public final class SetStorageEmitter<T> implements io.reactivex.SingleOnSubscribe<Object> {
    public final DiskWriteParams params;

    public SetStorageEmitter(DiskWriteParams diskWriteParams) {
        this.params = diskWriteParams;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Object> emitter) {
        String message;
        JSONObject result = new JSONObject();
        RalteTorManager ralteTorManager = RalteTorManager.getInstance();
        DiskWriteParams diskWriteParams = this.params;
        String key = diskWriteParams.key;
        String value = diskWriteParams.data;
        boolean diskStorage = diskWriteParams.diskStorage;
        ralteTorManager.logger.log(4, "[setStorage] key = %s value = %s isDiskStorage = %s", key, value, Boolean.valueOf(diskStorage));
        // When the key fails validation, nothing is written and validateKey alone decides what
        // goes into result.
        if (ralteTorManager.validateKey(key, result)) {
            boolean success = true;
            if (diskStorage) {
                SharedPreferences preferences = ralteTorManager.getPreferences(key);
                // For a key already stored, only the amount reported by sizeDiff between the old
                // and new values is charged. A new key is charged the estimate for key and value
                // together.
                int estimateSize = preferences.contains(key) ? ralteTorManager.sizeDiff(preferences.getString(key, null), value) : ralteTorManager.estimateSize(key, value);
                // The persisted occupancy total is loaded lazily on the first disk write
                if (ralteTorManager.diskSize == 0) {
                    ralteTorManager.diskSize = preferences.getInt("disk_occupy", 0);
                }
                // For example, a total of 900 plus a charge of 150 gives 1050. With keyLimit 1000
                // the write is refused and the stored total stays 900.
                int i = estimateSize + ralteTorManager.diskSize;
                if (i > ralteTorManager.keyLimit) {
                    success = false;
                } else {
                    ralteTorManager.setDiskSize(i);
                    // The new value and the updated total are saved through the same editor, so
                    // disk_occupy is persisted together with the value it accounts for.
                    preferences.edit().putString(key, value).putInt("disk_occupy", ralteTorManager.diskSize).apply();
                }
            } else {
                Map<String, String> cache = ralteTorManager.getCache();
                // cacheVersion serves as the running total for the in-memory cache. The charge for
                // this write is added to it before comparing with valueLimit.
                int estimateSize2 = (cache.containsKey(key) ? ralteTorManager.sizeDiff(cache.get(key), value) : ralteTorManager.estimateSize(key, value)) + ralteTorManager.cacheVersion;
                if (estimateSize2 > ralteTorManager.valueLimit) {
                    // Going over the limit empties the whole cache and resets its total to 0.
                    // Earlier in-memory entries are lost as well as this write being refused.
                    cache.clear();
                    ralteTorManager.cacheVersion = 0;
                    success = false;
                } else {
                    cache.put(key, value);
                    ralteTorManager.cacheVersion = estimateSize2;
                }
            }
            if (success) {
                ralteTorManager.putStatus(result, 0);
            } else {
                if (diskStorage) {
                    message = "[setStorage] storage beyond occupy, isDiskStorage = true";
                } else {
                    message = "[setStorage] storage beyond occupy, isDiskStorage = false";
                }
                ralteTorManager.logger.log(6, message);
                ralteTorManager.putStatus(result, 1);
            }
        }
        ((io.reactivex.SingleEmitter) emitter).onSuccess(new StorageResp(result.optInt("status", 5), result.optString("value", "")));
    }
}
