/*
 * Declares three Gson-mapped fields, enable, frequency and max_display_count, with initial values
 * false, 0 and 0 and no accessors.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class FrequencyAdConfig {
    @SerializedName("enable")
    private final boolean enabled = false;
    @SerializedName("frequency")
    private final int frequency = 0;
    @SerializedName("max_display_count")
    private final int maxDisplayCount = 0;
}
