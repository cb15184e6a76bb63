/*
 * Holds four JSON-mapped performance switches, all false by default. Unlike most configs here, the
 * fields are not final, and two of them, pthread create size and vm shrink, have setters that
 * change the value after construction.
 */
package app.config.model;

public final class PerformanceFlagsConfig {
    @com.google.gson.annotations.SerializedName("memory_widget_enable_v330")
    private boolean memoryWidgetEnableV330;
    @com.google.gson.annotations.SerializedName("pthread_create_size_v330")
    private boolean pthreadCreateSizeV330;
    @com.google.gson.annotations.SerializedName("vm_shrink_opt_samsung511")
    private boolean vmShrinkOptSamsung511;
    @com.google.gson.annotations.SerializedName("vm_shrink_opt_v330")
    private boolean vmShrinkOptV330;

    public PerformanceFlagsConfig() {
        // Mask 15 covers all four bits, and every default is false, so the other arguments have no
        // effect here.
        this(false, false, false, false, 15);
    }

    /**
     * The argument order is pthread, vm shrink, memory widget and Samsung vm shrink, matching bits
     * 1, 2, 4 and 8; mask 5 with all arguments true gives false, true, false, true.
     */
    public PerformanceFlagsConfig(boolean pthreadCreateSize, boolean vmShrinkOpt, boolean memoryWidgetEnable, boolean vmShrinkOptSamsung, int mask) {
        pthreadCreateSize = (mask & 1) != 0 ? false : pthreadCreateSize;
        vmShrinkOpt = (mask & 2) != 0 ? false : vmShrinkOpt;
        memoryWidgetEnable = (mask & 4) != 0 ? false : memoryWidgetEnable;
        vmShrinkOptSamsung = (mask & 8) != 0 ? false : vmShrinkOptSamsung;
        this.pthreadCreateSizeV330 = pthreadCreateSize;
        this.vmShrinkOptV330 = vmShrinkOpt;
        this.memoryWidgetEnableV330 = memoryWidgetEnable;
        this.vmShrinkOptSamsung511 = vmShrinkOptSamsung;
    }

    public final boolean getMemoryWidgetEnableV330() {
        return this.memoryWidgetEnableV330;
    }

    public final boolean getPthreadCreateSizeV330() {
        return this.pthreadCreateSizeV330;
    }

    public final boolean getVmShrinkOptSamsung511() {
        return this.vmShrinkOptSamsung511;
    }

    public final boolean getVmShrinkOptV330() {
        return this.vmShrinkOptV330;
    }

    public final void setPthreadCreateSizeV330(boolean value) {
        this.pthreadCreateSizeV330 = value;
    }

    public final void setVmShrinkOptV330(boolean value) {
        this.vmShrinkOptV330 = value;
    }
}
