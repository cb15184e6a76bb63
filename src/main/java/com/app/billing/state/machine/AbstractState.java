package com.app.billing.state.machine;

/** The base of the billing machine's states: enter, exit and processMessage are overridden. */
public abstract class AbstractState extends State {
}
