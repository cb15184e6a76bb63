package com.app.billing.state.machine;

import android.os.Looper;

/** The billing state machine's base under the name BillingStateMachine imports. */
public class DelayedMessageSender extends app.billing.state.delay.DelayedMessageSender {

    public DelayedMessageSender(String name, Looper looper) {
        super(name, looper);
    }
}
