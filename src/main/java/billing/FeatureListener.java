package billing;

/**
 * Callback told whether a feature is supported, unsupported or unspecified.
 */
public interface FeatureListener {

    void onSupportChanged(final FeatureSupport featureSupport);

    enum FeatureSupport {
        SUPPORTED, UNSUPPORTED, UNSPECIFIED
    }
}
