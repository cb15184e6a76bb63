/*
 * Wraps one fixed mode string read from JSON; DEFAULT holds "flip".
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public class ModeConfig {

    //默认值
    public static final ModeConfig DEFAULT = new ModeConfig("flip");

    @SerializedName("mode")
    private final String mode;

    public ModeConfig(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }
}
