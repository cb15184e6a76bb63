package app.settings.ssconfig;

import lib.infra.abtest.AbTestCallback;

/**
 * Implements AbTestCallback without adding members. Construction takes an AbResultNotifier.
 */
public class ConfigBootstrapB implements AbTestCallback {

    public ConfigBootstrapB(AbResultNotifier notifier) {
    }

}
