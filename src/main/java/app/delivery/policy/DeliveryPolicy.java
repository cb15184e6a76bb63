/*
 * Abstract base for delivery policies: the constructor rejects a null controller without storing
 * it, and each subclass decides what isEnabled returns.
 */
package app.delivery.policy;

import b.t.b.m.care.CareController;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeliveryPolicy {

    public DeliveryPolicy(CareController aabDelivery) {
        Intrinsics.checkNotNullParameter(aabDelivery, "aabDelivery");
    }

    public abstract boolean isEnabled();

}
