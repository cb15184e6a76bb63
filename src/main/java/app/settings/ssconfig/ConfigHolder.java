package app.settings.ssconfig;

/**
 * Keeps the AbResultNotifier it was built with in a final field.
 */
public class ConfigHolder implements b.a.q.f {
    public final AbResultNotifier verHandler;

    public ConfigHolder(AbResultNotifier verHandler) {
        this.verHandler = verHandler;
    }
}
