package app.config.model;

import app.config4.EnableConfig;

/**
 * Declares nothing of its own; every field and behaviour comes from EnableConfig.
 */
public final class ScreenshotForbidModel extends EnableConfig {
    /** The remote switch (enable); 1 turns screenshot blocking on. */
    public final int getForbidState() {
        return getEnable();
    }

    /** getForbidState under the name the series player calls it by. */
    public final int getForbidType() {
        return getForbidState();
    }

    /** getForbidState under the name the reader calls it by. */
    public final int getForbidStatus() {
        return getForbidState();
    }
}
