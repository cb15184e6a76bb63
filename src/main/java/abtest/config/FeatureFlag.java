/*
 * Immutable holder for one boolean flag, fixed at construction.
 */
package abtest.config;

public final class FeatureFlag {
    public final boolean enabled;

    public FeatureFlag(boolean z) {
        this.enabled = z;
    }
}
