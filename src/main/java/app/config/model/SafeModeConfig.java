/*
 * Maps Gson safe-mode settings, each read through a getter: a safe-mode flag (default true), a
 * native-crash handling flag (default false) and a launch time limit (default 20000).
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class SafeModeConfig {
    @SerializedName("enable_safe_mode")
    private final boolean enableSafeMode;
    @SerializedName("enable_handle_native_crash")
    private final boolean enableHandleNativeCrash;
    @SerializedName("launch_time_limit")
    private final long launchTimeLimit;


    /**
     * Because Gson can build the object through this constructor, safe mode stays on unless the
     * JSON sets enable_safe_mode to false.
     */
    public SafeModeConfig() {
        this.launchTimeLimit = 20000L;
        this.enableSafeMode = true;
        this.enableHandleNativeCrash = false;
    }

    public final boolean isEnableHandleNativeCrash() {
        return this.enableHandleNativeCrash;
    }

    public final boolean isEnableSafeMode() {
        return this.enableSafeMode;
    }

    public final long getLaunchTimeLimit() {
        return this.launchTimeLimit;
    }


}
