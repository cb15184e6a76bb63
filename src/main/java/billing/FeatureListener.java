package billing;

public interface FeatureListener {

    /**
     * Receives exactly one of SUPPORTED, UNSUPPORTED or UNSPECIFIED.
     */
    void onFeatureSupport(final FeatureSupport featureSupport);

    enum FeatureSupport {
        SUPPORTED, UNSUPPORTED, UNSPECIFIED
    }
}
