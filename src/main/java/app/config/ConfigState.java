/*
 * Immutable triple of two flags and a level, fixed at construction since every field is final.
 */
package app.config;

public final class ConfigState {

    public final boolean enabledFlag;

    public final boolean debugFlag;

    public final int level;

    public ConfigState(boolean enabledFlag, boolean debugFlag, int level) {
        this.enabledFlag = enabledFlag;
        this.debugFlag = debugFlag;
        this.level = level;
    }
}
