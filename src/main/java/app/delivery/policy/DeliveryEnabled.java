/*
 * A delivery policy whose isEnabled answers true unconditionally, whatever controller it is given.
 */
package app.delivery.policy;

import b.t.b.m.care.CareController;

public final class DeliveryEnabled extends DeliveryPolicy {

    public DeliveryEnabled(CareController aabDelivery) {
        super(aabDelivery);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

}
