/*
 * Mutable holder pairing an optional feature listener with its support status, starting
 * unspecified.
 */
package app.billing.state;

import billing.FeatureListener;

final public class PurchaseStateHolder {

    public FeatureListener featureListener = null;
    public FeatureListener.FeatureSupport support = FeatureListener.FeatureSupport.UNSPECIFIED;
}
