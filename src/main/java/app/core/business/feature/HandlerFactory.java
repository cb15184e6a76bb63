/*
 * A zero-argument Kotlin function used as FeatureRegistry's lazy initializer; each invoke builds a
 * new DeliveryEnabled bound to the registry singleton.
 */
package app.core.business.feature;

import app.delivery.policy.DeliveryEnabled;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandlerFactory extends Lambda implements Function0 {
    public static final HandlerFactory instance = new HandlerFactory();

    @Override
    public Object invoke() {
        return new DeliveryEnabled(FeatureRegistry.instance);
    }

    public HandlerFactory() {
        super(0);
    }
}
