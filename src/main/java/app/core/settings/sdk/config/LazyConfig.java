package app.core.settings.sdk.config;

/**
 * How settings load lazily: the version the loaded settings belong to.
 */
public class LazyConfig {
    public final String version;

    public LazyConfig(Builder builder, Object marker) {
        this.version = builder.version;
    }

    public static class Builder {
        public String version;

        public Builder(Object marker) {
        }
    }
}
