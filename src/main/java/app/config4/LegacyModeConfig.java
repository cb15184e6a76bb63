/*
 * Holds one "mode" string from JSON, with no default and no accessor.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public class LegacyModeConfig {
    @SerializedName("mode")
    private String mode;
}
