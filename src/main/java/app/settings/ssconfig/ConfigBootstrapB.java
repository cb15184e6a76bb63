package app.settings.ssconfig;

/**
 * Implements b.a.q.h without adding members. Construction takes an AbResultNotifier.
 */
public class ConfigBootstrapB implements b.a.q.h {

    public ConfigBootstrapB(AbResultNotifier notifier) {
    }

}
