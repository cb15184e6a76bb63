/*
 * Holds one "enable" switch and fetches it through SsConfigManager under the key
 * "chapter_end_add_shelf_enable_v405", using either getValue or getValueNoRemote. A static flag
 * mirrored in LocalConfig records whether a remote fetch has happened. That flag is loaded once
 * when the class initialises and set on the first remote fetch.
 */
package app.config.model;

import app.image.LocalConfig;
import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;

public final class ShelfEnableConfig2 {
    public static final ShelfEnableConfig2 EMPTY = null;
    public static boolean addShelfChecked;
    @SerializedName("enable")
    private final boolean enabled;

    static {
        addShelfChecked = LocalConfig.getInstance().getBoolean("has_add_shelf_enable_v405", false);
    }

    public ShelfEnableConfig2() {
        this(false, 1);
    }

    public ShelfEnableConfig2(boolean enabled, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            enabled = false;
        }
        this.enabled = enabled;
    }

    /**
     * isRemote selects getValue over getValueNoRemote; either call receives a new instance with
     * all defaults set, along with the key.
     */
    public static final ShelfEnableConfig2 fetchConfig(boolean isRemote) {
        ShelfEnableConfig2 config;
        if (isRemote) {
            // the local flag is written only once
            if (!addShelfChecked) {
                addShelfChecked = true;
                LocalConfig.getInstance().putBoolean("has_add_shelf_enable_v405", true);
            }
            config = SsConfigManager.getValue("chapter_end_add_shelf_enable_v405", new ShelfEnableConfig2(false, 1));
        } else {
            config = SsConfigManager.getValueNoRemote("chapter_end_add_shelf_enable_v405", new ShelfEnableConfig2(false, 1));
        }
        return config;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
