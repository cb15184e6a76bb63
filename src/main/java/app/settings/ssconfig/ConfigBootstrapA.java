package app.settings.ssconfig;

import lib.infra.abtest.AbTestCallback;

/**
 * Implements AbTestCallback without adding members. Construction takes an AbResultNotifier.
 */
public class ConfigBootstrapA implements AbTestCallback {

    public ConfigBootstrapA(AbResultNotifier notifier) {
    }

}
