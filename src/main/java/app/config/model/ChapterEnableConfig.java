/*
 * Carries one Gson-read enable flag, false by default, and exposes no accessor.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ChapterEnableConfig {

    @SerializedName("enable")
    private final boolean enable;

    public ChapterEnableConfig() {
        this.enable = false;
    }
}
