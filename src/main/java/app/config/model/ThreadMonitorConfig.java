/*
 * Holds thread monitoring settings: an enable flag that is off by default, and three thresholds
 * that the constructor sets to -1.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ThreadMonitorConfig {
    @SerializedName("enable")
    private final boolean enable;
    @SerializedName("rxjava_thread_count")
    private final int rxjavaThreadCount;
    @SerializedName("warning_30s_size")
    private final int warning30sSize;
    @SerializedName("warning_thread_size")
    private final int warningThreadSize;

    public ThreadMonitorConfig() {
        this.enable = false;
        this.warningThreadSize = -1;
        this.warning30sSize = -1;
        this.rxjavaThreadCount = -1;
    }
}
