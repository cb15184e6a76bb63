/*
 * Enumerates the ad platforms, each with a 1-based integer code, and converts each one to an
 * AdProvider or to a 0-based mediation index.
 */
package app.ad.core;

import app.ad.reason.AdProvider;

import kotlin.NoWhenBranchMatchedException;

public enum AdPlatform {
    ADMOB(1),
    HUB(2),
    MAX(3);
    
    private final int value;

    private AdPlatform(int i) {
        this.value = i;
    }
    
    public final int getValue() {
        return this.value;
    }

    /**
     * Maps by ordinal, not by value, so reordering the constants changes the result; the final
     * throw is reached only by a constant that has no branch here.
     */
    public final AdProvider toSdkType() {
        int i = ordinal();
        if (i == 0) {
            return AdProvider.ADMOB;
        }
        if (i == 1) {
            return AdProvider.HUB_AD;
        }
        if (i == 2) {
            return AdProvider.MAX;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Shifts the 1-based value down by one, e.g. MAX (3) gives 2, which matches its ordinal.
     */
    public final int toIfMediation() {
        return this.value - 1;
    }
}
