package app.config.model;

import b.j.d.w.b_2;

public final class PreloadFlagsConfig {
    @b_2("hubLoadAfterInit")
    private final boolean hubLoadAfterInit;
    @b_2("closeNativePreloadAfterShow")
    private final boolean closeNativePreloadAfterShow;
    @b_2("retryCount")
    private final int retryCount;

    public PreloadFlagsConfig() {
        this.hubLoadAfterInit = false;
        this.closeNativePreloadAfterShow = false;
        // Retry count starts at -1. These final fields are set only in this constructor.
        this.retryCount = -1;
    }
}
