package app.perf.device;

import app.strategy.Strategy;

/**
 * The device readings of AppUtilsKt.getDynamicDeviceInfo, keyed as the Strategy entries.
 */
public final class DeviceMetric {
    public static final Strategy BATTERY = Strategy.battery;
    public static final Strategy TEMPERATURE = Strategy.temp;
    public static final Strategy REMAIN_MEMORY = Strategy.remainMemory;

    private DeviceMetric() {
    }
}
