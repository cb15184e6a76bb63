/*
 * Holds one integer switch read by Gson; it defaults to 1 when the key is missing.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public final class MainOptConfig {

    @SerializedName("enableMainOpt")
    private int enableMainOpt = 1;

    public final int getEnableMainOpt() {
        return this.enableMainOpt;
    }

    public MainOptConfig() {
    }
}
