/*
 * A shared one-argument function that fills analytics Params with device and optimization-switch
 * values for a performance report. It reads the bytebench monitor config from settings, and if
 * none is stored it builds one with EnableFlagConfig5(false, 1). Only when that config is enabled
 * does it add battery, temperature, remaining memory and five feature flags. invoke casts its
 * argument to Params and returns Unit.
 */
package app.talvetix.tabscene;

import android.os.Bundle;

import app.config.model.AnimatorProxy;
import app.config.model.EnableFlagConfig5;
import app.consent.ui.DynamicOptSwitch;
import app.delivery.assets.AssetFixFlags;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.strategy.Strategy;
import analytics.event.Params;

import com.fenrivel.novel.ssconfig.settings.IBytebenchMonitorV400Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PerfStatsReporter extends Lambda implements Function1 {
    public static final PerfStatsReporter INSTANCE = new PerfStatsReporter();

    public PerfStatsReporter() {
        super(1);
    }

    public final void fillParams(Params params) {
        // A null argument fails here, before any settings lookup.
        Intrinsics.checkNotNullParameter(params, "it");
        EnableFlagConfig5 config = (EnableFlagConfig5) SsConfigManager.getSettings(IBytebenchMonitorV400Config.class);
        if (config == null) {
            config = new EnableFlagConfig5(false, 1);
        }
        if (config.getEnable()) {
            Bundle bundle = AppUtilsKt.getDynamicDeviceInfo();
            // Each device value is read from the dynamic device-info bundle by its strategy key; a
            // key missing from the bundle yields null.
            params.put("battery", bundle.get(Strategy.battery.key));
            params.put("temp", bundle.get(Strategy.temp.key));
            params.put("remain_memory", bundle.get(Strategy.remainMemory.key));
            params.put("dynamicOpt", AssetFixFlags.enabled);
            // The report names differ from the getters: preloadOpt carries the memory-opt switch
            // and mallScrollOpt the battery-opt switch.
            params.put("preloadOpt", DynamicOptSwitch.INSTANCE.isMemoryOptEnabled());
            params.put("mallScrollOpt", DynamicOptSwitch.INSTANCE.isBatteryOptEnabled());
            params.put("animEnable", AnimatorProxy.isEnabled());
        }
    }

    @Override
    public Object invoke(Object object) {
        fillParams((Params)object);
        return Unit.INSTANCE;
    }
}
