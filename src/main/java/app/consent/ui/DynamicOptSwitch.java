/*
 * Tracks whether dynamic optimisations are on through the shared AssetFixFlags.enabled flag; the
 * anim, battery and memory checks each need that flag plus a feature switch from
 * ReaderFeatureSwitch. syncTask recomputes the flag from battery, free memory and temperature
 * against configured limits and logs the outcome. It then posts main-thread work that installs the
 * animator hook when the flag goes from false to true. When the flag goes from true to false, that
 * work restores the saved animation provider.
 */
package app.consent.ui;

import android.os.Build;
import android.os.Bundle;

import app.anim.ReflectUtils;
import app.config.model.AnimatorProxy;
import app.config.model.DeviceStateConfig;
import app.config.model.ReaderFeatureSwitch;
import app.delivery.assets.AssetFixFlags;
import app.image.LogUtils2;
import app.rx.main.FallbackObserver;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.strategy.Strategy;
import app.task.TaskExecutor;
import app.util2.AppUtils;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicOptSwitch {
    public static final DynamicOptSwitch INSTANCE = null;
    /**
     * Each Lazy reads its ReaderFeatureSwitch field on first use and keeps it, so afterwards only
     * AssetFixFlags.enabled changes the checks below. The anim check uses detailEnable, battery
     * uses mallScrollEnable and memory uses preloadEnable.
     */
    public static final Lazy animOptEnabled = AppUtilsKt.lazyUnsafe(new Function0<Boolean>() {

        @Override
        public Boolean invoke() {
            return ReaderFeatureSwitch.companion.getConfig().getDetailEnable();
        }
    });

    public static final Lazy batteryOptEnabled = AppUtilsKt.lazyUnsafe(new Function0<Boolean>() {

        @Override
        public Boolean invoke() {
            return ReaderFeatureSwitch.companion.getConfig().getMallScrollEnable();
        }
    });

    public static final Lazy memoryOptEnabled = AppUtilsKt.lazyUnsafe(new Function0<Boolean>() {

        @Override
        public Boolean invoke() {
            return ReaderFeatureSwitch.companion.getConfig().getPreloadEnable();
        }
    });

    public static final Runnable syncTask = DynamicOptSyncRunnable.INSTANCE;

    /**
     * The flag is tested first, so the feature switch is not even read while optimisations are
     * off.
     */
    public static final boolean isAnimOptEnabled() {
        return AssetFixFlags.enabled && (Boolean) animOptEnabled.getValue();
    }

    public static final boolean isBatteryOptEnabled() {
        return AssetFixFlags.enabled && (Boolean) batteryOptEnabled.getValue();
    }

    public static final boolean isMemoryOptEnabled() {
        return AssetFixFlags.enabled && (Boolean) memoryOptEnabled.getValue();
    }


    /**
     * Singleton runnable executed at a fixed rate. Each run reads the three limits again from
     * dynamic_opt_settings_v415 and compares them with a fresh device info bundle.
     */
    public static final class DynamicOptSyncRunnable implements Runnable {
        public static final DynamicOptSyncRunnable INSTANCE = new DynamicOptSyncRunnable();

        @Override
        public final void run() {
            Bundle deviceInfo = AppUtilsKt.getDynamicDeviceInfo();
            Object value2 = SsConfigManager.getValue("dynamic_opt_settings_v415", new DeviceStateConfig(false, 0, 0, 0, 0, 31));
            Intrinsics.checkNotNullExpressionValue(value2, "getABValue(CONFIG_KEY, getDefault())");
            int batteryLimitLevel = ((DeviceStateConfig) value2).getMinBattery();
            Object value3 = SsConfigManager.getValue("dynamic_opt_settings_v415", new DeviceStateConfig(false, 0, 0, 0, 0, 31));
            Intrinsics.checkNotNullExpressionValue(value3, "getABValue(CONFIG_KEY, getDefault())");
            int memoryLimitLevel = ((DeviceStateConfig) value3).getMinMemory();
            Object value4 = SsConfigManager.getValue("dynamic_opt_settings_v415", new DeviceStateConfig(false, 0, 0, 0, 0, 31));
            Intrinsics.checkNotNullExpressionValue(value4, "getABValue(CONFIG_KEY, getDefault())");
            int temperatureLimitLevel = ((DeviceStateConfig) value4).getMaxTemperature();
            Float batteryValue;
            // A limit of zero or less switches its check off: the reading stays null and the
            // matching condition is false.
            if (batteryLimitLevel <= 0) {
                batteryValue = null;
            } else {
                Object value5 = deviceInfo.get(Strategy.battery.key);
                // Only a Float in the device info bundle counts; a missing key or a value of
                // another type is treated as no reading.
                if (!(value5 instanceof Float)) {
                    value5 = null;
                }
                batteryValue = (Float) value5;
            }
            // Battery counts as low at or below the limit. With a limit of 20, a reading of 20.0
            // or 15.0 sets lessBattery, while 21.0 does not.
            boolean lessBattery = batteryValue != null && batteryValue.floatValue() <= ((float) batteryLimitLevel);
            Float memoryValue;
            if (memoryLimitLevel <= 0) {
                memoryValue = null;
            } else {
                Object value6 = deviceInfo.get(Strategy.remainMemory.key);
                if (!(value6 instanceof Float)) {
                    value6 = null;
                }
                memoryValue = (Float) value6;
            }
            // Memory is low when the reading is at or below its limit, like the battery test.
            boolean lessMemory = memoryValue != null && ((float) memoryLimitLevel) >= memoryValue.floatValue();
            Float temperatureValue;
            if (temperatureLimitLevel <= 0) {
                temperatureValue = null;
            } else {
                Object value7 = deviceInfo.get(Strategy.temp.key);
                if (!(value7 instanceof Float)) {
                    value7 = null;
                }
                temperatureValue = (Float) value7;
            }
            // Temperature trips at or above its limit: a limit of 45 with a reading of 45.0 sets
            // moreThanTemperature.
            boolean moreThanTemperature = temperatureValue != null && temperatureValue.floatValue() >= ((float) temperatureLimitLevel);
            // The previous flag is captured before the overwrite so the main-thread work can tell
            // switching on from switching off.
            boolean isEnabled = AssetFixFlags.enabled;
            // The optimisations are on while any enabled limit is crossed
            AssetFixFlags.enabled = lessBattery || lessMemory || moreThanTemperature;
            LogUtils2.infoLogAlt("DynamicOpt", AppUtils.buildIntChar(AppUtils.newBuilderWithText("switch is ").append(AssetFixFlags.enabled).append(", battery{cur:").append(batteryValue).append(",limit:").append(batteryLimitLevel).append("}; memory{cur:").append(memoryValue).append(",limit:").append(memoryLimitLevel).append("}; temperature{cur:").append(temperatureValue).append(",limit:"), temperatureLimitLevel, '}'));
            TaskExecutor executor = TaskExecutor.Holder.instance;
            boolean newIsEnabled = AssetFixFlags.enabled;
            // newIsEnabled only names the posted observer. onEmpty re-reads the flag when it runs
            // on the main thread and compares that with the value captured before this run's
            // update.
            executor.delegate.executeOnMainThread(new FallbackObserver<Object>(AppUtils.concatBoolean("dynamicAnimHook-", newIsEnabled)) {
                @Override
                public void onEmpty() {
                    boolean enabled = AssetFixFlags.enabled;
                    // Install the animator hook when switched on, restore the original provider when switched off
                    if (enabled && !isEnabled) {
                        AnimatorProxy.install();
                    } else if (!enabled && isEnabled) {
                        try {
                            // Restoring needs API level 24 or higher and both saved fields;
                            // otherwise nothing is undone and the fields stay as they are.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && AnimatorProxy.originalFrameCallback != null && AnimatorProxy.animationProvider != null) {
                                Object animationHandler = ReflectUtils.invokeStaticMethod("android.animation.AnimationHandler", "getInstance");
                                Object[] spread = new Object[]{AnimatorProxy.animationProvider};
                                // A failed setProvider is logged below; the saved fields are kept.
                                ReflectUtils.invokeMethod(animationHandler, "setProvider", spread);
                                // Clearing both fields after a restore means a later switch off
                                // finds nothing to restore.
                                AnimatorProxy.animationProvider = null;
                                AnimatorProxy.originalFrameCallback = null;
                            }
                        } catch (Throwable t) {
                            LogUtils2.errorLogAlt("AnimatorProxy", t.getMessage());
                        }
                    }
                }
            });
        }
    }

}
