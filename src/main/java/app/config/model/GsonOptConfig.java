/*
 * Two remote switches, gson_opt and enable_super_thread, both false by default and without
 * accessors.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class GsonOptConfig {

    @SerializedName("gson_opt")
    private final boolean gsonOpt = false;

    @SerializedName("enable_super_thread")
    private final boolean enableSuperThread = false;
}
