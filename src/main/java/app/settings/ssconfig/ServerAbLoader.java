/*
 * A registrar found by class name maps experiment keys to model classes. Each key present in
 * AbValueStore's JSON is parsed by Gson into its class and put in SsConfigManager.serverAbMap.
 * Failures are logged and skipped.
 */
package app.settings.ssconfig;

import app.image.LogUtils2;

import com.google.gson.Gson;

import lib.infra.abtest.AbValueStore;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Fills SsConfigManager.serverAbMap once: each server experiment that the generated registrar
 * names, parsed into its model class from the device's AB values.
 */
public final class ServerAbLoader {
    /**
     * Volatile so the unlocked first check sees the true written inside the lock; the second check
     * stops a waiting thread from loading again.
     */
    private static volatile boolean loaded;

    private ServerAbLoader() {
    }

    public static void ensureLoaded() {
        if (loaded) {
            return;
        }
        synchronized (ServerAbLoader.class) {
            if (loaded) {
                return;
            }
            Map<String, Class> types = new HashMap<>();
            try {
                ((ClassRegistrar) Class.forName("com.fenrivel.novel.ssconfig.generate.ServerLibraInitializerImpl")
                        .newInstance()).init(types);
            } catch (Exception e) {
                LogUtils2.errorLogAlt("SsConfigMgr", "server ab registrar missing: " + e);
            }
            JSONObject values = AbValueStore.data();
            Gson gson = new Gson();
            for (Map.Entry<String, Class> entry : types.entrySet()) {
                if (values == null || !values.has(entry.getKey())) {
                    continue;
                }
                try {
                    // String.valueOf turns a nested JSON object or a plain value into text Gson
                    // can parse.
                    Object value = gson.fromJson(String.valueOf(values.opt(entry.getKey())), entry.getValue());
                    if (value != null) {
                        SsConfigManager.serverAbMap.put(entry.getKey(), value);
                    }
                } catch (Exception e) {
                    LogUtils2.errorLogAlt("SsConfigMgr", "server ab value unreadable: " + entry.getKey());
                }
            }
            // Set even when the registrar was missing, so later calls do not retry.
            loaded = true;
        }
    }
}
