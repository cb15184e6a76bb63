package com.app.billing.state.analytics;

/**
 * The billing statistics under the name these callers import; the same events as
 * app.billing.state.analytics.Analytics.
 */
public class Analytics extends app.billing.state.analytics.Analytics {
    public static final Analytics INSTANCE = new Analytics();
}
