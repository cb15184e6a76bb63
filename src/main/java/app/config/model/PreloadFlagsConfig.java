/*
 * Holds two preload switches and a retry count that Gson reads from JSON. The switches start off
 * and the count starts at -1, which stays in place when the JSON omits "retryCount". The class
 * offers no getters.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class PreloadFlagsConfig {
    @SerializedName("hubLoadAfterInit")
    private final boolean hubLoadAfterInit;
    @SerializedName("closeNativePreloadAfterShow")
    private final boolean closeNativePreloadAfterShow;
    @SerializedName("retryCount")
    private final int retryCount;

    public PreloadFlagsConfig() {
        this.hubLoadAfterInit = false;
        this.closeNativePreloadAfterShow = false;
        this.retryCount = -1;
    }
}
