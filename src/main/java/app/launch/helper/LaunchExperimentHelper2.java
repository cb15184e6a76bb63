/*
 * Observer whose onEmpty gathers up to three launch-time settings from SsConfigManager and writes
 * them into the "init_params" SharedPreferences file. It first collects the values into an
 * insertion-ordered map. It then walks the map once, logging each entry and storing it with the
 * editor method that matches its runtime type. Finally it applies all edits together. The
 * init-task flag is read only when the "fizzo_quality_reversal_2024" gate is on; otherwise it is
 * stored as false.
 */
package app.launch.helper;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.model.EnableOnFlagConfig;
import app.config.model.OptEnableConfig2;
import app.config.model.ShelfEnableConfig;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.rx.main.FallbackObserver;
import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.launch.inittasks.SuperThreadInitializer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class LaunchExperimentHelper2 extends FallbackObserver<String> {
    /**
     * Used only in the log line at the start of onEmpty.
     */
    public final float score;
    public final boolean storeAbValues;
    public final boolean logParams;

    public LaunchExperimentHelper2(float f, boolean storeAbValues, boolean logParams) {
        super("LaunchExperimentHelper");
        this.score = f;
        this.storeAbValues = storeAbValues;
        this.logParams = logParams;
    }

    @Override // app.rx.main.FallbackObserver
    public void onEmpty() {
        ShelfEnableConfig shelfEnableConfig;
        LogUtils2.infoLogAlt("LaunchExperimentHelper", AppUtils.newBuilderWithText("isStoreABTestValue score: ").append(this.score).toString());

        Map<String, Object> params = new LinkedHashMap<>();

        EnableOnFlagConfig enableOnFlagConfig = SsConfigManager.getValueNoRemote("nuwa_samsaung_opt_v396", new EnableOnFlagConfig(false, 1));

        params.put("open_nuwa_51_samsung_fix", Boolean.valueOf(enableOnFlagConfig.getEnable()));

        // A null result leaves "thread_pool_opt_v438" out of the map, so any value already stored
        // under that key stays as it was.
        Object threadPoolConfig = SuperThreadInitializer.resolveThreadPoolConfig(false);

        if (threadPoolConfig != null) {
            String string = JsonUtils.toJsonObjectOrNull(threadPoolConfig).toString();
            params.put("thread_pool_opt_v438", string);
        }

        OptEnableConfig2 optEnableConfig2 = SsConfigManager.getValue("fizzo_quality_reversal_2024", new OptEnableConfig2(false, 1));

        // With the gate off, the default ShelfEnableConfig is used, so "is_init_task_opt_24q1" is
        // stored as false without its own key being read.
        if (optEnableConfig2.getOptEnabled()) {
            ShelfEnableConfig shelfEnableConfig2 = SsConfigManager.getValueNoRemote("inittask_opt_v1_24q1", new ShelfEnableConfig(false, 1));
            shelfEnableConfig = shelfEnableConfig2;
        } else {
            shelfEnableConfig = new ShelfEnableConfig(false, 1);
        }

        params.put("is_init_task_opt_24q1", Boolean.valueOf(shelfEnableConfig.getEnable()));

        Context context = BaseApplication.getAppContext();

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = context.getSharedPreferences("init_params", 0).edit();
        Set<Map.Entry<String, Object>> entries = params.entrySet();

        for (Map.Entry<String, Object> entry : entries) {
            String key = entry.getKey();

            Object value = entry.getValue();

            // Every value put into the map above is non-null, which value.getClass() requires.
            LogUtils2.debugLog("LaunchExperimentSpManager", "storeParams key: " + key + ", value: " + value + ", valueClass: " + value.getClass());

            // A value of any type other than String, Boolean, Integer, Long or Float is logged but
            // not written.
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else {
                if (value instanceof Boolean) {
                    editor.putBoolean(key, ((Boolean) value).booleanValue());
                } else {
                    if (value instanceof Integer) {
                        editor.putInt(key, ((Number) value).intValue());
                    } else {
                        if (value instanceof Long) {
                            editor.putLong(key, ((Number) value).longValue());
                        } else {
                            if (value instanceof Float) {
                                editor.putFloat(key, ((Number) value).floatValue());
                            }
                        }
                    }
                }
            }
        }

        // apply commits all puts at once to the in-memory preferences and writes them to disk in
        // the background, without returning a result.
        editor.apply();
    }
}
