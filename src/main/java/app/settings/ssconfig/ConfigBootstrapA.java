package app.settings.ssconfig;

/**
 * Implements b.a.q.i without adding members. Construction takes an AbResultNotifier.
 */
public class ConfigBootstrapA implements b.a.q.i {

    public ConfigBootstrapA(AbResultNotifier notifier) {
    }

}
