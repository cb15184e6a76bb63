/*
 * Removes one key from either disk preferences or the manager's in-memory cache and reports a
 * status code to the page. The request JSON is parsed into DiskKeyStorageParams and the key is
 * checked by the manager. The removal lowers the manager's running counters by the estimated size
 * of the removed entry, and the outcome is read back from result into a StorageResp.
 */
package app.bridge.module;

import android.content.SharedPreferences;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import java.util.Map;

import org.json.JSONObject;

import app.jsbridge.model.DiskKeyStorageParams;
import app.jsbridge.model.StorageResp;
import app.raltetor.RalteTorManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * bridge模块: 删除键值
 */
public final class StorageRemoveBridge {

    public static final StorageRemoveBridge instance = new StorageRemoveBridge();


    @BridgeMethod(privilege = "protected", sync = "ASYNC", value = "removeStorage")
    public final void removeStorage(@BridgeContext IBridgeContext bridgeContext,
                                    @BridgeParam("__all_params__") JSONObject content) {
        Intrinsics.checkNotNullParameter(content, "content");

        DiskKeyStorageParams params = BridgeJson.fromJson(content.toString(), DiskKeyStorageParams.class);
        JSONObject result = new JSONObject();

        RalteTorManager manager = RalteTorManager.getInstance();
        String key = params.key;
        boolean isDisk = params.diskStorage;
        manager.logger.log(4, "[removeStorage], key = %s", key);

        // When validateKey rejects the key, nothing is removed, and the status is whatever
        // validateKey put into result, or 5 if it put none.
        if (manager.validateKey(key, result)) {
            boolean success;
            if (isDisk) {
                SharedPreferences preferences = manager.getPreferences(key);
                if (preferences.contains(key)) {
                    // The size is estimated from the stored value before the removal, since the
                    // value is gone afterwards.
                    int l = manager.estimateSize(key, preferences.getString(key, null));
                    int removeSpace = manager.diskSize;
                    // diskSize is lowered before the edit so that the same editor both removes the
                    // key and persists the new total under "disk_occupy". For example, a total of
                    // 1000 and an estimate of 40 store 960.
                    manager.setDiskSize(removeSpace - l);
                    preferences.edit().remove(key).putInt("disk_occupy", manager.diskSize).apply();
                    success = true;
                } else {
                    success = false;
                }
            } else {
                Map<String, String> map = manager.getCache();
                if (map.containsKey(key)) {
                    // The memory branch subtracts its estimate from cacheVersion and removes the
                    // entry from the cache map; nothing is persisted.
                    int l = manager.estimateSize(key, map.get(key));
                    manager.cacheVersion -= l;
                    map.remove(key);
                    success = true;
                } else {
                    success = false;
                }
            }

            // Status 0 means the key was removed; 4 means it was absent from the chosen store.
            if (success) {
                manager.putStatus(result, 0);
            } else {
                manager.logger.log(6, "[removeStorage] key does not exist,iisDiskStorage = %s", isDisk);
                manager.putStatus(result, 4);
            }
        }

        JSONObject jsonObject = BridgeJson.toJsonObject(new StorageResp(result.optInt("status", 5),
                result.optString("value", "")));
        // With a null bridge context the removal still happens, but no reply is sent.
        if (bridgeContext != null) {
            bridgeContext.callback(BridgeResult.Companion.createSuccessResult(jsonObject, "success"));
        }
    }
}
