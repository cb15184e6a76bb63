package abtest.config;

/**
 * Whether the series player shows its resolution picker, as the host's player info says.
 */
public final class ResolutionUiConfig {
    public final boolean enabled;

    public ResolutionUiConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
