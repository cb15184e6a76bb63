/*
 * Holds a force_close flag that is false by default; bit 1 of mask forces false, so (true, 0)
 * stores true and (true, 1) stores false.
 */
package app.config.model;

public final class ForceCloseConfig {
    @com.google.gson.annotations.SerializedName("force_close")
    private final boolean forceClose;

    public ForceCloseConfig() {
        this.forceClose = false;
    }

    public ForceCloseConfig(boolean forceClose, int mask) {
        forceClose = (mask & 1) != 0 ? false : forceClose;
        this.forceClose = forceClose;
    }

    public final boolean getForceClose() {
        return this.forceClose;
    }
}
