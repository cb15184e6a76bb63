package app.layout.inflater;

/**
 * Options of the inflater, made with its Builder.
 */
public final class InflaterOptions {
    private InflaterOptions() {
    }

    public static final class Builder {
        public InflaterOptions build() {
            return new InflaterOptions();
        }
    }
}
