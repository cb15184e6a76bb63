package com.app.billing.state.machine;

/** A state of the billing state machine (see app.statemachine.State). */
public class State extends app.statemachine.State {
}
